/*
 * Sends a ping event only when the network returns: each state change is compared with the one
 * before, and only a change from offline to online reports.
 */
package app.headers

import app.events.Event

/** Listens to the network for a screen: when the network comes back after a loss, it reports a ping. */
class PingTask(private val activity: Class<*>) {
    private var offline: Boolean? = null

    fun onStateChanged(offline: Boolean) {
        val wasOffline = this.offline
        this.offline = offline
        // offline starts as null, so the first call never reports. For example, calls with true,
        // true, false send one event, on the third call.
        if (wasOffline == true && !offline) {
            Pinger.reportEvent(Event("device", "ping", activity.name, null, Event.EventExtra(System.currentTimeMillis(), 30)))
        }
    }
}
