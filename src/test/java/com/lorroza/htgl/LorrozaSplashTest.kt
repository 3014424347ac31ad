/*
 * Builds LorrozaSplash with consent preset by launch, clicks the consent controls and reads starts
 * from the application shadow. nextStarted removes one started intent per call and gives its class
 * name, or null when none is left. Tests drain the main looper before reading starts, consent or
 * finishing state. The after-hook resets consent and the report switch, both of which outlive a
 * test.
 */
package com.lorroza.htgl

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.events.EventReporter
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher asks for consent once, refuses to go on without it, and then hands on to the main and splash-ad screens. */
@RunWith(RobolectricTestRunner::class)
class LorrozaSplashTest {

    /** UserPrefs and the report switches outlive a test: leave them as a fresh install has them. */
    @After
    fun freshInstall() {
        UserPrefs.userClickProtocol = false
        EventReporter.enabled = true
    }

    private fun launch(consented: Boolean): LorrozaSplash {
        // Written before the activity is built, because the splash reads consent while it starts.
        UserPrefs.userClickProtocol = consented
        return Robolectric.buildActivity(LorrozaSplash::class.java).setup().get()
    }

    /**
     * The application shadow records starts made from any context, not only from the splash.
     */
    private fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstScreenAsksForConsentAndLinksTheAgreement() {
        val splash = launch(consented = false)
        // Texts are compared exactly, so a changed string resource fails here.
        assertEquals("用户协议与隐私政策", splash.findViewById<TextView>(R.id.consentTitle).text.toString())
        assertEquals("同意并继续", splash.findViewById<TextView>(R.id.consentAgree).text.toString())
        // Without consent the splash waits for a choice instead of finishing.
        assertFalse(splash.isFinishing)

        splash.findViewById<View>(R.id.consentAgreement).performClick()
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(LorrozaWebView::class.java.name, page.component!!.className)
        assertEquals("用户协议", page.getStringExtra("title"))
    }

    @Test
    fun refusingClosesWithoutGoingOn() {
        val splash = launch(consented = false)
        splash.findViewById<View>(R.id.consentRefuse).performClick()
        // Drains posted work so that any delayed start would show up in nextStarted.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.isFinishing)
        assertFalse(UserPrefs.userClickProtocol)
        assertNull(nextStarted())
    }

    @Test
    fun acceptingStoresConsentAndHandsOnToMainAndSplashAd() {
        val splash = launch(consented = false)
        splash.findViewById<View>(R.id.consentAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UserPrefs.userClickProtocol)
        assertTrue(splash.isFinishing)
        // The most recent first: the splash-ad screen on top of the main screen.
        assertEquals(WelcowAdActivity::class.java.name, nextStarted())
        assertEquals(LpMain::class.java.name, nextStarted())
    }

    @Test
    fun laterStartGoesStraightOn() {
        val splash = launch(consented = true)
        // No click is needed; the hand-off runs once the queued work does.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.isFinishing)
        // With consent already stored the consent view is never created, so lookup gives null.
        assertNull(splash.findViewById<View>(R.id.consentAgree))
        assertEquals(WelcowAdActivity::class.java.name, nextStarted())
        assertEquals(LpMain::class.java.name, nextStarted())
    }
}
