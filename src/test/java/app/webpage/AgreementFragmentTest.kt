/*
 * Puts in a SourceHolder whose AppConfig holds distinct file URLs, hosts AgreementFragment and
 * clicks each row. For each row it checks the title and url extras, then builds LorrozaWebView
 * from that intent to check the shown title and the URL actually loaded. AppGlobals.sourceHolder
 * is global, so its previous value is kept and put back after each test.
 */
package app.webpage

import app.scan.listeners.hosted
import android.view.View
import android.widget.TextView
import app.core.AppConfig
import app.init.SourceHolder
import com.bumptech.glide.AppGlobals
import com.lorroza.htgl.LorrozaWebView
import com.lorroza.htgl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agreement tab opens the user agreement, privacy policy and feedback pages from the app config. */
@RunWith(RobolectricTestRunner::class)
class AgreementFragmentTest {

    /**
     * Read when JUnit creates the test instance, before the test replaces it.
     */
    private val saved = AppGlobals.sourceHolder

    @After
    fun restore() {
        AppGlobals.sourceHolder = saved
    }

    @Test
    fun rowsOpenTheirPagesWithTitleAndUrl() {
        // The expected pairs below tie the third argument to the privacy row, the fourth to the
        // user-agreement row and the fifth to feedback. All other fields are empty.
        AppGlobals.sourceHolder = SourceHolder(AppConfig("", "", "file:///privacy", "file:///agreement", "file:///feedback", "", "", "", ""))
        val (activity, fragment) = hosted(AgreementFragment())

        val rows = listOf(
            R.id.agreement_user_row to ("用户协议" to "file:///agreement"),
            R.id.agreement_privacy_row to ("隐私政策" to "file:///privacy"),
            R.id.agreement_feedback_row to ("用户反馈" to "file:///feedback")
        )
        for ((id, page) in rows) {
            fragment.requireView().findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start its own click caused.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(LorrozaWebView::class.java.name, intent.component!!.className)
            assertEquals(page.first, intent.getStringExtra("title"))
            assertEquals(page.second, intent.getStringExtra("url"))

            val screen = Robolectric.buildActivity(LorrozaWebView::class.java, intent).setup().get()
            assertEquals(page.first, screen.findViewById<TextView>(R.id.webBaseTitle).text.toString())
            // The WebView shadow's last loaded URL shows the page was really loaded, not only
            // passed along as an extra.
            assertEquals(page.second, shadowOf(screen.webView).lastLoadedUrl)
        }
    }
}
