/*
 * Decides for each event whether it is sent, and builds the parameters each reported event
 * carries.
 */
package app.events

import kotlin.random.Random

/** The remote report switches: [enabled] (report == 1), the sampling [percent] and the [exclude]d event names. */
object EventReporter {
    var enabled = true
    var percent = 100
    var exclude = ""

    fun accepts(name: String): Boolean =
        enabled && Random.nextInt(100) < percent && name !in exclude.split(',').map { it.trim() }

    /** Adds the parameters every event carries. */
    fun addCommonParams(params: MutableMap<String, String>) {
        params["channel"] = EventSender.channel
    }

    fun report(event: Event) {
        val params = LinkedHashMap<String, String>()
        params["category"] = event.category
        event.extra?.let { params["time"] = it.time.toString(); params["value"] = it.value.toString() }
        addCommonParams(params)
        EventSender.send(event.action, params)
    }
}
