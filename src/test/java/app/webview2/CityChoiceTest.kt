/*
 * Follows a full round trip. The tab's first icon starts WebViewActivity for a result, and the
 * test builds that activity from the same intent. It then calls the bridge's setLocationInfo as
 * the page would. The result is handed back to the host by hand with receiveResult. A fresh
 * WebViewActivity is then built to show the choice outlives the viewer that made it.
 */
package app.webview2

import app.scan.listeners.hosted
import android.app.Activity
import android.os.Looper
import com.lorroza.htgl.module.ui.dev.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city picked in city.html reaches the tab, and the bridge hands it to the pages from then on. */
@RunWith(RobolectricTestRunner::class)
class CityChoiceTest {

    /**
     * The bridge is looked up in the WebView shadow under jsInterface, the name the pages call.
     */
    private fun bridgeOf(viewer: WebViewActivity) =
        shadowOf(viewer.binding.webView).getJavascriptInterface("jsInterface") as JsBridge

    @Test
    fun pickedCityReturnsToTheTabAndIsCached() {
        val (host, fragment) = hosted(CityPickerFragment())
        fragment.binding.firstIcon.performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent

        val viewer = Robolectric.buildActivity(WebViewActivity::class.java, request).setup().get()
        val picked = """{"province":"广东省","city":"深圳市","district":"","fullAddress":"广东省深圳市","latitude":22.5431,"longitude":114.0579}"""
        bridgeOf(viewer).setLocationInfo(picked)
        // Runs whatever the bridge call posted to the main thread before finishing and the result
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()

        val viewerShadow = shadowOf(viewer)
        assertTrue(viewer.isFinishing)
        assertEquals(Activity.RESULT_OK, viewerShadow.resultCode)
        shadowOf(host).receiveResult(request, viewerShadow.resultCode, viewerShadow.resultIntent)
        assertEquals("深圳市", fragment.binding.cityNameText.text.toString())

        val next = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        // The exact JSON string that was set comes back, not a rebuilt one.
        assertEquals(picked, bridgeOf(next).getLocationInfo())
    }
}
