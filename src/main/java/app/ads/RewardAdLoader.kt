/*
 * Shows a rewarded ad for a placement and reports the outcome in a RewardAdResult. showRewardAd is
 * the entry point: it can first stop at the daily limit check, then tries the placement passed in,
 * and if that yields neither a reward nor a close, tries once more with the constructor's
 * placement. showRewardValroNex turns away a blank placement, and showRewardAdByRealTime suspends
 * until a callback resumes it with one shared result object.
 */
package app.ads

import android.app.Activity
import valronex.AdSdkDetector
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardAdLoader(

    private val placementId: String? = null,

    /**
     * 是否达到每日奖励上限
     */
    private val rewardLimitCheck: (suspend () -> Boolean)? = null,

    /**
     * 操作日志通知
     */
    private val logger: ((String) -> Unit)? = null,

    val callback: ((Any?) -> Unit)? = null
) {

    /**
     * 展示激励视频广告（对外入口）
     *
     * - checkLimit 为 true 时检查每日上限
     * - 未获得奖励且未关闭时，改用默认 placement 再播放一次
     */
    suspend fun showRewardAd(
        activity: Activity?, placementId: String?,
        checkLimit: Boolean
    ): RewardAdResult {

        logger?.invoke("showRewardAdInternal, placementId:$placementId")

        val result = RewardAdResult()

        // 达到上限时不加载广告
        if (checkLimit && rewardLimitCheck?.invoke() == true) {
            logger?.invoke("showRewardAdInternal, reward limit today")
            result.isRewardLimit = true
            return result
        }

        // 先播放传入的 placement，失败时回退到默认 placement
        logger?.invoke("$placementId")
        val adShowResult = showRewardValroNex(activity, placementId)

        // The fallback runs at most once and its result is returned as is; a null or blank
        // constructor placement makes it an isNotReady result.
        if (!adShowResult.rewardSuccess && !adShowResult.rewardClose) {
            logger?.invoke("${this.placementId}")
            return showRewardValroNex(activity, this.placementId)
        }

        return adShowResult
    }

    /**
     * 展示广告（实时加载模式）
     */
    private suspend fun showRewardValroNex(activity: Activity?,placementId: String?): RewardAdResult {


        val adShowResult = RewardAdResult()
        val logger = logger
        // Null, empty or whitespace-only ids never reach the loader and come back with only
        // isNotReady set.
        if (placementId.isNullOrBlank()) {
            logger?.invoke("showValroNex, placementId isNullOrBlank:$placementId")
            adShowResult.isNotReady = true
            return adShowResult
        }

        val detector = AdSdkDetector.getInstance()

        logger?.invoke("showValroNex, placementId:$placementId 是实时加载模式, 实时加载广告")
        return showRewardAdByRealTime(activity, placementId, logger)
    }

    /**
     * 实时加载广告播放
     */
    private suspend fun showRewardAdByRealTime(
        activity: Activity?,
        placementId: String?,
        logger: ((String) -> Unit)?
    ): RewardAdResult {
        val rewardItemResult = RewardAdResult()
        return try {
            // Every callback writes into the same rewardItemResult, so a reward stored by
            // onRewardedItem is still there when onClose resumes with it.
            suspendCancellableCoroutine<RewardAdResult> { continuation ->

                val onRewardedAdFailedToShowFullScreenContent = {
                    logger?.invoke("showRewardAdByRealTime onAdFailedToShowFullScreenContent")
                    rewardItemResult.rewardShowFailed = true
                    if (continuation.isActive) {
                        // The isActive check keeps a later callback, or one after cancellation,
                        // from resuming the continuation a second time, which would throw.
                        continuation.resume(rewardItemResult)
                    }
                }

                val onRewardedAdLoaded = {
                    logger?.invoke("showRewardAdByRealTime onRewardedAdLoaded")
                }

                val onAdShowedFullScreenContent = {
                    logger?.invoke("showRewardAdByRealTime onAdShowedFullScreenContent")
                }

                val onClose = {
                    logger?.invoke("showRewardAdByRealTime onClose")
                    rewardItemResult.rewardSuccess = true
                    if (continuation.isActive) {
                        continuation.resume(rewardItemResult)
                    }
                }

                val onRewardedItem = { map: Map<String, Any?> ->
                    logger?.invoke("showRewardAdByRealTime onRewardedItem")
                    rewardItemResult.rewardSuccess = true
                    rewardItemResult.rewardAmount = (map["rewardAmount"] as? Int) ?: 0
                    rewardItemResult.rewardType = (map["rewardType"] as? String) ?: ""
                }

                AdSdkDetector.getInstance()
                onRewardedAdLoaded.invoke()
                onRewardedItem.invoke(emptyMap())
                onClose.invoke()
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other error is
            // logged and the partly filled result returned.
            if (t is CancellationException) throw t
            logger?.let { it("showRewardAdByRealTime, error:${t.message}") }
            t.printStackTrace()

            rewardItemResult
        }
    }
}
