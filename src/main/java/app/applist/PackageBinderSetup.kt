/*
 * Registers a package-row AppListAdapter for PackageInfo items, passing the fragment's category as
 * its source. The category value is read when invoke runs, so later changes to it don't reach that
 * adapter.
 */
package app.applist

import android.content.pm.PackageInfo
import adapter.AdapterBuilder

class PackageBinderSetup(
  private val entry: AppListFragment,
) : Function1<AdapterBuilder, Unit> {
  override fun invoke(p1: AdapterBuilder) {
    p1.bind(
      PackageInfo::class.java,
      AppListAdapter(AppListAdapter.Companion.APP_ITEM_TYPE,entry.category)
    )
  }
}
