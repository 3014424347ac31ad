/*
 * Opens TestResultDetailActivity with a title and two subtitle extras and checks where each one
 * lands. TITLE goes to the title bar, and extra_title and extra_sub go to the two header texts.
 * The figures are generated, so only the junk text is compared exactly, against the activity's own
 * junkSize. The other five are matched by pattern.
 */
package com.lorroza.htgl.module.ui.aq.security

import android.content.Intent
import android.graphics.Color
import app.scan.listeners.initAdHolder
import databinding.ActivityTestResultDetailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The result detail: titles from the extras and the six generated figures. */
@RunWith(RobolectricTestRunner::class)
class TestResultDetailActivityTest {
    @Test
    fun showsTitlesAndFigures() {
        initAdHolder()
        val intent = Intent(RuntimeEnvironment.getApplication(), TestResultDetailActivity::class.java)
            .putExtra("TITLE", "全盘查杀").putExtra("extra_title", "已修复2项风险问题").putExtra("extra_sub", "防御保护已经开启")
        val activity = Robolectric.buildActivity(TestResultDetailActivity::class.java, intent).setup().get()
        val b = activity.binding as ActivityTestResultDetailBinding
        assertEquals("已修复2项风险问题", b.titleText.text.toString())
        assertEquals("防御保护已经开启", b.subtitleText.text.toString())
        assertEquals("全盘查杀", b.titleBar.titleView.text.toString())
        // The screen keeps its white navigation bar while its content is laid out behind it.
        assertEquals(Color.WHITE, activity.window.navigationBarColor)
        assertEquals("已发现${activity.junkSize}MB垃圾", b.junkText.text.toString())
        val figures = listOf(b.memoryText, b.appsText, b.risksText, b.cacheText, b.tempText).map { it.text.toString() }
        assertTrue(figures[0].matches(Regex("内存占用\\d+%")))
        assertTrue(figures[1].matches(Regex("\\d+个应用正在耗电")))
        // The risk figure is always a single digit from 1 to 4.
        assertTrue(figures[2].matches(Regex("[1-4]项风险")))
        // The cache figure accepts either a dot or a comma as the decimal separator, so the check
        // holds under locales that format 1,5 instead of 1.5.
        assertTrue(figures[3].matches(Regex("微信缓存\\d[.,]\\dGB过多")))
        assertTrue(figures[4].matches(Regex("温度已超过\\d+℃")))
    }
}
