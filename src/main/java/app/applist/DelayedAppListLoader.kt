/*
 * Waits 1.5 seconds, reloads installed packages on the IO dispatcher and resubmits only the user
 * list. It ignores the fragment's category and leaves loading untouched.
 */
package app.applist

import data.apps.InstalledPackagesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedAppListLoader(
  private val fragment: AppListFragment,
) {

  suspend fun load() {
    kotlinx.coroutines.delay(1500L)

    val context = fragment.requireContext()
    val appMap = withContext(Dispatchers.IO) {
      InstalledPackagesLoader(context).load()
    }
    val userPkgs = appMap["user"].orEmpty()

    fragment.adapter.submitList(userPkgs)
  }
}
