/*
 * start launches one repeating job in Pinger's scope and does nothing while that job is still
 * active.
 */
package app.events

import app.headers.Pinger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import report.TaskTimer

/** The reporting heartbeat: once started, a "ping" event every TaskTimer.intervalMillis. */
object ScheduleHelper {
    private var job: Job? = null

    fun start() {
        if (job?.isActive == true) return
        job = Pinger.scope.launch {
            while (isActive) {
                // The delay comes first, so the first ping goes out one interval after start; the
                // interval is read again each round.
                delay(TaskTimer.intervalMillis)
                Pinger.reportEvent(
                    Event("device", "ping", null, null, Event.EventExtra(System.currentTimeMillis(), (TaskTimer.intervalMillis / 1000).toInt()))
                )
            }
        }
    }
}
