/*
 * Covers WebViewActivity through Robolectric's WebView shadow. viewer() builds the activity with
 * an explicit component and an optional extra_url; without the extra, the page falls back to
 * about:blank. The tests drive the view's clients directly. Page start and progress toggle the
 * progress bar, and the received title fills the title view. The back button and back key walk
 * history before finishing. shouldOverrideUrlLoading sends android_asset links to a new viewer and
 * web links to ACTION_VIEW, and lets about:blank load in place.
 */
package com.lorroza.htgl.module.ui.dev

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import app.webview2.JsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page viewer: loads its page with the bridge, shows title and progress, goes back, hands links on. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * A bundled asset page, used as the default url for viewer().
     */
    private val page = "file:///android_asset/html/jrys.html"

    private fun viewer(url: String? = page): WebViewActivity {
        // setClassName with the app's package targets the activity directly while keeping
        // ACTION_VIEW on the intent.
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.lorroza.htgl", WebViewActivity::class.java.name)
        if (url != null) intent.putExtra("extra_url", url)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /**
     * A minimal main-frame GET request with a gesture, so between calls shouldOverrideUrlLoading
     * sees only the URL change.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsPageWithBridgeTitleAndProgress() {
        val activity = viewer()
        val web = shadowOf(activity.binding.webView)
        assertEquals(page, web.lastLoadedUrl)
        // The bridge must be registered under the name jsInterface, because that is the name page
        // scripts use to reach an object added with addJavascriptInterface.
        assertTrue(web.getJavascriptInterface("jsInterface") is JsBridge)

        web.webViewClient.onPageStarted(activity.binding.webView, page, null)
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        web.webChromeClient.onReceivedTitle(activity.binding.webView, "今日运势")
        assertEquals("今日运势", activity.binding.titleView.text.toString())
        web.webChromeClient.onProgressChanged(activity.binding.webView, 100)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)

        assertEquals("about:blank", shadowOf(viewer(null).binding.webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInHistoryThenFinishes() {
        val activity = viewer()
        val web = shadowOf(activity.binding.webView)
        web.setCanGoBack(true)
        activity.binding.backButton.performClick()
        // While canGoBack is true, both the button and the back key go back in history, so
        // goBackInvocations counts two and the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(2, web.goBackInvocations)
        assertFalse(activity.isFinishing)

        web.setCanGoBack(false)
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun assetLinksOpenANewViewerAndWebLinksTheBrowser() {
        val activity = viewer()
        val client = shadowOf(activity.binding.webView).webViewClient
        val started = shadowOf(activity)

        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, request("file:///android_asset/html/city.html")))
        val next = started.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals("file:///android_asset/html/city.html", next.getStringExtra("extra_url"))

        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, request("https://example.org/a")))
        val browser = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/a", browser.dataString)

        assertFalse(client.shouldOverrideUrlLoading(activity.binding.webView, request("about:blank")))
    }
}
