/*
 * Builds a WebViewActivity and takes its JsBridge from the WebView shadow. The tests read the
 * default location, the Base64 client info and the base URL from the remote config. They then
 * clear WeatherSDK.appId to show both calls throw without it. Shared state changed here, the
 * config entry and appId, is put back before the test ends.
 */
package app.webview2

import android.util.Base64
import app.config.RemoteConfigStore
import com.lorroza.htgl.module.ui.dev.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.WeatherSDK

/** What the bridge hands the tool pages: the location, the client info, and nothing before the SDK is set up. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    private fun bridge(): JsBridge {
        val viewer = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        return shadowOf(viewer.binding.webView).getJavascriptInterface("jsInterface") as JsBridge
    }

    @Test
    fun locationDefaultsToLocationKeyUntilACityIsPicked() {
        // Before any city is picked, the city is empty and the coordinates are fixed. A delta of
        // 0.0 demands exact equality.
        val json = JSONObject(bridge().getLocationInfo())
        assertEquals("", json.getString("city"))
        assertEquals(22.5429, json.getDouble("latitude"), 0.0)
        assertEquals(113.9417, json.getDouble("longitude"), 0.0)
    }

    @Test
    fun clientInfoAndConfiguredBaseUrlNeedSdkInit() {
        val bridge = bridge()
        // Same encoding as the Client-Info header: JSON encoded as Base64 without line wraps.
        val info = JSONObject(String(Base64.decode(bridge.getClientInfo(), Base64.NO_WRAP)))
        assertTrue(info.has("deviceInfo") && info.has("locationInfo"))
        // The bridge reads what is put into the returned map, so the entry is removed right after
        // the check.
        RemoteConfigStore.getValues()["baseUrl"] = "https://h5.test/"
        assertEquals("https://h5.test/", bridge.getBaseUrl())
        RemoteConfigStore.getValues().remove("baseUrl")

        val appId = WeatherSDK.appId
        WeatherSDK.appId = null
        // finally restores appId even when an assertion fails, so later tests still see an
        // initialised SDK.
        try {
            // Any Exception subtype passes; the type is not pinned.
            assertThrows(Exception::class.java) { bridge.getClientInfo() }
            assertThrows(Exception::class.java) { bridge.getBaseUrl() }
        } finally {
            WeatherSDK.appId = appId
        }
    }
}
