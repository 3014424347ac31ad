/*
 * Calls the tracker's resume callback by hand with two activities that are built but never
 * started, alternating WebViewActivity and LpMain. It then checks the main looper's queue to see
 * whether anything was posted. ActivityTracker.resumeCount is static, so the test zeroes it and
 * drains the looper before starting.
 */
package app.lifecycle

import android.os.Looper
import com.lorroza.htgl.LpMain
import com.lorroza.htgl.module.ui.dev.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Returning from a level-2 screen to the main screen posts the interstitial from the second return on. */
@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {

    @Test
    fun secondReturnToTheMainScreenPostsTheInterstitial() {
        val tracker = ActivityLifecycleTracker()
        val main = Robolectric.buildActivity(LpMain::class.java).get()
        val feature = Robolectric.buildActivity(WebViewActivity::class.java).get()
        val looper = shadowOf(Looper.getMainLooper())
        ActivityTracker.resumeCount = 0
        // Runs anything queued before the reset, so the idle checks below start from an empty
        // queue.
        looper.idle()

        tracker.onActivityResumed(feature)
        tracker.onActivityResumed(main)
        assertEquals(1, ActivityTracker.resumeCount)
        // First return: counted, but nothing is posted, so the queue stays idle.
        assertTrue(looper.isIdle)

        tracker.onActivityResumed(feature)
        tracker.onActivityResumed(main)
        assertEquals(2, ActivityTracker.resumeCount)
        // Second return: a task is waiting on the main looper. Running it leaves LpMain as the
        // current activity.
        assertFalse(looper.isIdle)
        looper.idle()
        assertEquals(main, ActivityTracker.currentActivity())
    }
}
