package app.batteryhealth.overlay

import click.ClickBinder
import com.lorroza.htgl.R
import frameanim.AnimatorRegistry
import kotlinx.coroutines.delay

class HighTempWarningCoroutine(private val activity: BatteryHealthBaseActivity) {
    suspend fun warn() {
        // Each item size is set right after its animation call, from randomValues entries 0 to 3.
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim1, activity.intervalMillis, 2131689537)
        val binding = activity.binding
        val list = activity.randomValues
        // randomValues needs at least four entries, or get throws. toInt drops any fraction before
        // "MB".
        binding.tvItemSize1.text = "${list.get(0).toInt()}MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim2, activity.intervalMillis, 2131689537)
        val binding2 = activity.binding
        val list2 = activity.randomValues
        binding2.tvItemSize2.text = "${list2.get(1).toInt()}MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim3, activity.intervalMillis, 2131689537)
        val binding3 = activity.binding
        val list3 = activity.randomValues
        binding3.tvItemSize3.text = "${list3.get(2).toInt()}MB"
        AnimatorRegistry.playFrames(activity.binding.ivItemAnim4, activity.intervalMillis, 2131689537)
        val binding4 = activity.binding
        val list4 = activity.randomValues
        binding4.tvItemSize4.text = "${list4.get(3).toInt()}MB"
        delay(1000)

        // 切换到结果面板
        val totalKB = activity.randomSum
        val binding5 = activity.binding
        // GONE for the progress panel, VISIBLE for the result panel.
        binding5.layoutProgress.setVisibility(8)
        val binding6 = activity.binding
        binding6.layoutResult.setVisibility(0)
        val binding7 = activity.binding
        val resourceId = R.drawable.trash_waring
        binding7.ivResult.setImageResource(resourceId)
        val binding8 = activity.binding
        binding8.tvResultTitle.text = "高温影响手机正常使用"
        val binding9 = activity.binding
        binding9.tvResultDesc.text = "残留垃圾${totalKB}MB"
        val binding10 = activity.binding
        // Mode 1 makes the result button restart the cooling flow in CleanClickAction.
        ClickBinder.bind(binding10.tvResultAction, CleanClickAction(activity, 1))
    }
}
