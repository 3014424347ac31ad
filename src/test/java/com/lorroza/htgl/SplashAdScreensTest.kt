/*
 * Drives the two splash-ad activities under Robolectric and checks how each one ends. The first
 * test expects WelcowAdActivity to be finishing right after setup, then advances the main looper
 * and reads its progress bar. The second removes the active network before building
 * Welcow2AdActivity, which then finishes during setup.
 */
package com.lorroza.htgl

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import databinding.ProgressBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash-ad screens fill their progress over 3 s; with no ad from the ad SDK, or offline, they close. */
@RunWith(RobolectricTestRunner::class)
class SplashAdScreensTest {

    @Test
    fun progressRunsThreeSecondsAndWithNoAdTheScreenCloses() {
        val screen = Robolectric.buildActivity(WelcowAdActivity::class.java).setup().get()
        val bar = (screen.binding as ProgressBinding).progressBar
        assertTrue(screen.isFinishing)

        // 3100 ms is 100 ms past the three-second fill, so the bar's last update has run before
        // progress is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(100, bar.progress)
    }

    @Test
    fun offlineTheSecondScreenCloses() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network info must be cleared before buildActivity, because the screen is
        // expected to be finishing as soon as setup returns.
        shadowOf(cm).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(Welcow2AdActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
    }
}
