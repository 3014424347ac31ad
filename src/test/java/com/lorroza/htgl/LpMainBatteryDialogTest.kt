/*
 * Denies overlay permission through ShadowSettings, starts three LpMain screens in turn and
 * records whether each shows the battery dialog. Only the first two may show it, so the count is
 * kept outside any one activity. The first activity then launches its result launcher, permission
 * is granted, and the result is delivered by hand.
 */
package com.lorroza.htgl

import android.app.Activity
import android.content.Intent
import app.batteryhealth.overlay.TemperatureOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Without overlay permission the main screen offers the battery temperature dialog on resume, twice at most. */
@RunWith(RobolectricTestRunner::class)
class LpMainBatteryDialogTest {

    @Test
    fun batteryDialogIsShownAtMostTwice() {
        ShadowSettings.setCanDrawOverlays(false)
        val mains = (1..3).map {
            val controller = Robolectric.buildActivity(LpMain::class.java)
            // The tab list cannot be built here (its hidden colours are empty), so onCreate stops there.
            runCatching { controller.create() }
            // Start and resume still run after the failed create, since the dialog is offered on
            // resume.
            controller.start().resume().get()
        }
        // The comparison with true turns a missing dialog (null) into false.
        assertEquals(listOf(true, true, false), mains.map { it.overlayDialog?.dialog?.isShowing == true })

        // Granted on the settings page: the result turns the dialog's switch on and shows the overlay.
        val main = mains[0]
        ShadowSettings.setCanDrawOverlays(true)
        main.resultLauncher.launch(Intent())
        // The launcher's intent is removed from the shadow, and receiveResult delivers RESULT_OK
        // to its callback.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // Read before hide() and asserted after it, so the overlay is hidden even when the check
        // fails.
        val granted = main.overlayDialog!!.binding.floatSwitch.isActivated && TemperatureOverlay.isShowing
        TemperatureOverlay.hide()
        assertTrue(granted)
    }
}
