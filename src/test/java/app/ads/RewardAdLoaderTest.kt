/*
 * Runs RewardAdLoader against a Robolectric activity. A blank placement is not ready, and a
 * reached limit blocks only when the check is asked for. A fallback placement covers a blank one.
 * Only the not-ready and limit cases send a message through the callback.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reward-ad results: blank placement, daily limit, fallback placement, an ad that closes, and the toast for each. */
@RunWith(RobolectricTestRunner::class)
class RewardAdLoaderTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()

    @Test
    fun resultBranches() = runBlocking {
        val blank = RewardAdLoader().showRewardAd(activity, "", false)
        assertTrue(blank.isNotReady)
        assertFalse(blank.rewardSuccess)

        // The last argument true asks for the limit check, which here always reports true, so the
        // result is the limit case with no reward.
        val limited = RewardAdLoader(rewardLimitCheck = { true }).showRewardAd(activity, "p1", true)
        assertTrue(limited.isRewardLimit)
        assertFalse(limited.rewardSuccess)

        // The same always-true check with the last argument false gives a reward, so the limit is
        // not consulted.
        assertTrue(RewardAdLoader(rewardLimitCheck = { true }).showRewardAd(activity, "p1", false).rewardSuccess)
        assertTrue(RewardAdLoader("fallback").showRewardAd(activity, "", false).rewardSuccess)
    }

    @Test
    fun toastsTellWhyThereWasNoReward() = runBlocking {
        val messages = mutableListOf<Any?>()
        val loader = RewardAdLoader(rewardLimitCheck = { true }, callback = { messages += it })
        loader.showRewardAdCoroutine(null, activity, "", false, true)
        loader.showRewardAdCoroutine(null, activity, "p1", true, true)
        loader.showRewardAdCoroutine(null, activity, "p1", false, true)
        // Three calls give two messages: the third call, with the check off, succeeds and adds
        // none.
        assertEquals(listOf("抱歉，广告暂未准备好", "今天你看的视频太多啦，\n明天再来吧~"), messages)
    }
}
