package app.init

import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import sdk.WeatherSDK
import strings.StringDecoder
import com.lorroza.htgl.LpMain

class OverlayPermissionCallback(
	private val activity: LpMain,
) : ActivityResultCallback<ActivityResult> {

	override fun onActivityResult(result: ActivityResult) {

		// 已获得悬浮窗权限时上报事件
		if (Settings.canDrawOverlays(activity)) {
			if (WeatherSDK.homeAdManager == null) {
				throw Exception("\u8bf7\u5148\u5728Application\u4e2d\u8fdb\u884cSDK\u521d\u59cb\u5316:WeatherSDK.init()")
			}
			HomeAdManager.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		}

		// 同步弹窗中的权限开关状态
		activity.overlayDialog?.let { dialog ->
			val canDrawOverlays = Settings.canDrawOverlays(dialog.context)
			dialog.binding.floatSwitch.isActivated = canDrawOverlays
			if (canDrawOverlays) {
				dialog.onPermissionGranted()
			}
		}
	}

}
