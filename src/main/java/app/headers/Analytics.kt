/*
 * Counts a named event, with no parameters, in the analytics SDK; logEvent only forwards to
 * onEvent.
 */
package app.headers

import base.AppContext
import com.umeng.analytics.MobclickAgent

/** Counts an event in the analytics SDK. */
object Analytics {
    fun onEvent(name: String) = MobclickAgent.onEvent(AppContext.get(), name)

    fun logEvent(name: String) = onEvent(name)
}
