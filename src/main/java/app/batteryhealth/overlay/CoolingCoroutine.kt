package app.batteryhealth.overlay

import click.ClickBinder
import com.lorroza.htgl.R
import frameanim.AnimatorRegistry
import kotlinx.coroutines.delay

class CoolingCoroutine(private val activity: BatteryHealthBaseActivity) {
    suspend fun cool() {
        // Each item's size reads "0MB" once its frame animation call returns, in order 1 to 4.
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim1, activity.intervalMillis, R.array.trash_animate)
        val binding = activity.binding
        binding.tvItemSize1.text = "0MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim2, activity.intervalMillis, R.array.trash_animate)
        val binding2 = activity.binding
        binding2.tvItemSize2.text = "0MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim3, activity.intervalMillis, R.array.trash_animate)
        val binding3 = activity.binding
        binding3.tvItemSize3.text = "0MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim4, activity.intervalMillis, R.array.trash_animate)
        val binding4 = activity.binding
        binding4.tvItemSize4.text = "0MB"
        // Holds the final item state for one second before switching panels.
        delay(1000)
        val binding5 = activity.binding
        // 8 is View.GONE and 0 is View.VISIBLE: the progress panel is swapped for the result
        // panel.
        binding5.layoutProgress.setVisibility(8)
        val binding6 = activity.binding
        binding6.layoutResult.setVisibility(0)
        val binding7 = activity.binding
        binding7.layoutResult.setBackgroundResource(R.drawable.bg_clean_board_green)
        val binding8 = activity.binding
        val resourceId = R.drawable.trash_success
        binding8.ivResult.setImageResource(resourceId)
        val binding9 = activity.binding
        binding9.tvResultTitle.text = "持续降温中"
        val binding10 = activity.binding
        binding10.tvResultDesc.text = "成功释放${activity.randomSum}MB垃圾"
        val binding11 = activity.binding
        binding11.tvResultAction.text = "关闭"
        val binding12 = activity.binding
        // Mode 0 makes the result button finish the activity.
        ClickBinder.bind(binding12.tvResultAction, CleanClickAction(activity, 0))
    }
}
