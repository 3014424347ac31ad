package click

import android.os.SystemClock
import android.view.View

/** Click binding that drops a second click arriving within [INTERVAL] ms of the last one handled. */
object ClickBinder {
    const val INTERVAL = 500L

    @JvmStatic
    fun bind(view: View, action: (View) -> Any?) {
        var last = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = bind(view, action)
}

fun View.bindClick(action: (View) -> Any?) = ClickBinder.bind(this, action)

fun View.setDebounceClick(action: (View) -> Any?) = ClickBinder.bind(this, action)

fun View.onClick(action: (View) -> Any?) = ClickBinder.bind(this, action)
