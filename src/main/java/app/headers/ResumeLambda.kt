/*
 * Suspend block run within a coroutine scope; it sends the "resume" event through EventSender.
 */
package app.headers

import app.events.EventSender
import kotlinx.coroutines.CoroutineScope

val resumeLambda: suspend CoroutineScope.() -> Unit = {
    EventSender.send("resume")
}
