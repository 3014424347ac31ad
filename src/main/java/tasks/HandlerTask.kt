/*
 * One Runnable class serves several handler posts. It switches on kind and casts owner to the type
 * each kind expects; an unknown kind throws.
 */
package tasks

import kotlinx.coroutines.launch

/** Runnables posted on handlers by several screens, chosen by [kind]; [owner] is the poster. Each area writes its own kind. */
class HandlerTask(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The battery screen's protection check, repeated every frequencyMin minutes while on.
            3 -> (owner as com.lorroza.htgl.module.ui.home.BatteryHealthActivity).run {
                if (protectEnabled) {
                    checkTemperature()
                    // Reposting this same instance keeps the loop going, and once protectEnabled
                    // is false the next run stops without reposting. With frequencyMin 5 the delay
                    // is 300000 ms.
                    handler.postDelayed(this@HandlerTask, frequencyMin * 60000L)
                }
            }
            // The interstitial on the screen in front (every 5th tab switch, a return to the main screen).
            2 -> app.init.OverlayChecker.mainScope.launch { app.init.OverlayChecker.checkOverlayPermission() }
            else -> throw IllegalArgumentException("HandlerTask kind $kind")
        }
    }
}
