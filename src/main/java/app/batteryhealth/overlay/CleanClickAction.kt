package app.batteryhealth.overlay

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.lorroza.htgl.R
import com.lorroza.htgl.module.ui.home.CleanJiangwenAnimaActivity
import kotlinx.coroutines.launch

/**
 * Click handler for the result button. Mode 0 closes the screen; any other mode runs the cooling
 * sequence.
 */
class CleanClickAction(
    private val target: BatteryHealthBaseActivity,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                target.finish()
            }
            else -> {
                // Non-zero modes require a CleanJiangwenAnimaActivity; any other BatteryHealthBaseActivity
                // throws ClassCastException.
                val activity = target as CleanJiangwenAnimaActivity
                val binding = activity.binding
                val binding2 = activity.binding
                // Returns from the result panel to the progress panel before restarting progress.
                binding.layoutProgress.setVisibility(0)
                binding2.layoutResult.setVisibility(8)
                val binding3 = activity.binding
                binding3.layoutProgress.setBackgroundResource(R.drawable.bg_clean_board_orange)
                val binding4 = activity.binding
                val resourceId = R.drawable.jwjc
                binding4.ivProgress.setImageResource(resourceId)
                val binding5 = activity.binding
                binding5.tvProgressTitle.text = "手机降温中…"
                // Counts 0 to 100 linearly over durationMillis. ofInt is required by
                // ProgressUpdateListener's Int cast.
                val animator = ValueAnimator.ofInt(0, 100).apply {
                    duration = activity.durationMillis
                    this.interpolator = LinearInterpolator()
                    addUpdateListener(ProgressUpdateListener(activity, 1))
                }
                animator.start()
                // Runs alongside the animator and is not awaited. lifecycleScope cancels it if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    CoolingCoroutine(activity).cool()
                }
                val binding7 = activity.binding
                val binding8 = activity.binding
                val binding9 = activity.binding
                val binding10 = activity.binding
                val binding11 = activity.binding
                val binding12 = activity.binding
                val binding13 = activity.binding
                val binding14 = activity.binding
                val binding15 = activity.binding
                val binding16 = activity.binding
                val binding17 = activity.binding
                val binding18 = activity.binding
                // Hides all four item rows (name, size, frame view). cool() still writes their
                // size text.
                binding7.tvItemName1.visibility = View.GONE
                binding8.tvItemSize1.visibility = View.GONE
                binding9.ivItemAnim1.visibility = View.GONE
                binding10.tvItemName2.visibility = View.GONE
                binding11.tvItemSize2.visibility = View.GONE
                binding12.ivItemAnim2.visibility = View.GONE
                binding13.tvItemName3.visibility = View.GONE
                binding14.tvItemSize3.visibility = View.GONE
                binding15.ivItemAnim3.visibility = View.GONE
                binding16.tvItemName4.visibility = View.GONE
                binding17.tvItemSize4.visibility = View.GONE
                binding18.ivItemAnim4.visibility = View.GONE
            }
        }
    }
}
