/*
 * Follows the same pattern as AppResultActivity without the spinning icon. It checks the layout by
 * hand, sets transparent full-screen bars, installs an insets listener on the root, and launches
 * animateUpdateProgress and navigateToUpdateDetail side by side on lifecycleScope. The binding
 * holds only the FrameLayout root, the title bar and the message text. All six image views only
 * have to exist.
 */
package com.lorroza.htgl.module.ui.aq.security

import app.databinding.ActivityBingduUpdateBinding
import app.base.ViewBindingActivity
import app.lifecycle.ScreenLevel
import app.scan.listeners.ToolbarListener
import app.ui.animateUpdateProgress
import app.ui.navigateToUpdateDetail

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

@ScreenLevel(level = 2)
class BingduUpdateActivity : ViewBindingActivity() {
    override val binding get() = super.binding as ActivityBingduUpdateBinding

    /**
     * Zero colours make both bars transparent and fullScreen(true) lets content draw beneath them.
     * init() must stay last for the settings to apply, and a null ImmersionBar skips them all.
     */
    override fun setupImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.run {
            statusBarDarkFont(false)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            transparentStatusBar()
            fullScreen(true)
            init()
        }
    }

    // Looks up each required view in turn; id holds the one reported when missing.
    override fun createBinding(): ViewBinding {
        // Inflated with no parent. If any required child is missing, the view is discarded and an
        // exception is thrown instead.
        val view = LayoutInflater.from(this).inflate(2131558442, null, false)
        var id = 2131362135
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362135) != null) {
            id = 2131362136
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362136) != null) {
                id = 2131362137
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362137) != null) {
                    id = 2131362138
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362138) != null) {
                        id = 2131362139
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362139) != null) {
                            id = 2131362319
                            // Unlike in AppResultActivity, this image is only checked and not
                            // kept, so the binding offers no handle to animate it.
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362319) != null) {
                                // A root that is not a FrameLayout throws ClassCastException here
                                // rather than the missing-view error.
                                val root = view as FrameLayout
                                id = 2131362464
                                val titleBar = ViewBindings.findChildViewById<TitleBar>(view, 2131362464)
                                if (titleBar != null) {
                                    id = 2131362531
                                    val messageText = ViewBindings.findChildViewById<TextView>(view, 2131362531)
                                    if (messageText != null) {
                                        return ActivityBingduUpdateBinding(root, titleBar, messageText)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding assumes createBinding returned ActivityBingduUpdateBinding; any
        // other type throws ClassCastException.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, androidx.constraintlayout.core.state.SystemBarsPaddingListener(17, this))
        
        binding.titleBar.setOnTitleBarListener(ToolbarListener(this, 4))
        // Cancelled with the activity because it runs in lifecycleScope.
        lifecycleScope.launch { animateUpdateProgress() }

        // Each launch returns at once, so this starts without waiting for the progress coroutine
        // to finish.
        lifecycleScope.launch { navigateToUpdateDetail() }
    }

}
