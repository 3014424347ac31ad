/*
 * Moves the optimize progress bar from 0 to 100 in 2-point steps every 30 ms, which is 50 steps
 * and about 1.5 seconds. It then stops the icon animation, waits 500 ms, hides the progress area,
 * shows the fixed-risk count and calls openDetailAndFinish. The scope parameter is not used.
 */
package app.scan.listeners

import android.view.View
import com.lorroza.htgl.module.ui.aq.bingdu.OptimizeResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OptimizeProgressCoroutine(private val activity: OptimizeResultActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Advances the progress in steps of 2 until it reaches 100%
        var progress = 0
        while (progress < 100) {
            delay(30)
            progress = minOf(progress + 2, 100)
            activity.binding.progressBar.progress = progress
            activity.binding.progressText.text = "$progress%"
        }
        activity.binding.icon.clearAnimation()
        delay(500)
        activity.binding.progressLayout.visibility = View.GONE
        activity.binding.resultText.text = "已修复${activity.riskCount}项风险问题"
        activity.openDetailAndFinish()
    }
}
