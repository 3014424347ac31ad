/*
 * Waits ten seconds, then opens the detail screen with the update's fixed titles and finishes this
 * activity, which removes it from the back stack.
 */
package app.ui

import android.content.Intent
import com.lorroza.htgl.module.ui.aq.security.BingduUpdateActivity
import com.lorroza.htgl.module.ui.aq.security.TestResultDetailActivity
import kotlinx.coroutines.delay

internal suspend fun BingduUpdateActivity.navigateToUpdateDetail() {
    delay(10_000)
    startActivity(Intent(this, TestResultDetailActivity::class.java).apply {
        putExtra("TITLE", "病毒库更新")
        putExtra("extra_title", "病毒库已升级完成")
        putExtra("extra_sub", "定时升级，保护手机安全")
    })
    finish()
}
