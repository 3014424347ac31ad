/*
 * Robolectric tests of CleanupFragment, hosted in an activity by hosted(), with initAdHolder run
 * before each test. The tiles must start their screens. When offline, the scan button starts
 * SdcsActivity for a result, and RESULT_OK switches the card to its done texts until about a
 * minute has passed. A scan saved in aq_fragment_prefs shows as done only for the rest of that
 * window.
 */
package ui.home

import app.scan.listeners.hosted
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.scan.listeners.idleFor
import app.scan.listeners.initAdHolder
import com.lorroza.htgl.module.ui.aq.bingdu.OptimizeResultActivity
import com.lorroza.htgl.module.ui.aq.bingdu.SdcsActivity
import com.lorroza.htgl.module.ui.aq.home.CleanUninstallActivity
import com.lorroza.htgl.module.ui.aq.security.AppResultActivity
import com.lorroza.htgl.module.ui.aq.security.BingduUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cleanup tab: its tiles, the lightning-scan hand-off and the done state that reverts to idle. */
@RunWith(RobolectricTestRunner::class)
class CleanupFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = initAdHolder()

    private fun host() = hosted(CleanupFragment())

    @Test
    fun tilesOpenTheirScreens() {
        val (activity, fragment) = host()
        val b = fragment.binding
        val expected = listOf(
            b.fullScanEntry to OptimizeResultActivity::class.java, b.appScanEntry to AppResultActivity::class.java,
            b.uninstallEntry to CleanUninstallActivity::class.java, b.virusUpdateEntry to BingduUpdateActivity::class.java,
        )
        // nextStartedActivity removes the intent it returns, so each click is checked against its
        // own start.
        for ((tile, screen) in expected) {
            tile.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Only the full-scan tile is checked for a TITLE extra.
            if (tile == b.fullScanEntry) assertEquals("全盘查杀", started.getStringExtra("TITLE"))
        }
    }

    @Test
    fun finishedScanTurnsDoneThenRevertsAfterOneMinute() {
        // Offline, the scan card opens the lightning scan at once (no reward-ad check).
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val (activity, fragment) = host()
        assertEquals("可能有风险", fragment.binding.statusText.text.toString())

        fragment.binding.scanButton.performClick()
        // A short idle lets the delayed start of the scan screen run.
        idleFor(10)
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SdcsActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, null)
        assertEquals("已闪电查杀", fragment.binding.statusText.text.toString())
        assertEquals("0项风险", fragment.binding.scanButton.text.toString())

        // The state is still STATE_DONE after 59 seconds and has reverted after 61, which brackets
        // the one-minute revert.
        idleFor(59_000)
        assertEquals(fragment.STATE_DONE, fragment.state)
        idleFor(2_000)
        assertEquals("可能有风险", fragment.binding.statusText.text.toString())
    }

    @Test
    fun recentScanShowsDoneOnlyForTheRestOfTheWindow() {
        val prefs = context.getSharedPreferences("aq_fragment_prefs", Context.MODE_PRIVATE)
        // The scan is 20 seconds old and the window is 1 minute, so 40 seconds remain, and idling
        // 41 seconds passes the revert.
        prefs.edit().putLong("last_scan_time", System.currentTimeMillis() - 20_000).putInt("revert_minutes", 1).commit()
        val (_, fragment) = host()
        assertEquals("已闪电查杀", fragment.binding.statusText.text.toString())
        idleFor(41_000)
        assertEquals("可能有风险", fragment.binding.statusText.text.toString())
    }
}
