package app.init

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.constraintlayout.helper.widget.DelayedTask
import androidx.fragment.app.FragmentActivity
import app.config.RemoteConfigStore
import app.headers.Analytics
import app.home.HomeAdView
import network.ConnectionCheck
import app.events.EventReporter
import app.events.EventSender
import strings.StringDecoder
import java.util.LinkedHashMap

class HomeAdManager {

	val mainHandler = Handler(Looper.getMainLooper())

	/**
	 * 执行弹窗检测并返回是否成功
	 */
	suspend fun checkAdPermission(activity: FragmentActivity): Boolean {
		return OverlayChecker.runOverlayCheck(activity).rewardSuccess
	}

	companion object {

		/** 在容器中创建首页广告视图，并通过 post 在主线程执行 */
		@JvmStatic
		fun showHomeAd(container: FrameLayout) {
			if (ConnectionCheck.isAvailable()) {
				OverlayChecker.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				val functionKey = RemoteConfigStore.shared().configMap().get("key_ad_home_function") as String? ?: ""
				val view = HomeAdView(container, functionKey)
				view.view.post(DelayedTask(13, view))
			}
		}

		/** 上报事件 */
		@JvmStatic
		fun reportEvent(function: String) {
			Analytics.logEvent(function)
			runCatching {
				val map: MutableMap<String, String> = LinkedHashMap()
				map["throwable"] = "null"
				EventReporter.addCommonParams(map)
				EventSender.send(function, map)
			}
		}
	}
}
