/*
 * Shows a rewarded ad, keeping an optional loading view visible while the call runs, then sends at
 * most one user message through the loader's callback.
 */
package app.ads

import android.app.Activity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

suspend fun RewardAdLoader.showRewardAdCoroutine(
    loadingView: View?,
    activity: Activity, posId: String, checkLimit: Boolean, isEnableToast: Boolean
): RewardAdResult {
    loadingView?.isVisible = true
    val ret = showRewardAd(activity, posId, checkLimit)
    loadingView?.isGone = true

    if (isEnableToast) {
        // The order matters: a limit hit wins over not-ready, which wins over no reward, and a
        // successful reward sends no message.
        when {
            ret.isRewardLimit -> callback?.invoke("今天你看的视频太多啦，\n明天再来吧~")
            ret.isNotReady -> callback?.invoke("抱歉，广告暂未准备好")
            !ret.rewardSuccess -> callback?.invoke("观看完整视频才能获得奖励哦~")
        }
    }

    return ret
}
