/*
 * Holds the outcome of one rewarded-ad show: reward and revenue details set when a reward is
 * earned, plus flags for limits, readiness, closing and failure.
 */
package app.ads

data class RewardAdResult(
    var rewardSuccess: Boolean = false,
    var ecpm: Double? = null,
    var showId: String? = null,
    var encEcpmInfo: String? = null,
    var secretId: Int? = null,
    var usdChangeToRmbRate: Double? = null,
    var isRewardLimit: Boolean = false,
    var isNotReady: Boolean = false,
    var rewardClose: Boolean = false,
    var rewardShowFailed: Boolean = false,
    var rewardAmount: Int = 0,
    var rewardType: String = "",
)
