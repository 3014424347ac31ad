/*
 * Raises the progress text by one every 100 ms until it reads 100, about ten seconds in all.
 */
package app.ui

import com.lorroza.htgl.module.ui.aq.security.BingduUpdateActivity
import kotlinx.coroutines.delay

internal suspend fun BingduUpdateActivity.animateUpdateProgress() {
    var progress = 0
    while (progress < 100) {
        delay(100)
        progress = (progress + 1).coerceAtMost(100)
        binding.tvProgress.text = progress.toString()
    }
}
