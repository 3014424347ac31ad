/*
 * Runs SdcsActivity's timed scan with one launchable app installed and samples it at fixed points.
 * After 5 s the privacy step is running and has one to four log items. After another 6.5 s the
 * virus-app step has listed the installed app. A further minute brings 100%, the result labels,
 * the detail launch and RESULT_OK.
 */
package com.lorroza.htgl.module.ui.aq.bingdu

import android.app.Activity
import app.scan.listeners.idleFor
import app.scan.listeners.installApp
import com.lorroza.htgl.module.ui.aq.security.TestResultDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lightning scan: three steps with progress and log rows, then the result. */
@RunWith(RobolectricTestRunner::class)
class SdcsActivityTest {
    @Test
    fun scanRunsItsThreeStepsAndReportsNoUnmeasuredRisk() {
        // Notes is the label that the last display item must carry once the virus-app step has
        // run.
        installApp("com.example.notes", "Notes")
        val activity = Robolectric.buildActivity(SdcsActivity::class.java).setup().get()
        idleFor(5_000)
        assertEquals("隐私风险扫描中…", activity.binding.statusText.text.toString())
        // The item count is checked as a range from 1 to 4 rather than as one exact value.
        assertTrue(activity.itemAdapter.itemCount in 1..4)
        idleFor(6_500)
        assertEquals("病毒应用扫描中…", activity.binding.statusText.text.toString())
        assertEquals("Notes", activity.displayItems.last().name)

        idleFor(60_000)
        assertEquals("100%", activity.binding.progressText.text.toString())
        // Nothing is measured, so even the first scan of a day reports no risk.
        assertEquals("隐私风险", activity.binding.privacyResult.text.toString())
        assertEquals("网络安全", activity.binding.networkResult.text.toString())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TestResultDetailActivity::class.java.name, started.component!!.className)
        assertEquals("已修复0项风险问题", started.getStringExtra("extra_title"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
