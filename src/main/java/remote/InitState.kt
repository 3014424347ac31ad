/*
 * Fetches the remote config over HTTP and merges it into RemoteConfigStore's values. fetch starts
 * a coroutine on the main thread, runs load on an IO thread, and merges only a successful
 * response. The values are then read by totalOpen and other callers. The loaded flag lets later
 * calls skip the network unless force is set.
 */
package remote

import app.config.RemoteConfigStore
import app.core.BaseApp
import app.headers.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import device.Logger
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The remote config: fetched from the config host (with the app's headers) over the defaults in
 * RemoteConfigStore; [store] reads the report switches from it.
 */
object InitState {
    /**
     * The scope runs on Main, so onDone and the loaded flag are always handled on the main thread.
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Built on the first fetch, with HeaderInterceptor adding the app's headers to every request.
     */
    val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(HeaderInterceptor).build() }

    val store = RemoteConfigStore

    /**
     * Set only after a successful merge, so a failed fetch is tried again on the next call.
     */
    private var loaded = false

    /** Fetches the config unless it was loaded already (or [force]), then calls [onDone] with or without it. */
    fun fetch(force: Boolean, onDone: (Any?) -> Any?) {
        scope.launch {
            if (force || !loaded) {
                runCatching { withContext(Dispatchers.IO) { load() } }
                    .onSuccess {
                        // Keys in the response replace the existing values, and keys it lacks keep
                        // their earlier values.
                        RemoteConfigStore.getValues().putAll(it)
                        loaded = true
                    }
                    .onFailure { Logger.log("config fetch failed: $it") }
            }
            // Always called with null, whether the fetch succeeded, failed or was skipped.
            onDone(null)
        }
    }

    private fun load(): Map<String, Any?> {
        val appConfig = BaseApp.instance.getAppConfig()
        // Adds the config code as the code query parameter. A malformed configHost makes toHttpUrl
        // throw, which runCatching turns into the failure path.
        val url = appConfig.configHost.toHttpUrl().newBuilder().addQueryParameter("code", appConfig.configCode).build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("config HTTP ${response.code}")
            return Gson().fromJson(response.body!!.string(), object : TypeToken<Map<String, Any?>>() {}.type)
        }
    }

    /** The master switch "total_open" of the config. */
    fun totalOpen(): Boolean {
        val value = RemoteConfigStore.getValues()["total_open"]
        // True only for a boolean true, or a value that RemoteConfigStore.toInt gives as 1. This
        // matters because Gson reads JSON numbers as Double, so 1 arrives as 1.0.
        return value == true || RemoteConfigStore.toInt(value) == 1
    }
}
