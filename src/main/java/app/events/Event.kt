/*
 * A plain holder of one event; EventReporter.report sends its action, category and extra, but not
 * label or value.
 */
package app.events

/** One reported event: [category] and [action], an optional label and value, and its [extra]. */
class Event(val category: String, val action: String, val label: Any?, val value: Any?, val extra: EventExtra?) {
    class EventExtra(val time: Long, val value: Int)
}
