/*
 * After ten seconds, stops the icon animation, opens the detail screen with fixed title texts and
 * finishes this activity so that back does not return to it.
 */
package app.ui

import android.content.Intent
import com.lorroza.htgl.module.ui.aq.security.AppResultActivity
import com.lorroza.htgl.module.ui.aq.security.TestResultDetailActivity
import kotlinx.coroutines.delay

internal suspend fun AppResultActivity.navigateToResultDetail() {
    delay(10_000)
    binding.icon.clearAnimation()
    startActivity(Intent(this, TestResultDetailActivity::class.java).apply {
        putExtra("TITLE", "软件体检")
        putExtra("extra_title", "未发现安全风险")
        putExtra("extra_sub", "防御保护已经开启")
    })
    finish()
}
