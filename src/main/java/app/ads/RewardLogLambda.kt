/*
 * Sends a fixed log line through the optional callback: play start for type 0 or 1, and play
 * failure for any other type.
 */
package app.ads

class RewardLogLambda(
    private val type: Int,
    private val callback: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val message = when (type) {
            0 -> "showRewardAdByAuto, onRewardedVideoAdPlayStart"
            1 -> "showRewardAdByRealTime, onRewardedVideoAdPlayStart"
            else -> "showRewardAdByRealTime, onRewardedVideoAdPlayFailed"
        }
        callback?.invoke(message)
    }
}
