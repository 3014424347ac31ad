/*
 * Shows an app list as a tab strip over a ViewPager. createBinding checks the layout by hand.
 * onCreate sets the title from the type extra, wires the back button, attaches the lazily built
 * pagerAdapter and then starts UninstallListLoader on the lifecycle scope. The adapter must be set
 * on the pager before setupWithViewPager, because TabLayout builds its tabs from the pager's
 * adapter.
 */
package com.lorroza.htgl.module.ui.aq.home

import app.databinding.ActivityCleanUninstallBinding
import app.databinding.IncludeRelativeLayoutBinding
import app.base.ViewBindingActivity
import app.applist.UninstallListLoader
import app.applist.AppPagerAdapter
import app.core.DispatchLambda
import app.core.TaskLambda
import app.lifecycle.ScreenLevel
import click.ClickBinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.launch

@ScreenLevel(level = 2)
class CleanUninstallActivity : ViewBindingActivity() {
    override val binding get() = super.binding as ActivityCleanUninstallBinding

    // Looks up each required view in turn; id holds the one reported when missing.
    override fun createBinding(): ViewBinding {
        val view = LayoutInflater.from(this).inflate(2131558516, null, false)
        var id = 2131361888
        val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131361888)
        if (backButton != null) {
            id = 2131362107
            // Checked only for presence, like the FrameLayout further down. Neither one is kept in
            // the binding.
            if (ViewBindings.findChildViewById<View>(view, 2131362107) != null) {
                id = 2131362201
                val includeView = ViewBindings.findChildViewById<View>(view, 2131362201)
                if (includeView != null) {
                    // The included layout gets its own binding. Its root must be a RelativeLayout,
                    // or the cast throws ClassCastException.
                    val includeBar = IncludeRelativeLayoutBinding(includeView as RelativeLayout)
                    id = 2131362425
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131362425)
                    if (tabLayout != null) {
                        id = 2131362464
                        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362464)
                        if (titleView != null) {
                            id = 2131362471
                            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362471) != null) {
                                id = 2131362651
                                val pager = ViewBindings.findChildViewById<ViewPager>(view, 2131362651)
                                if (pager != null) {
                                    return ActivityCleanUninstallBinding(view as ConstraintLayout, backButton, includeBar, tabLayout, titleView, pager)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that came back null, and that name goes into the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made visible in code, whatever visibility the layout gives it.
        binding.includeBar.root.visibility = View.VISIBLE
        // A missing extra becomes an empty string. Only the exact value "uninstall" selects the
        // first title; anything else, including no extra, gets the second.
        val type = intent.getStringExtra("type") ?: ""
        if (type == "uninstall") {
            binding.titleView.text = "软件卸载"
        } else {
            binding.titleView.text = "应用管理"
        }
        ClickBinder.bind(binding.backButton, TaskLambda(3, this))
        // Reading pagerAdapter here runs its initializer. The cast throws ClassCastException if
        // the result is not an AppPagerAdapter.
        binding.pager.adapter = pagerAdapter as AppPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Started last, after the pager and tabs are wired, and cancelled along with the
        // activity's lifecycle.
        lifecycleScope.launch { UninstallListLoader(this@CleanUninstallActivity).load() }
    }

    /**
     * Declared after onCreate, but because it is lazy, onCreate's read builds it then. Later reads
     * return the same instance.
     */
    val pagerAdapter by lazy(DispatchLambda(7, this))
}
