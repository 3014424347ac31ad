package app.webview2

import android.webkit.JavascriptInterface
import app.headers.HeaderInterceptor
import com.lorroza.htgl.module.ui.dev.WebViewActivity
import strings.StringDecoder
import prefs.CityCachePrefs
import r1.BridgeJsonWriter
import app.config.RemoteConfigStore
import sdk.WeatherSDK

/**
 * JavaScript 交互桥接类
 *
 * 该类封装了通过 JavaScript 接口暴露给 WebView 页面的 API：
 * - 显示原生 Toast / Show native Toast
 * - 读取与设置位置信息 / Get and set location info
 * - 客户端信息、AppKey 与 BaseUrl / Client info, app key and base url
 *
 * @param activity WebView 所在的 Activity 引用
 *                  Activity reference where WebView is located
 */
class JsBridge(private val activity: WebViewActivity) {

    /**
     * 显示原生 Toast（H5可用）
     * Show native Toast (Available to H5)
     *
     * @param message 要显示的提示文本 / Toast text to display
     */
    @JavascriptInterface
    fun showToast(message: String) {
        activity.runOnUiThread(CityResultTask(activity, message))
    }

    /**
     * H5 选定位置后，缓存位置与城市名，将城市名返回给调用方并关闭页面
     */
    @JavascriptInterface
    fun setLocationInfo(locationInfo: String) {
        activity.runOnUiThread(CityResultTask(locationInfo, activity))
    }

    /**
     * 获取位置信息，无缓存时返回默认位置
     *
     */
    @JavascriptInterface
    fun getLocationInfo(): String {

        val regionPrefs = CityCachePrefs.getPrefs("city_cache")

        val json = regionPrefs.getString("city_json", "") ?: ""

        return if (json.isNullOrEmpty()) {
            BridgeJsonWriter().toJson(LocationKey())
        } else {
            json
        }
    }

    @JavascriptInterface @Throws(Exception::class) fun getClientInfo(): String {
        if (WeatherSDK.appId == null) {
            throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
        }

        val clientInfo = HeaderInterceptor.collectInfo()

        val s = HeaderInterceptor.gson.toJson(clientInfo)

        val bytes = s.toByteArray(charset = Charsets.UTF_8)


        return com.bumptech.glide.PlatformUtils.base64NoWrap(bytes).toString(charset = Charsets.UTF_8)
    }

    @JavascriptInterface @Throws(Exception::class) fun getAppKey(): String {
        if (WeatherSDK.appId == null) {
            throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
        }
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    @JavascriptInterface @Throws(Exception::class) fun getBaseUrl(): String {
        if (WeatherSDK.appId == null) {
            throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
        }

        val config = RemoteConfigStore.getInstance().config.baseUrl
        return config.ifBlank { "" }
    }

}
