/*
 * Hosts CityPickerFragment and clicks each tool view through open. open removes the started
 * intent, checks that it targets WebViewActivity and returns its extra_url. The first test maps
 * each view to its page under html in the assets. The second test opens each page from the assets
 * and checks it has a title and reaches the bridge.
 */
package app.webview2

import app.scan.listeners.hosted
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorroza.htgl.module.ui.dev.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The city and tools tab: shows the cached city and opens each local tool page in the page viewer. */
@RunWith(RobolectricTestRunner::class)
class CityPickerFragmentTest {

    private fun host() = hosted(CityPickerFragment())

    /** Clicks [view] and returns the page the started viewer loads. */
    private fun open(activity: FragmentActivity, view: View): String {
        view.performClick()
        // The started intent is removed as it is read, so consecutive calls each see their own
        // click.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The !! fails the test if the view started the viewer without a URL.
        return intent.getStringExtra("extra_url")!!
    }

    @Test
    fun showsDefaultCityAndOpensEveryToolPage() {
        val (activity, fragment) = host()
        val b = fragment.binding
        // With no city cached, the tab shows its default city text.
        assertEquals("北京市", b.cityNameText.text.toString())

        // Both icons lead to the same city page, so thirteen views cover twelve pages.
        val pages = listOf(
            b.fifthRow to "njjzw", b.eighthRow to "xiuxian", b.thirdRow to "jrys", b.sixthRow to "chenghu",
            b.firstIcon to "city", b.secondIcon to "city", b.secondPanel to "24ht", b.thirdPanel to "15tian",
            b.seventhRow to "shenghuozhishu", b.fourthRow to "kongqi", b.secondRow to "health",
            b.firstRow to "dizhen", b.firstPanel to "jiari"
        )
        for ((view, page) in pages) {
            assertEquals("file:///android_asset/html/$page.html", open(activity, view))
        }
    }

    @Test
    fun everyToolPageShipsWithTitleAndBridge() {
        val (activity, fragment) = host()
        val b = fragment.binding
        val assets = RuntimeEnvironment.getApplication().assets
        // The twelve views with distinct pages. The second icon is left out because it opens the
        // same page as the first.
        val views = listOf(b.firstIcon, b.firstRow, b.firstPanel, b.secondRow, b.thirdRow, b.fourthRow, b.fifthRow,
            b.sixthRow, b.seventhRow, b.secondPanel, b.thirdPanel, b.eighthRow)
        for (view in views) {
            // Removing the prefix turns the URL into a path that AssetManager.open accepts.
            val path = open(activity, view).removePrefix("file:///android_asset/")
            val html = assets.open(path).bufferedReader().readText()
            // [^<]+ needs at least one character, so an empty title fails. The path doubles as the
            // failure message.
            assertTrue(path, Regex("<title>[^<]+</title>").containsMatchIn(html))
            // A page that includes bridge.js may name jsInterface only in that script, so the
            // script's text is added before the search.
            val script = if (html.contains("bridge.js")) html + assets.open("html/bridge.js").bufferedReader().readText() else html
            assertTrue(path, script.contains("jsInterface"))
        }
    }
}
