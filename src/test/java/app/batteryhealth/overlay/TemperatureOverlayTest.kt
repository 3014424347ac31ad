/*
 * Drives the shared TemperatureOverlay singleton and TemperatureMonitor, with battery readings
 * from sticky broadcasts and overlay permission from ShadowSettings. Every test hides the overlay
 * afterwards because its state outlives a test.
 */
package app.batteryhealth.overlay

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lorroza.htgl.R
import com.lorroza.htgl.module.ui.home.BatteryHealthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The floating temperature window: battery reading, drag, tap to the battery screen, auto-hide, overheat warning. */
@RunWith(RobolectricTestRunner::class)
class TemperatureOverlayTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The reading is sent in tenths of a degree, as EXTRA_TEMPERATURE expects, so 372 means 37.2.
     */
    private fun battery(tenths: Int) =
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths))

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A bare event with one timestamp and no meta state; the tests vary only the action and
        // the coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun text(view: View) = view.findViewById<TextView>(R.id.tvTemperature).text.toString()

    @After
    fun hide() = TemperatureOverlay.hide()

    @Test
    fun showsReadingMovesOnDragOpensBatteryScreenOnTapAndHidesAfter30s() {
        battery(372)
        ShadowSettings.setCanDrawOverlays(true)
        TemperatureOverlay.show(app)
        val view = TemperatureOverlay.viewRef!!.get()!!
        // 37.2 shows as 37℃, with the fraction dropped.
        assertEquals("37℃", text(view))

        val params = view.layoutParams as WindowManager.LayoutParams
        val startX = params.x
        touch(view, MotionEvent.ACTION_DOWN, 300f, 300f)
        touch(view, MotionEvent.ACTION_MOVE, 250f, 340f)
        touch(view, MotionEvent.ACTION_UP, 250f, 340f)
        // The window follows the finger's -50 px in x, and a drag opens no screen.
        assertEquals(startX - 50, params.x)
        assertEquals(100, params.y)
        assertNull(shadowOf(app).nextStartedActivity)

        // A 2 px movement counts as a tap, not a drag. The battery screen needs
        // FLAG_ACTIVITY_NEW_TASK because it is started from the application context.
        touch(view, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(view, MotionEvent.ACTION_UP, 12f, 12f)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BatteryHealthActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Thirty seconds of main-looper time are enough for the overlay to hide itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(TemperatureOverlay.isShowing)
    }

    @Test
    fun withoutOverlayPermissionNothingShows() {
        ShadowSettings.setCanDrawOverlays(false)
        TemperatureOverlay.show(app)
        assertFalse(TemperatureOverlay.isShowing)
        // Without permission no view is even created, so viewRef stays null.
        assertNull(TemperatureOverlay.viewRef)
    }

    @Test
    fun monitorRefreshesTheReadingAndWarnsOncePerRise() {
        battery(300)
        ShadowSettings.setCanDrawOverlays(true)
        TemperatureOverlay.show(app)
        shadowOf(Looper.getMainLooper()).idle()
        val view = TemperatureOverlay.viewRef!!.get()!!

        battery(401)
        // One monitor pass run directly rather than on a schedule. A reading of 401 shows as 40℃
        // and brings one warning toast.
        TemperatureMonitor(0).run()
        assertEquals("40℃", text(view))
        assertEquals("手机温度过高(40℃),请注意降温", ShadowToast.getTextOfLatestToast())
        // A second pass at the same reading adds no toast, so the warning is given once per rise.
        TemperatureMonitor(0).run()
        assertEquals(1, ShadowToast.shownToastCount())

        // Dropping to 34.0 re-arms the warning, so the rise to 39.0 warns again, for two toasts in
        // all.
        battery(340)
        TemperatureMonitor(0).run()
        battery(390)
        TemperatureMonitor(0).run()
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
