/*
 * Shows one category of installed packages in a vertical list that is filled asynchronously on
 * resume. The adapter is built lazily through PackageBinderSetup, which reads category at that
 * moment, so category must be set before onViewCreated first touches adapter. The first resume
 * runs a full refresh that clears loading. Later resumes reload only when the category is "user",
 * and only after a delay.
 */
package app.applist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.AppListBinding
import kotlinx.coroutines.launch
import adapter.AdapterBuilder
import app.base.ViewBindingPanelFragment

class AppListFragment : ViewBindingPanelFragment<AppListBinding>() {

  var category: String = ""
  val adapter by lazy { setupAdapter() }
  var loading: Boolean = true

  override fun createBinding() = AppListBinding.inflate(layoutInflater)

  override fun onResume() {
    super.onResume()
    if (loading) {
      lifecycleScope.launch {
        AppListRefresher(this@AppListFragment).refresh()
      }
    } else if (category == "user") {
      lifecycleScope.launch {
        DelayedAppListLoader(this@AppListFragment).load()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@AppListFragment.adapter
    }
  }

  private fun setupAdapter() = AdapterBuilder().apply {
    PackageBinderSetup(this@AppListFragment).invoke(this)
  }
}
