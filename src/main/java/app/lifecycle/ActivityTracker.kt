/*
 * Process-wide holder of the resumed activity and a resume counter.
 */
package app.lifecycle

import android.app.Activity

/** The resumed activity (written by ActivityLifecycleTracker) and the count of returns to the main screen. */
object ActivityTracker {
    @JvmStatic
    var currentActivity: Activity? = null

    @JvmStatic
    var resumeCount = 0

    fun currentActivity(): Activity? = currentActivity
}
