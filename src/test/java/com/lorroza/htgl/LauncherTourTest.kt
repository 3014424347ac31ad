/*
 * Builds LorrozaSplash, agrees to consent, then builds each activity the app starts, up to four
 * more screens. nextStarted polls the application shadow for a started intent, advancing the
 * looper 200 ms per round. visibleText walks the view tree depth-first, collecting text from
 * visible TextViews. report prints that text and, when tour.dir is set, draws the decor view into
 * a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.lorroza.htgl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app from its launcher and follows its own flow as far as it goes, printing the visible
 * text of each screen and, with -Dtour.dir=DIR, saving a PNG of each (README: "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTourTest {

    @After
    fun forgetConsent() {
        // Consent is stored in preferences that later tests share, so it is reset to the
        // first-start state.
        UserPrefs.userClickProtocol = false
    }

    @Test
    fun launcherAsksForConsentThenGoesOn() {
        val splash = Robolectric.buildActivity(LorrozaSplash::class.java).setup().get()
        val first = visibleText(splash.window.decorView)
        report(splash, first)
        // The whole visible text is the failure message, so a failing run shows what the screen
        // did say.
        assertTrue(first, first.contains(splash.getString(R.string.a_consent_agreement)))

        splash.findViewById<View>(R.id.consentAgree).performClick()
        var step = 0
        var intent = nextStarted()
        // step++ compares before it increments, so at most four screens after the splash are
        // built. The loop also ends as soon as no start arrives.
        while (intent != null && step++ < 4) {
            // asSubclass fails at once if the intent names a class that is not an Activity.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // A screen that throws while starting ends the tour instead of failing the test; only
            // the splash is asserted on.
            val screen = try {
                Robolectric.buildActivity(cls, intent).setup().get()
            } catch (e: Throwable) {
                println("== ${cls.simpleName}: stops here: $e")
                break
            }
            report(screen, visibleText(screen.window.decorView))
            intent = nextStarted()
        }
    }

    private fun nextStarted(): android.content.Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Up to 50 rounds. Each moves the looper clock 200 ms, 10 s of simulated time in all, and
        // sleeps 20 ms of real time so background work can post its start.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun visibleText(view: View): String = when {
        // A hidden view hides its whole subtree, so the recursion stops here.
        view.visibility != View.VISIBLE -> ""
        // TextView is tested before ViewGroup; buttons and edit fields are TextViews and are
        // caught here.
        view is TextView -> view.text.toString() + "\n"
        view is ViewGroup -> (0 until view.childCount).joinToString("") { visibleText(view.getChildAt(it)) }
        else -> ""
    }

    private fun report(activity: Activity, text: String) {
        println("== ${activity.javaClass.simpleName}\n$text")
        val dir = System.getProperty("tour.dir") ?: return
        val root = activity.window.decorView
        // A view that has not been laid out has zero size, and createBitmap rejects a zero width
        // or height.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir).mkdirs()
        // Files are named by simple class name, so a screen seen twice overwrites its earlier
        // image.
        File(dir, "${activity.javaClass.simpleName}.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
