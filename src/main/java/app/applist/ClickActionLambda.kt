/*
 * Click callback whose behavior is set by mode. Mode 0 uninstalls the package held in second, and
 * mode 1 opens its system app-details page; both use first as the AppListAdapter for context and
 * ignore the click argument. Any other mode treats the argument as a Boolean: true sets
 * userClickProtocol and runs first, while false runs second.
 */
package app.applist

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import data.apps.AppScanHelper
import app.prefs.UserPrefs as AppPrefs

class ClickActionLambda(
  private val mode: Int,
  private val first: Any?,
  private val second: Any?,
) : (Any?) -> Unit {

  /**
   * Reorders the arguments to mode 1, with the adapter as first and info as second.
   */
  constructor(info: PackageInfo, adapter: AppListAdapter) : this(1, adapter, info)

  private fun handlePackage() {
    when (mode) {
      0 -> {
        // 卸载应用
        AppScanHelper.uninstall((first as AppListAdapter).context, (second as PackageInfo).packageName)
      }
      else -> {
        // 跳转到应用详情页
        val intent = Intent(
          Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
          Uri.parse("package:${(second as PackageInfo).packageName}")
        )
        (first as AppListAdapter).context.startActivity(intent)
      }
    }
  }

  override fun invoke(p1: Any?) {
    when (mode) {
      0, 1 -> handlePackage()
      else -> if (p1 as Boolean) {
        AppPrefs.userClickProtocol = true
        (first as Function0<*>).invoke()
      } else {
        (second as Function0<*>).invoke()
      }
    }
  }
}
