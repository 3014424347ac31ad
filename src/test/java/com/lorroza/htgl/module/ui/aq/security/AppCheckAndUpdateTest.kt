/*
 * Checks AppResultActivity and BingduUpdateActivity, which share one flow: a counting progress,
 * then after ten seconds a TestResultDetailActivity launch and finish. detailOf() takes the
 * started intent, confirms its target and that the activity is finishing, and returns the intent.
 * Each test then checks its own title extras on it.
 */
package com.lorroza.htgl.module.ui.aq.security

import android.content.Intent
import app.scan.listeners.idleFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App check and virus-database update: the counting progress, then the detail page after 10 s. */
@RunWith(RobolectricTestRunner::class)
class AppCheckAndUpdateTest {
    private fun detailOf(activity: android.app.Activity): Intent {
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(TestResultDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(activity.isFinishing)
        return detail
    }

    @Test
    fun appCheckCountsThenOpensTheDetail() {
        val activity = Robolectric.buildActivity(AppResultActivity::class.java).setup().get()
        idleFor(10_000)
        val detail = detailOf(activity)
        // The text is read only after another five seconds, so the assertion does not depend on
        // the counter having reached 100 by the time of the launch.
        idleFor(5_000)
        assertEquals("100", activity.binding.tvProgress.text.toString())
        assertEquals("软件体检", detail.getStringExtra("TITLE"))
        assertEquals("未发现安全风险", detail.getStringExtra("extra_title"))
    }

    @Test
    fun virusUpdateCountsThenOpensTheDetail() {
        val activity = Robolectric.buildActivity(BingduUpdateActivity::class.java).setup().get()
        idleFor(10_000)
        val detail = detailOf(activity)
        idleFor(5_000)
        assertEquals("100", activity.binding.tvProgress.text.toString())
        assertEquals("病毒库更新", detail.getStringExtra("TITLE"))
        assertEquals("病毒库已升级完成", detail.getStringExtra("extra_title"))
        assertEquals("定时升级，保护手机安全", detail.getStringExtra("extra_sub"))
    }
}
