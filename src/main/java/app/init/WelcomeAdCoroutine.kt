/*
 * A suspend step that runs OverlayChecker's check on the splash-ad screen and then closes that
 * screen.
 */
package app.init

import com.lorroza.htgl.WelcowAdActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The ad a started splash-ad screen shows for its action: the reward ad on that screen, then it closes. */
class WelcomeAdCoroutine(private val owner: WelcowAdActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OverlayChecker.runOverlayCheck(owner)
        // finish runs only after runOverlayCheck has returned.
        owner.finish()
    }
}
