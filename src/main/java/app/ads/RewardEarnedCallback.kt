/*
 * Copies the reward event's details into the shared result and sets rewardSuccess. It does not
 * resume the coroutine, so the close callback must fire later to deliver them.
 */
package app.ads

class RewardEarnedCallback(
    private val type: Int,
    private val callback: ((String) -> Unit)?,
    private val result: RewardAdResult
) : (Map<String, Any?>) -> Unit {
    override fun invoke(map: Map<String, Any?>) {
        // This is a hard cast: a missing or non-Double ecpm throws here, before any field of the
        // result is changed.
        val ecpm = map["ecpm"] as Double
        val showId = map["showId"] as? String ?: ""
        val encEcpmInfo = map["encEcpmInfo"] as? String ?: ""
        val secretId = map["secretId"] as? Int
        val usdChangeToRmbRate = map["usdChangeToRmbRate"] as? Double
        val prefix = if (type == 0) "showRewardAdByAuto" else "showRewardAdByRealTime"
        callback?.invoke("$prefix, onReward, ecpm:$ecpm, showId:$showId, encEcpmInfo:$encEcpmInfo, secretId:$secretId, usdChangeToRmbRate:$usdChangeToRmbRate")
        result.ecpm = ecpm
        result.showId = showId
        result.encEcpmInfo = encEcpmInfo
        result.secretId = secretId
        result.usdChangeToRmbRate = usdChangeToRmbRate
        result.rewardSuccess = true
    }
}
