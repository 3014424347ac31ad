/*
 * Sends debug lines to logcat under one fixed tag.
 */
package device

import android.util.Log
import app.events.EventSender

/** Debug log of the init and config steps, written only while logging is on. */
object Logger {
    fun log(message: String) {
        // The flag is read on every call, so turning EventSender.logEnabled on or off takes effect
        // at once.
        if (EventSender.logEnabled) {
            Log.d("__debug_app", message)
        }
    }
}
