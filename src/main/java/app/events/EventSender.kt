/*
 * Sends named events with their parameters to the analytics SDK, but only those that
 * EventReporter.accepts lets through, so each send is sampled and filtered anew. context is read
 * from AppContext on each use, so AppContext must be set before the first send.
 */
package app.events

import android.content.Context
import base.AppContext
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Sends the app's events to the analytics SDK, within the rules of [EventReporter]. */
object EventSender {
    val context: Context get() = AppContext.get()
    var umengKey = ""
    var channel = ""
    var logEnabled = false
    var force = false

    /** The device's OAID; no OAID provider runs here, so it is empty. */
    suspend fun requestOaid(): String = ""

    /** Resumes [cont] with [value] unless it has already been resumed or cancelled. */
    @Suppress("UNCHECKED_CAST")
    fun resumeSafely(cont: CancellableContinuation<*>, value: String) {
        if (cont.isActive) (cont as CancellableContinuation<String>).resume(value)
    }

    fun send(name: String, params: Map<String, String> = emptyMap()) {
        if (EventReporter.accepts(name)) MobclickAgent.onEventObject(context, name, params)
    }
}
