package app.init

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.RewardAdResult
import app.ads.RewardAdShowCoroutine
import app.lifecycle.ActivityTracker
import app.net.ConnectionCheck
import app.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OverlayChecker {

	var running = false

	private val homeKeys by lazy(HomeKeysProvider)

	private val mainHandler = Handler(Looper.getMainLooper())

	private val mainScope by lazy(MainScopeFactory)

	private val helper by lazy(HelperFactory)

	fun logDebug(message: String) {
		Log.d(
			StringDecoder.decode(byteArrayOf(), byteArrayOf()),
			OverlayChecker::class.java.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
		)
	}

	suspend fun runOverlayCheck(activity: Activity): RewardAdResult {
		if (ConnectionCheck.isAvailable()) {
			logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			val loader = helper
			val placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
			return withContext(
				Dispatchers.Main,
				RewardAdShowCoroutine(null, loader, activity, placement, false, false, null)
			)
		}
		return RewardAdResult()
	}

	suspend fun checkOverlayPermission() {
		if (ConnectionCheck.isAvailable()) {
			val currentActivity = ActivityTracker.currentActivity() ?: return
			runOverlayCheck(currentActivity)

			val currentActivity2 = ActivityTracker.currentActivity() ?: return
			runOverlayCheck(currentActivity2)
		}
	}
}
