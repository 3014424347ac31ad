/*
 * A suspend step, run in a coroutine scope, whose only work is OverlayChecker's overlay-permission
 * check.
 */
package app.init

import com.lorroza.htgl.LpMain
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The step the main screen runs once it is up after the splash: the interstitial on the current screen. */
class SplashLaunchCoroutine(private val owner: LpMain, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OverlayChecker.checkOverlayPermission()
    }
}
