/*
 * Starts OptimizeResultActivity with a total_risks extra of 3 and lets five seconds of scheduled
 * work run. It then checks the whole hand-off: the progress bar at 100, the result text carrying
 * the count, the TestResultDetailActivity intent with its three string extras, RESULT_OK and the
 * finishing state.
 */
package com.lorroza.htgl.module.ui.aq.bingdu

import android.app.Activity
import android.content.Intent
import app.scan.listeners.idleFor
import com.lorroza.htgl.module.ui.aq.security.TestResultDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The optimize screen: progress to 100 %, then the detail page with the right titles, and RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class OptimizeResultActivityTest {
    @Test
    fun runsToFullProgressThenOpensTheDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OptimizeResultActivity::class.java).putExtra("total_risks", 3)
        val activity = Robolectric.buildActivity(OptimizeResultActivity::class.java, intent).setup().get()
        // Only the end state is asserted, so the progress run and the detail launch must both have
        // happened within these five seconds.
        idleFor(5_000)
        assertEquals(100, activity.binding.progressBar.progress)
        // The count 3 from the extra shows up both here and in the detail's extra_title, so the
        // two must read the same value.
        assertEquals("已修复3项风险问题", activity.binding.resultText.text.toString())
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(TestResultDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("闪电查杀", detail.getStringExtra("TITLE"))
        assertEquals("已修复3项风险问题", detail.getStringExtra("extra_title"))
        assertEquals("防御保护已经开启", detail.getStringExtra("extra_sub"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
