/*
 * onCreate stores this as instance, copies the subclass's app config into the SDK, analytics and
 * header holders, seeds the shared remote-config map with the subclass's defaults and registers
 * two activity callbacks. startInit runs device init on the main-thread scope and then applies the
 * fetched config. ForegroundCallbacks counts started activities to tell a real return from the
 * background, which sends the resume event and may open the splash-ad screen.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import app.config.RemoteConfigStore
import app.events.EventSender
import app.headers.AppEnv
import app.headers.resumeLambda
import app.init.HomeAdManager
import app.init.SourceHolder
import app.lifecycle.ActivityLifecycleTracker
import base.AppContext
import com.bumptech.glide.AppGlobals
import com.lorroza.htgl.Welcow2AdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.WeatherSDK
import splash.SplashBase
import valronex.AdSdkDetector

/**
 * The application: fills the SDK holders, seeds the remote-config defaults and tracks the activities.
 * Device init runs once the user has consented (see [startInit]).
 */
abstract class BaseApp : Application() {
    companion object {
        lateinit var instance: BaseApp
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its other children;
     * everything launched here starts on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Debug builds log the analytics and config steps. */
    val logEnabled: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    abstract fun getRemoteConfig(): Map<*, *>

    abstract fun getAppConfig(): AppConfig

    /** True while the user has not yet accepted the user agreement and privacy policy. */
    abstract fun needsSplash(): Boolean

    /** The bottom tabs of the main screen. */
    abstract fun getPreloadList(): List<*>

    private var startedCount = 0
    private var wentToBackground = false

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        instance = this
        val appConfig = getAppConfig()
        WeatherSDK.homeAdManager = HomeAdManager()
        WeatherSDK.config = appConfig
        WeatherSDK.appId = appConfig.appId
        AppGlobals.sourceHolder = SourceHolder(appConfig)
        EventSender.umengKey = appConfig.umengAppKey
        AppEnv.appId = appConfig.appId
        AppEnv.debug = logEnabled
        @Suppress("UNCHECKED_CAST")
        RemoteConfigStore.getValues().putAll(getRemoteConfig() as Map<String, Any?>)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        registerActivityLifecycleCallbacks(ForegroundCallbacks())
    }

    /** Device ids, analytics and the remote-config fetch; the loaded config is applied by TaskLambda(0). */
    fun startInit() {
        scope.launch {
            DeviceInitCoroutine(this@BaseApp) { TaskLambda(0, this@BaseApp).invoke(null) }.run()
        }
    }

    /** Called once the remote config has been applied. */
    open fun onConfigReady() {
    }

    /**
     * On each return from the background: the "resume" event, and the splash-ad screen unless an ad,
     * the splash or the consent screen is in front.
     */
    private fun onForeground(activity: Activity) {
        scope.launch(block = resumeLambda)
        // needsSplash true means consent is pending, so no ad shows before acceptance; the other
        // checks keep the ad screen from opening over an ad, the splash or itself.
        if (!needsSplash() && !AdSdkDetector.isAdActivity(activity) && activity !is SplashBase &&
            activity !is Welcow2AdActivity
        ) {
            activity.startActivity(Intent(activity, Welcow2AdActivity::class.java))
        }
    }

    /**
     * Example: pressing Home on the main screen drops the count to 0 and sets wentToBackground;
     * reopening starts it with the count at 0, so onForeground runs once. The app's first launch
     * is skipped because wentToBackground starts false.
     */
    private inner class ForegroundCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // The post-increment compares the old count, so only the start that lifts it from 0
            // can qualify.
            if (startedCount++ == 0 && wentToBackground) {
                wentToBackground = false
                onForeground(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // A stop during rotation or another configuration change leaves wentToBackground
            // false, so the recreated activity's start is not taken as a return.
            if (--startedCount == 0 && !activity.isChangingConfigurations) {
                wentToBackground = true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
