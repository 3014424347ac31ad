/*
 * Checks setDebounceClick on a plain View. Two immediate clicks reach the handler once, and after
 * the main looper's clock moves forward by ClickBinder.INTERVAL a third click is handled.
 */
package click

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickBinderTest {
    @Test
    fun secondClickWithinIntervalIsDroppedAndALaterOneHandled() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<View>()
        view.setDebounceClick { clicked += it }

        view.performClick()
        view.performClick()
        assertEquals(listOf(view), clicked)

        // idleFor moves Robolectric's system clock forward as well as running tasks. A gap of
        // exactly INTERVAL is expected to let the next click through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickBinder.INTERVAL))
        view.performClick()
        assertEquals(2, clicked.size)
    }
}
