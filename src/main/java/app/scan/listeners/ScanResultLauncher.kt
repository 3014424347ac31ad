/*
 * Runs the privacy, virus and network scans in that order, then routes on the combined finding
 * count. With no findings it sets RESULT_OK, opens the detail page with a zero-risk message and
 * finishes. Otherwise it passes every finding list to ScanResultActivity, which it starts for a
 * result with request code 100.
 */
package app.scan.listeners

import android.app.Activity
import android.content.Intent
import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity
import com.lorroza.htgl.module.ui.aq.bingdu.SdcsActivity
import com.lorroza.htgl.module.ui.aq.security.TestResultDetailActivity

class ScanResultLauncher(
  private val activity: SdcsActivity,
) {

  suspend fun execute() {

    activity.scanPrivacy()
    activity.scanVirus()
    activity.scanNetwork()

    // For example, 2 privacy, 0 network and 1 virus finding give a total of 3. An empty virusFound
    // adds 0, which equals its size anyway.
    val total = activity.privacyFound.size +
        activity.networkFound.size +
        (if (activity.virusFound.isNotEmpty()) activity.virusFound.size else 0)

    if (total == 0) {
      // The result is set before finish so that the calling activity receives RESULT_OK.
      activity.setResult(Activity.RESULT_OK)
      activity.startActivity(Intent(activity, TestResultDetailActivity::class.java).apply {
        putExtra("extra_title", "已修复0项风险问题")
        putExtra("extra_sub", "防御保护已经开启")
      })
      activity.finish()
    } else {
      val intent = Intent(activity, ScanResultActivity::class.java).apply {
        putStringArrayListExtra("privacy_risks", ArrayList(activity.privacyFound))
        putStringArrayListExtra("network_risks", ArrayList(activity.networkFound))
        putStringArrayListExtra("app_names", ArrayList(activity.virusFound))
        putStringArrayListExtra("app_packages", ArrayList(activity.scanResults))
        putExtra("total_risks", total)
      }
      activity.startActivityForResult(intent, 100)
    }
  }
}
