package app.init

import network.ConnectionCheck
import sdk.WeatherSDK
import com.lorroza.htgl.LpMain

/**
 * 启动弹窗检测
 *
 * @param activity 宿主Activity
 */
suspend fun launchOverlayCheck(activity: LpMain) {
	if (ConnectionCheck.isAvailable()) {
		val manager = WeatherSDK.homeAdManager
			?: throw Exception("\u8bf7\u5148\u5728Application\u4e2d\u8fdb\u884cSDK\u521d\u59cb\u5316:WeatherSDK.init()")
		manager.checkAdPermission(activity)
	}
	activity.finish()
}
