/*
 * Runs a real OkHttp client with HeaderInterceptor first and a capturing interceptor second. The
 * capturing one answers 200 with an empty body, so nothing goes over the network. The test then
 * decodes the captured request's Client-Info from Base64 into JSON and checks the other headers as
 * plain strings.
 */
package app.headers

import android.util.Base64
import com.google.gson.JsonParser
import device.DeviceStore
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every request gets Client-Info (with the ids device init stored), the app's version in User-Agent and appInfo and, in release, the signature. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    @Test
    fun requestsCarryClientInfoUserAgentAndSignature() {
        // Release mode, in which the signature header is expected.
        AppEnv.debug = false
        // Written with commit, which is synchronous, so the value is stored before the request is
        // built.
        DeviceStore.prefs().edit().putString("bdid", "B1").commit()
        var sent: Request? = null
        // Interceptors run in the order they are added, so this one sees the request after
        // HeaderInterceptor has changed it.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        // The .invalid host is never contacted because the second interceptor answers without
        // proceeding. close releases the response.
        client.newCall(Request.Builder().url("http://config.invalid/").build()).execute().close()

        val request = sent!!
        val info = JsonParser.parseString(String(Base64.decode(request.header("Client-Info"), Base64.NO_WRAP)))
        // The stored id appears under deviceInfo.eff in the form encode() gives it, not raw.
        assertEquals("B1".encode(), info.asJsonObject["deviceInfo"].asJsonObject["eff"].asString)
        val app = info.asJsonObject["appInfo"].asJsonObject
        assertEquals("1.0", app["version"].asString)
        assertEquals(1, app["vc"].asInt)
        assertTrue(request.header("User-Agent")!!.startsWith("com.lorroza.htgl/1.0 "))
        assertTrue(request.header("User-Agent")!!.endsWith("ClientId/" + AppEnv.clientId()))
        assertEquals("MCTLS/1.0", request.header("Protocol"))
        // Only the shape is checked: forty lowercase hex digits (160 bits), not a particular
        // value.
        assertTrue(request.header("Request-Signature")!!.matches(Regex("[0-9a-f]{40}")))
    }
}
