/*
 * Copies a ValueAnimator's integer value into the progress percent text and the progress bar. Type
 * 0 and every other type update the same two views in the same way.
 */
package app.batteryhealth.overlay

import android.animation.ValueAnimator

class ProgressUpdateListener(private val activity: BatteryHealthBaseActivity, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (type) {
            0 -> {
                // The animatedValue cast means the animator must be built with ofInt; a float
                // animator would throw ClassCastException. Example: the value 42 shows "42%" and
                // sets the bar to 42.
                val progress = animation.animatedValue as Int
                val binding = activity.binding
                val binding2 = activity.binding
                binding.tvProgressPercent.text = "$progress%"
                binding2.progressBar.progress = progress
            }
            else -> {
                val progress = animation.animatedValue as Int
                val binding = activity.binding
                val binding2 = activity.binding
                binding.tvProgressPercent.text = "$progress%"  // 格式化显示进度文本
                // 更新进度条进度
                binding2.progressBar.progress = progress
            }
        }

    }
}
