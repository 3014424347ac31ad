package com.lorroza.htgl

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

/** Without overlay permission the main screen offers the battery temperature dialog on resume, twice at most. */
@RunWith(RobolectricTestRunner::class)
class LpMainBatteryDialogTest {

    @Test
    fun batteryDialogIsShownAtMostTwice() {
        ShadowSettings.setCanDrawOverlays(false)
        val shown = (1..3).map {
            val controller = Robolectric.buildActivity(LpMain::class.java)
            // The tab list cannot be built here (its hidden colours are empty), so onCreate stops there.
            runCatching { controller.create() }
            controller.start().resume()
            controller.get().overlayDialog?.dialog?.isShowing == true
        }
        assertEquals(listOf(true, true, false), shown)
    }
}
