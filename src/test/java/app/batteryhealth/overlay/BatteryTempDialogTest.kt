/*
 * Drives BatteryTempDialog inside a Robolectric FragmentActivity, setting overlay permission
 * through ShadowSettings and the battery reading through a sticky broadcast. The After step hides
 * the shared TemperatureOverlay so that a window left by one test cannot reach the next.
 */
package app.batteryhealth.overlay

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.dialog.PermissionDialog
import com.lorroza.htgl.R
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
import java.time.Duration

/** LpMain's battery temperature dialog: reading, switch through the permission page, result, close. */
@RunWith(RobolectricTestRunner::class)
class BatteryTempDialogTest {

    @After
    fun hide() = TemperatureOverlay.hide()

    @Test
    fun switchAsksForOverlayPermissionThenShowsOverlayOnGrant() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // EXTRA_TEMPERATURE is in tenths of a degree. 365 is 36.5 and shows as 36℃, so the
        // fraction is dropped.
        host.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365))
        // A launcher registered by hand with a no-op callback; the dialog starts the permission
        // page through it.
        val launcher = host.activityResultRegistry.register("overlay", ActivityResultContracts.StartActivityForResult()) {}
        ShadowSettings.setCanDrawOverlays(false)
        val d = BatteryTempDialog(host, launcher, host.supportFragmentManager)
        d.dialog.show()
        assertEquals("36℃", d.binding.tvTemperatureInfo.text.toString())
        // Three seconds of main-looper time must pass before the close button is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, d.binding.iv0Close.visibility)

        // Without permission, the switch first shows a PermissionDialog tagged ask_overlay.
        // executePendingTransactions commits it so that findFragmentByTag finds it at once.
        d.binding.floatSwitch.performClick()
        host.supportFragmentManager.executePendingTransactions()
        val ask = host.supportFragmentManager.findFragmentByTag("ask_overlay") as PermissionDialog
        ask.requireView().findViewById<View>(R.id.permission_confirm).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.action)
        // The settings request names this app's own package as its data.
        assertEquals("package:${host.packageName}", request.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        // The grant is delivered by calling onPermissionGranted directly once permission is on.
        d.onPermissionGranted()
        assertTrue(d.binding.floatSwitch.isActivated)
        assertTrue(TemperatureOverlay.isShowing)

        // The overlay outlives the dialog: confirm closes only the dialog.
        d.binding.tv0Confirm.performClick()
        assertFalse(d.dialog.isShowing)
        assertTrue(TemperatureOverlay.isShowing)
    }

    @Test
    fun switchTogglesOverlayAndClosingShowsItWhenSwitchIsOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("overlay", ActivityResultContracts.StartActivityForResult()) {}
        ShadowSettings.setCanDrawOverlays(true)
        val d = BatteryTempDialog(host, launcher, host.supportFragmentManager)
        d.dialog.show()
        val looper = shadowOf(Looper.getMainLooper())
        // With permission already granted, the first tap shows the overlay directly, with no
        // permission dialog.
        d.binding.floatSwitch.performClick()
        assertTrue(TemperatureOverlay.isShowing)
        looper.idleFor(Duration.ofSeconds(1))
        d.binding.floatSwitch.performClick()
        assertFalse(d.binding.floatSwitch.isActivated)
        assertFalse(TemperatureOverlay.isShowing)
        looper.idleFor(Duration.ofSeconds(1))
        d.binding.floatSwitch.performClick()
        // The third tap turns the switch on again. Hiding the overlay by hand then shows that
        // closing the dialog brings it back because the switch is on.
        TemperatureOverlay.hide()

        d.binding.iv0Close.performClick()
        assertFalse(d.dialog.isShowing)
        assertTrue(TemperatureOverlay.isShowing)
    }
}
