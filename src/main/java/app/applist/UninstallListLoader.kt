/*
 * Loads installed packages once, then builds two AppListFragment pages, user first and system
 * second, whose titles carry the counts. For example, 12 user apps gives the title "用户应用(12)". The
 * pager adapter's items are replaced and it is notified, then includeBar is hidden. Each page
 * still loads its own list on its first resume, because only the counts are used here.
 */
package app.applist

import android.view.View
import com.lorroza.htgl.module.ui.aq.home.CleanUninstallActivity
import data.apps.InstalledPackagesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UninstallListLoader(
  private val activity: CleanUninstallActivity,
) {

  suspend fun load() {
    val allApps = withContext(Dispatchers.IO) {
      InstalledPackagesLoader(activity).load()
    }
    val systemApps  = allApps["system"] ?: emptyList()
    val userApps    = allApps["user"] ?: emptyList()

    val firstPage =
        ("用户应用(${userApps.size})") to  AppListFragment().apply { category = "user" }
    val secondPage = ("系统应用(${systemApps.size})")to AppListFragment().apply { category = "system" }
    val pages = listOf(firstPage, secondPage)

    (activity.pagerAdapter as AppPagerAdapter).items = pages
    (activity.pagerAdapter as AppPagerAdapter).notifyDataSetChanged()
    activity.binding.includeBar.root.visibility = View.GONE
  }
}
