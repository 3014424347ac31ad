/*
 * Click action for the result button. Mode 0 finishes the activity. Any other mode turns the panel
 * back into a progress board and runs a 0 to 100 animator over durationMillis that drives
 * ProgressUpdateListener(type 1). It also launches CoolingCoroutine in the activity's lifecycle
 * scope and hides the four item rows. HighTempWarningCoroutine binds mode 1, and CoolingCoroutine
 * binds mode 0 once cooling ends.
 */
package app.batteryhealth.overlay

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.lorroza.htgl.R
import com.lorroza.htgl.module.ui.home.CleanJiangwenAnimaActivity
import frameanim.AnimatorRegistry
import kotlinx.coroutines.launch

/**
 * Implements (View) -> Unit so that an instance can be handed directly to ClickBinder.bind.
 */
class CleanClickAction(
    private val target: BatteryHealthBaseActivity,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // Mode 0 is the final "close" step after cooling.
                target.finish()
            }
            else -> {
                // Non-zero modes require a CleanJiangwenAnimaActivity; any other BatteryHealthBaseActivity
                // throws ClassCastException.
                val activity = target as CleanJiangwenAnimaActivity
                val binding = activity.binding
                binding.layoutProgress.visibility = View.VISIBLE
                binding.layoutResult.visibility = View.GONE
                binding.layoutProgress.setBackgroundResource(R.drawable.bg_clean_board_orange)
                binding.ivProgress.setImageResource(R.drawable.jwjc)
                binding.tvProgressTitle.text = "手机降温中…"
                val animator = ValueAnimator.ofInt(0, 100).apply {
                    duration = activity.durationMillis
                    this.interpolator = LinearInterpolator()
                    // Type 1 makes the listener write the animated value to the percent text and
                    // the progress bar.
                    addUpdateListener(ProgressUpdateListener(activity, 1))
                }
                // Registered like the first progress animator, so that onDestroy cancels it.
                AnimatorRegistry.animators[binding.ivProgress] = animator
                animator.start()
                // The cooling coroutine runs alongside the animator and does not wait for it. Its
                // length comes from playFrames and the 1000 ms delay, not from durationMillis.
                // lifecycleScope cancels it when the activity is destroyed.
                activity.lifecycleScope.launch {
                    CoolingCoroutine(activity).cool()
                }
                binding.tvItemName1.visibility = View.GONE
                binding.tvItemSize1.visibility = View.GONE
                binding.ivItemAnim1.visibility = View.GONE
                binding.tvItemName2.visibility = View.GONE
                binding.tvItemSize2.visibility = View.GONE
                binding.ivItemAnim2.visibility = View.GONE
                binding.tvItemName3.visibility = View.GONE
                binding.tvItemSize3.visibility = View.GONE
                binding.ivItemAnim3.visibility = View.GONE
                binding.tvItemName4.visibility = View.GONE
                binding.tvItemSize4.visibility = View.GONE
                binding.ivItemAnim4.visibility = View.GONE
            }
        }
    }
}
