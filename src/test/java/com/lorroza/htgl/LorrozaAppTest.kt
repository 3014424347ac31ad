/*
 * Uses the application object Robolectric creates and checks what its start-up left in the global
 * holders and the config store. The second test consents, builds an activity to see it tracked,
 * and resets the report switches and recorded events. It then sends the activity to the background
 * and back and drains the main looper. Afterwards the resume event must be the only one recorded,
 * and Welcow2AdActivity must have been started.
 */
package com.lorroza.htgl

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.events.EventReporter
import com.umeng.analytics.MobclickAgent
import app.config.DrawableLoader
import app.config.RemoteConfigStore
import app.core.BaseApp
import app.lifecycle.ActivityTracker
import app.prefs.UserPrefs
import com.bumptech.glide.AppGlobals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.WeatherSDK

/** The application fills the SDK holders, seeds the config defaults, tracks activities and shows the splash ad on return. */
@RunWith(RobolectricTestRunner::class)
class LorrozaAppTest {

    /** UserPrefs keeps its preferences across tests: leave consent as a fresh install has it. */
    @After
    fun noConsent() {
        UserPrefs.userClickProtocol = false
    }

    @Test
    fun startFillsHoldersAndSeedsTheConfigDefaults() {
        val app = RuntimeEnvironment.getApplication() as LorrozaApp
        // The singleton holds the very object Robolectric created, not another instance.
        assertSame(app, BaseApp.instance)
        assertNotNull(WeatherSDK.homeAdManager)
        // Both holders point at one ad manager, not two separate ones.
        assertSame(WeatherSDK.homeAdManager, DrawableLoader.homeAdManager)
        assertEquals(app.getAppConfig(), AppGlobals.sourceHolder!!.source)
        assertEquals(app.getAppConfig(), WeatherSDK.config)
        // containsAll rather than equality, since the store may hold more keys than the defaults.
        assertTrue(RemoteConfigStore.getValues().keys.containsAll(app.getRemoteConfig().keys))
    }

    @Test
    fun activitiesAreTrackedAndAReturnFromBackgroundShowsTheSplashAd() {
        // Set before the activity is built, so the whole run sees a consented user.
        UserPrefs.userClickProtocol = true
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertSame(controller.get(), ActivityTracker.currentActivity())

        // The switches are set and the list is cleared after the first start, so only events from
        // the background return are counted.
        EventReporter.enabled = true
        EventReporter.percent = 100
        EventReporter.exclude = ""
        MobclickAgent.events.clear()
        // Pause and stop, then restart and resume, act out leaving for the background and coming
        // back.
        controller.pause().stop()
        controller.restart().resume()
        // Runs any posted work from the return before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Welcow2AdActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("resume"), MobclickAgent.events.map { it.first })
    }
}
