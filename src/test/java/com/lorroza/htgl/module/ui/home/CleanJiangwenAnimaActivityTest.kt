/*
 * Walks CleanJiangwenAnimaActivity through both of its phases. After create() alone, the detect
 * title is set and the result layout is hidden. Once the activity is started and resumed, nine
 * seconds of looper time finish detection and show the warning with the activity's randomSum and
 * randomValues. The result action then runs the cooling phase. Afterwards the same total is
 * reported as freed, item sizes read 0MB, and the action becomes a close button that finishes the
 * screen.
 */
package com.lorroza.htgl.module.ui.home

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The cooling screen: the detect phase ends in its warning, the action runs the cooling phase, close finishes. */
@RunWith(RobolectricTestRunner::class)
class CleanJiangwenAnimaActivityTest {

    @Test
    fun detectsThenCoolsThenCloses() {
        val controller = Robolectric.buildActivity(CleanJiangwenAnimaActivity::class.java).create()
        val activity = controller.get()
        val b = activity.binding
        assertEquals("手机温度检测中…", b.tvProgressTitle.text.toString())
        assertEquals(View.GONE, b.layoutResult.visibility)

        controller.start().resume().visible()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(9))
        assertEquals(View.VISIBLE, b.layoutResult.visibility)
        assertEquals(View.GONE, b.layoutProgress.visibility)
        assertEquals("高温影响手机正常使用", b.tvResultTitle.text.toString())
        assertEquals("残留垃圾${activity.randomSum}MB", b.tvResultDesc.text.toString())
        // The fourth item's size is randomValues[3], the zero-based fourth value.
        assertEquals("${activity.randomValues[3]}MB", b.tvItemSize4.text.toString())

        // The same button starts cooling here and, once cooling ends, closes the screen.
        b.tvResultAction.performClick()
        assertEquals(View.VISIBLE, b.layoutProgress.visibility)
        assertEquals("手机降温中…", b.tvProgressTitle.text.toString())
        looper.idleFor(Duration.ofSeconds(9))
        assertEquals("100%", b.tvProgressPercent.text.toString())
        assertEquals("0MB", b.tvItemSize4.text.toString())
        assertEquals("持续降温中", b.tvResultTitle.text.toString())
        assertEquals("成功释放${activity.randomSum}MB垃圾", b.tvResultDesc.text.toString())
        assertEquals("关闭", b.tvResultAction.text.toString())

        b.tvResultAction.performClick()
        assertTrue(activity.isFinishing)
    }
}
