/*
 * Runs the high-temperature warning pass. It plays frames on each of the four item image views in
 * turn and fills the rows from randomValues[0] through randomValues[3]. After one second it shows
 * the result panel with a warning that reports randomSum as residual junk. Its action button
 * starts cooling through CleanClickAction mode 1.
 */
package app.batteryhealth.overlay

import android.view.View
import click.ClickBinder
import com.lorroza.htgl.R
import frameanim.AnimatorRegistry
import kotlinx.coroutines.delay

class HighTempWarningCoroutine(private val activity: BatteryHealthBaseActivity) {
    suspend fun warn() {
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim1, activity.intervalMillis, 2131689537)
        val binding = activity.binding
        val list = activity.randomValues
        // randomValues needs at least four entries, or get throws.
        binding.tvItemSize1.text = "${list[0]}MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim2, activity.intervalMillis, 2131689537)
        binding.tvItemSize2.text = "${list[1]}MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim3, activity.intervalMillis, 2131689537)
        binding.tvItemSize3.text = "${list[2]}MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim4, activity.intervalMillis, 2131689537)
        binding.tvItemSize4.text = "${list[3]}MB"
        delay(1000)

        // 切换到结果面板
        val totalMB = activity.randomSum
        binding.layoutProgress.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE
        binding.ivResult.setImageResource(R.drawable.trash_waring)
        binding.tvResultTitle.text = "高温影响手机正常使用"
        binding.tvResultDesc.text = "残留垃圾${totalMB}MB"
        // Mode 1 leads to CoolingCoroutine, whose own button then uses mode 0.
        ClickBinder.bind(binding.tvResultAction, CleanClickAction(activity, 1))
    }
}
