/*
 * Starts pinging and event reporting. sendPing sets EventSender's force flag and starts
 * ScheduleHelper, then gives a PingTask for the activity the negated active flag before
 * registering it with the connection monitor. It then sends "first" and reports a device ping
 * event stamped with the current time and 30.
 */
package app.headers

import app.events.EventReporter
import app.events.EventSender
import app.events.ScheduleHelper
import app.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object Pinger {
    val scope = CoroutineScope(Dispatchers.IO)
    fun reportEvent(event: Event) {
        EventReporter.report(event)
    }

    var lastPingTime = System.currentTimeMillis()
    var pingDelay = 0L
    suspend fun sendPing(activity: Class<*>, force: Boolean) {
        EventSender.force = force
        ScheduleHelper.start()
        val ping = PingTask(activity)
        val status = ConnectionManager.monitor.active
        ping.onStateChanged(!status)
        ConnectionManager.monitor.listeners.add(ping)
        EventSender.send("first")
        val eventExtra = Event.EventExtra(System.currentTimeMillis(), 30)
        reportEvent(Event("device", "ping", null, null, eventExtra))
    }
}
