package app.init

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.RewardAdResult
import app.ads.showRewardAdCoroutine
import app.lifecycle.ActivityTracker
import network.ConnectionCheck
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OverlayChecker {

	var running = false

	private val homeKeys by lazy(HomeKeysProvider)

	private val mainHandler = Handler(Looper.getMainLooper())

	val mainScope by lazy(MainScopeFactory)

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
			return withContext(Dispatchers.Main) {
				loader.showRewardAdCoroutine(null, activity, placement, false, false)
			}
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
