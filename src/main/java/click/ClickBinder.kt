/*
 * Debounced click binding; the top-level extension functions are aliases for bind.
 */
package click

import android.os.SystemClock
import android.view.View

/** Click binding that drops a second click arriving within [INTERVAL] ms of the last one handled. */
object ClickBinder {
    const val INTERVAL = 500L

    @JvmStatic
    fun <T : View> bind(view: T, action: (T) -> Any?) {
        // Starting at -INTERVAL lets the first click through. Each bind call keeps its own last,
        // so views are throttled separately. For example, clicks at 1000, 1300 and 1600 ms run,
        // drop and run, since 1600 is measured from the last handled click at 1000.
        var last = -INTERVAL
        view.setOnClickListener {
            // elapsedRealtime is not affected by wall-clock changes.
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL) {
                last = now
                action(view)
            }
        }
    }

    @JvmStatic
    fun <T : View> bindClick(view: T, action: (T) -> Any?) = bind(view, action)
}

fun View.bindClick(action: (View) -> Any?) = ClickBinder.bind(this, action)

fun View.setDebounceClick(action: (View) -> Any?) = ClickBinder.bind(this, action)

fun View.onClick(action: (View) -> Any?) = ClickBinder.bind(this, action)
