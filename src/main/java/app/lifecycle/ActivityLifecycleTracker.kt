package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import network.ConnectionCheck
import tasks.HandlerTask
import sdk.WeatherSDK

/**
 * Tracks the resumed activity in ActivityTracker.currentActivity and counts returns from a level
 * 2 screen to a level 1 screen.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val oldActivity = ActivityTracker.currentActivity
        ActivityTracker.currentActivity = activity
        // Level comes from ScreenLevel; activities without it count as -1.
        val level = activity.javaClass.getAnnotation(ScreenLevel::class.java)?.level ?: -1
        val prevLevel = oldActivity?.javaClass?.getAnnotation(ScreenLevel::class.java)?.level ?: -1
        if (prevLevel == 2 && level == 1) {
            val count = ActivityTracker.resumeCount + 1
            ActivityTracker.resumeCount = count
            // This runs from the second such return on, and the count is never reset here. When
            // connected, all pending work on the ad handler is dropped and HandlerTask(2) is
            // posted at once.
            if (count >= 2) {
                // Throws if the SDK holder has no home ad manager.
                WeatherSDK.homeAdManager
                    ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
                if (ConnectionCheck.isConnected()) {
                    val handler = (WeatherSDK.homeAdManager
                        ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")).mainHandler
                    if (ConnectionCheck.isConnected()) {
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(HandlerTask(2, handler), 0L)
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only if the destroyed activity is still current, so a newer resumed activity is
        // kept.
        if (ActivityTracker.currentActivity == activity) {
            ActivityTracker.currentActivity = null
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {

    }
}
