/*
 * Runs when a rewarded ad closes or fails to show. It marks the shared result by type: 1 means the
 * show failed, and 0 or any other code means the ad closed. It then resumes the waiting coroutine
 * with that result.
 */
package app.ads

import kotlin.coroutines.resume

class RewardCloseCallback(
    private val type: Int,
    private val callback: ((String) -> Unit)?,
    private val result: RewardAdResult,
    private val continuation: kotlinx.coroutines.CancellableContinuation<RewardAdResult>
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                callback?.invoke("showRewardAdByAuto, onRewardedVideoAdClosed")
                result.rewardClose = true
            }
            1 -> {
                callback?.invoke("showRewardAdByRealTime, onRewardedVideoAdFailed")
                result.isNotReady = true
            }
            else -> {
                callback?.invoke("showRewardAdByRealTime, onRewardedVideoAdClosed")
                result.rewardClose = true
            }
        }
        // Resuming a continuation that was already resumed throws, so the error is caught and
        // printed here rather than passed to the caller.
        runCatching { continuation.resume(result) }.onFailure { it.printStackTrace() }
    }
}
