/*
 * Shows a vertical list of apps with a letter index bar beside it. createBinding inflates the
 * layout and checks its three required views before building a RecyclerBinding. onCreate then
 * gives the list the lazily built index adapter and a vertical LinearLayoutManager, hands the
 * index bar an AddAppActivityCallback, and starts AppListUpdater in a coroutine. The index bar
 * reaches back into this activity through that callback to read sectionPositions and scroll the
 * list.
 */
package com.lorroza.htgl.module.ui.home

import adapter.AdapterBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.applist.AppListAdapter
import app.base.ViewBindingActivity
import com.lorroza.htgl.module.ui.home.custom.SideIndexBar
import app.core.DispatchLambda
import databinding.RecyclerBinding
import kotlinx.coroutines.launch
import app.lifecycle.ScreenLevel
import app.batteryhealth.overlay.AddAppActivityCallback
import app.batteryhealth.overlay.AddAppAdapter
import app.batteryhealth.overlay.AddAppToDeskLambda
import app.batteryhealth.overlay.AppListUpdater
import ui.toolbar2.ContentViewHelper
import ui.toolbar.ToolbarSetup

@ScreenLevel(level = 2)
class AddAppActivity : ViewBindingActivity() {
    /**
     * Maps an index letter such as "A" to the list position where its section starts. SideIndexBar
     * scrolls only for letters found here, and LinkedHashMap keeps them in insertion order.
     */
    val sectionPositions = LinkedHashMap<String, Int>()
    val appItemBinder = AddAppAdapter(AddAppToDeskLambda(this))
    val sectionTitleBinder = AppListAdapter(this)
    val indexAdapter by lazy { DispatchLambda(10, this).invoke() as AdapterBuilder }

    override fun getTopView() = ContentViewHelper.setup(this, ToolbarSetup("应用列表", true, false, this, 1))

    override fun createBinding(): ViewBinding {
        val view = LayoutInflater.from(this).inflate(2131558429, null, false)
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing. The third view is only checked and is not kept in the binding.
        var id = 2131362336
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362336)
        if (recyclerView != null) {
            id = 2131362385
            val indexBar = ViewBindings.findChildViewById<SideIndexBar>(view, 2131362385)
            if (indexBar != null) {
                id = 2131362504
                if (ViewBindings.findChildViewById<TextView>(view, 2131362504) != null) {
                    return RecyclerBinding(view as RelativeLayout, recyclerView, indexBar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (binding as RecyclerBinding).recyclerView.apply {
            // The lazy delegate creates indexAdapter on this first access.
            adapter = indexAdapter
            layoutManager = LinearLayoutManager(this@AddAppActivity)
        }


        (binding as RecyclerBinding).indexBar.listener = AddAppActivityCallback(this)

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { AppListUpdater(this@AddAppActivity).update() }
    }
}
