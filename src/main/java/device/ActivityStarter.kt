/*
 * Chooses what opens first after the launcher.
 */
package device

import android.content.Intent
import base.AppContext
import com.lorroza.htgl.WelcowAdActivity

/** Hands on from the launcher: the main screen, and on top of it the splash-ad screen once consent is given. */
object ActivityStarter {
    var mainClass: Class<*>? = null

    /**
     * mainClass is stored before the early return, so it stays set for whatever opens the main
     * screen later when needsSplash is true.
     */
    fun start(main: Class<*>, needsSplash: Boolean) {
        mainClass = main
        if (needsSplash) return
        val context = AppContext.get()
        // Both intents carry FLAG_ACTIVITY_NEW_TASK because the context from AppContext.get() need
        // not be an Activity.
        context.startActivity(Intent(context, main).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        context.startActivity(Intent(context, WelcowAdActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
