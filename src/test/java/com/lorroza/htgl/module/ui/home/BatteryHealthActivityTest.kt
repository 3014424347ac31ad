/*
 * Tests BatteryHealthActivity against the sticky ACTION_BATTERY_CHANGED broadcast, the
 * protect_enabled flag in battery_protect_prefs, and the overlay permission. battery() reports
 * temperatures in tenths of a degree, so 410 is shown as 41℃. With protection on, a reading above
 * 35℃ warns once with a toast and a 500 ms vibration. The five-minute checks warn again only after
 * the temperature has dropped and risen. The toggle asks for the overlay permission through a
 * PermissionDialog, and a granted result turns protection on and shows TemperatureOverlay.
 */
package com.lorroza.htgl.module.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.batteryhealth.overlay.TemperatureOverlay
import app.dialog.PermissionDialog
import com.lorroza.htgl.R
import databinding.BatteryHealthBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The battery health screen: thermometer, protection check while open, protect toggle, cooling entry. */
@RunWith(RobolectricTestRunner::class)
class BatteryHealthActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The broadcast is sticky, so a receiver registered later still gets the latest value, even
     * when it was sent before the activity was built.
     */
    private fun battery(tenths: Int) =
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths))

    /**
     * TemperatureOverlay's state is read outside any activity, so it is hidden after each test to
     * keep it from carrying into the next one.
     */
    @After
    fun hide() = TemperatureOverlay.hide()

    @Test
    fun showsTemperatureAndWarnsOncePerRiseWhileProtectionIsOn() {
        app.getSharedPreferences("battery_protect_prefs", Context.MODE_PRIVATE).edit().putBoolean("protect_enabled", true).commit()
        battery(410)
        val activity = Robolectric.buildActivity(BatteryHealthActivity::class.java).setup().get()
        val b = activity.binding as BatteryHealthBinding
        assertEquals("41℃", b.tempText.text.toString())
        // The bar height is 82% of a 158 dp track converted to pixels; at density 1 that is 158 ×
        // 0.82 = 129.56, truncated to 129.
        assertEquals((158 * activity.resources.displayMetrics.density * 0.82f).toInt(), b.tempBar.layoutParams.height)
        assertEquals("35 ℃", b.maxTempText.text.toString())
        assertEquals("5 分钟", b.frequencyText.text.toString())
        assertEquals("温度过高!!!当前41℃,已超过35℃", ShadowToast.getTextOfLatestToast())
        assertEquals(500L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)

        val looper = shadowOf(Looper.getMainLooper())
        // Five minutes at the same 41℃ adds no toast, because the warning fires once per rise and
        // not once per check.
        looper.idleFor(Duration.ofMinutes(5))
        assertEquals(1, ShadowToast.shownToastCount())
        // Dropping to 33℃ re-arms the warning, so the next reading of 42℃ gives the second toast.
        battery(330)
        looper.idleFor(Duration.ofMinutes(5))
        battery(420)
        looper.idleFor(Duration.ofMinutes(5))
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("42℃", b.tempText.text.toString())
    }

    @Test
    fun protectToggleAsksForPermissionAndCoolingButtonOpensCoolingScreen() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(BatteryHealthActivity::class.java).setup().get()
        val b = activity.binding as BatteryHealthBinding
        assertEquals(View.VISIBLE, b.protectToggle.visibility)

        b.protectToggle.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        (activity.supportFragmentManager.findFragmentByTag("ask_overlay") as PermissionDialog).requireView()
            .findViewById<View>(R.id.permission_confirm).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.action)
        assertEquals("package:${activity.packageName}", request.dataString)

        b.frequencyToggle.performClick()
        assertEquals(CleanJiangwenAnimaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun grantedPermissionTurnsProtectionOnAndShowsOverlay() {
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(BatteryHealthActivity::class.java).setup()
        val activity = controller.get()
        // The permission is granted after setup but before the result arrives, as when the user
        // enables it in the settings page.
        ShadowSettings.setCanDrawOverlays(true)
        activity.settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
        // A result code of 0 still turns protection on, so the outcome rests on the permission
        // state and not on the code.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 0, null)
        val b = activity.binding as BatteryHealthBinding
        assertTrue(b.protectToggle.isActivated)
        assertTrue(TemperatureOverlay.isShowing)
        assertTrue(app.getSharedPreferences("battery_protect_prefs", Context.MODE_PRIVATE).getBoolean("protect_enabled", false))
        // The user can turn the overlay off again.
        assertTrue(b.protectToggle.isEnabled)
        b.protectToggle.performClick()
        assertFalse(b.protectToggle.isActivated)
        assertFalse(TemperatureOverlay.isShowing)
    }
}
