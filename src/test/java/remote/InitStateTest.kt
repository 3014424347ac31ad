/*
 * Tests InitState.fetch and the config-applying task against RemoteConfigStore's static value map
 * and the static switches of EventReporter, TaskTimer and Toggles.
 */
package remote

import android.os.Looper
import app.config.RemoteConfigStore
import app.core.BaseApp
import app.core.TaskLambda
import app.events.EventReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.TaskTimer
import storage.Toggles

/** The remote config: the fetch (whose host is hidden, so it fails) keeps the defaults, and the applied config sets the switches. */
@RunWith(RobolectricTestRunner::class)
class InitStateTest {

    private val keys = listOf("report", "percent", "exclude", "interval", "total_open")

    /**
     * These statics outlive each test, so the written keys are removed and the switches set back
     * to the values the other tests expect.
     */
    @After
    fun reset() {
        keys.forEach { RemoteConfigStore.getValues().remove(it) }
        EventReporter.enabled = true
        EventReporter.percent = 100
        EventReporter.exclude = ""
        TaskTimer.intervalMillis = 30_000L
    }

    @Test
    fun failedFetchKeepsTheDefaultsAndStillCallsBack() {
        // A copy is taken first, so any change the fetch makes to the live map would show in the
        // comparison.
        val defaults = HashMap(RemoteConfigStore.getValues())
        var done = false
        InitState.fetch(true) { done = true }
        val deadline = System.currentTimeMillis() + 10_000
        // The callback may be posted to the main looper, so the loop idles it for up to 10
        // seconds.
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done)
        assertEquals(defaults, RemoteConfigStore.getValues())
    }

    @Test
    fun applyingTheConfigSetsReportSwitchesIntervalAndTotalOpen() {
        // Numbers are stored as Doubles and applied as whole values: percent 30.0 becomes 30,
        // interval 20.0 becomes 20_000ms, and total_open 1.0 becomes true.
        RemoteConfigStore.getValues().putAll(
            mapOf("report" to 1.0, "percent" to 30.0, "exclude" to "resume", "interval" to 20.0, "total_open" to 1.0)
        )
        // Running TaskLambda of kind 0 with the app instance is what applies the stored values.
        TaskLambda(0, BaseApp.instance).invoke(null)

        assertTrue(EventReporter.enabled)
        assertEquals(30, EventReporter.percent)
        assertEquals("resume", EventReporter.exclude)
        assertEquals(20_000L, TaskTimer.intervalMillis)
        assertTrue(Toggles.prefs.getBoolean("total_open", false))
        assertTrue(Toggles.totalOpen)
    }
}
