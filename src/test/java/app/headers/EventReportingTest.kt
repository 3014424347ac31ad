/*
 * Checks that analytics events reach the agent's recorded event list, which the tests read as
 * (name, params) pairs. The before-hook turns reporting on for every event: enabled, a 100 percent
 * rate and an empty exclusion list.
 */
package app.headers

import app.events.EventReporter
import app.init.HomeAdManager
import com.lorroza.htgl.LpMain
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events reach the analytics SDK: the first-start ping, and a reported event with the common parameters. */
@RunWith(RobolectricTestRunner::class)
class EventReportingTest {

    @Before
    fun reportingOn() {
        EventReporter.enabled = true
        EventReporter.percent = 100
        EventReporter.exclude = ""
        // The recorded list is static and shared by every test in the run, so it is emptied before
        // each one.
        MobclickAgent.events.clear()
    }

    @Test
    fun firstStartPingSendsFirstAndPingAndListensToTheNetwork() = runBlocking {
        // Taken as a baseline because the monitor keeps listeners added by earlier tests. The ping
        // must add exactly one.
        val listeners = ConnectionManager.monitor.listeners.size
        Pinger.sendPing(LpMain::class.java, false)
        assertEquals(listOf("first", "ping"), MobclickAgent.events.map { it.first })
        assertEquals(listeners + 1, ConnectionManager.monitor.listeners.size)
    }

    @Test
    fun reportedEventIsCountedAndSentWithCommonParams() {
        HomeAdManager.reportEvent("user_enable_overlay")
        // The same name appears twice, once counted and once sent with the common parameters. The
        // second entry is the one carrying those parameters.
        assertEquals(listOf("user_enable_overlay", "user_enable_overlay"), MobclickAgent.events.map { it.first })
        // No throwable was given, so the parameter holds the text "null" rather than being left
        // out.
        assertEquals("null", MobclickAgent.events[1].second["throwable"])
    }
}
