/*
 * Runs the cooling pass. It plays the trash_animate frames on the four item image views one after
 * another and sets each row's size to 0MB after its playFrames call returns. After a one-second
 * pause it replaces the progress panel with a green result panel that reports randomSum. Finally
 * it binds the action button to CleanClickAction mode 0, so the next tap closes the activity.
 */
package app.batteryhealth.overlay

import android.view.View
import click.ClickBinder
import com.lorroza.htgl.R
import frameanim.AnimatorRegistry
import kotlinx.coroutines.delay

class CoolingCoroutine(private val activity: BatteryHealthBaseActivity) {
    suspend fun cool() {
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim1, activity.intervalMillis, R.array.trash_animate)
        val binding = activity.binding
        binding.tvItemSize1.text = "0MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim2, activity.intervalMillis, R.array.trash_animate)
        binding.tvItemSize2.text = "0MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim3, activity.intervalMillis, R.array.trash_animate)
        binding.tvItemSize3.text = "0MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim4, activity.intervalMillis, R.array.trash_animate)
        binding.tvItemSize4.text = "0MB"
        // The pause keeps the last frame state on screen before the result panel appears.
        delay(1000)
        // The progress panel is swapped for the result panel.
        binding.layoutProgress.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE
        binding.layoutResult.setBackgroundResource(R.drawable.bg_clean_board_green)
        binding.ivResult.setImageResource(R.drawable.trash_success)
        binding.tvResultTitle.text = "持续降温中"
        binding.tvResultDesc.text = "成功释放${activity.randomSum}MB垃圾"
        binding.tvResultAction.text = "关闭"
        // Mode 0 makes this tap finish the activity instead of starting another cooling pass.
        ClickBinder.bind(binding.tvResultAction, CleanClickAction(activity, 0))
    }
}
