/*
 * A suspend job run with a coroutine scope, whose integer kind picks the work; any kind but 2
 * throws IllegalArgumentException.
 */
package remote

import app.headers.Pinger
import device.ActivityStarter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Startup jobs of the init, chosen by [kind]: 2 pings for the main screen on the first start. */
class StartupJob(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // With no main class known yet, the job returns without pinging.
            2 -> Pinger.sendPing(ActivityStarter.mainClass ?: return, false)
            else -> throw IllegalArgumentException("StartupJob kind $kind")
        }
    }
}
