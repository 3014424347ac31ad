/*
 * Loads the installed-package map on the IO dispatcher and submits one list to the fragment's
 * adapter. A category of "user" selects user apps, any other category selects system apps, and a
 * missing key gives an empty list. Clearing loading afterwards makes later resumes skip this full
 * refresh.
 */
package app.applist

import data.apps.InstalledPackagesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListRefresher(
  private val fragment: AppListFragment,
) {

  suspend fun refresh() {
    val context = fragment.requireContext()
    val appMap = withContext(Dispatchers.IO) {
      InstalledPackagesLoader(context).load()
    }
    val userApps = appMap["user"] ?: emptyList()
    val systemApps = appMap["system"] ?: emptyList()

    val target =
      if (fragment.category == "user") userApps else systemApps
    fragment.adapter.submitList(target)
    fragment.loading = false
  }
}
