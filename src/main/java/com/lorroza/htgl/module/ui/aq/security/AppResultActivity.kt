/*
 * Shows a progress screen over a FrameLayout root, with transparent full-screen bars and a
 * rotating icon, and runs animateResultProgress and navigateToResultDetail as two coroutines. Both
 * are launched on lifecycleScope one after the other. Each launch returns at once, so the second
 * does not wait for the first, and both are cancelled when the activity is destroyed. Several
 * views are only checked for presence at inflation. The binding keeps just the root, icon, title
 * bar and message text.
 */
package com.lorroza.htgl.module.ui.aq.security

import app.databinding.ActivityAppResultBinding
import app.base.ViewBindingActivity
import app.lifecycle.ScreenLevel
import app.scan.listeners.ToolbarListener
import app.ui.animateResultProgress
import app.ui.navigateToResultDetail

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

import android.os.Bundle
import com.lorroza.htgl.R
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

@ScreenLevel(level = 2)
class AppResultActivity : ViewBindingActivity() {
    override val binding get() = super.binding as ActivityAppResultBinding

    /**
     * Same bar setup as the other result screens: zero colours give transparent bars,
     * fullScreen(true) draws content beneath them, and init() must come last to apply the
     * settings.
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
        // Inflated without a parent. The root is cast to FrameLayout only after the first six
        // image lookups succeed.
        val view = LayoutInflater.from(this).inflate(2131558439, null, false)
        var id = 2131362135
        // These five images must exist, but they are not stored in the binding.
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
                            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362319)
                            if (icon != null) {
                                // A root that is not a FrameLayout throws ClassCastException here,
                                // before the remaining views are checked.
                                val root = view as FrameLayout
                                id = 2131362342
                                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362342) != null) {
                                    id = 2131362464
                                    val titleBar = ViewBindings.findChildViewById<TitleBar>(view, 2131362464)
                                    if (titleBar != null) {
                                        id = 2131362531
                                        val messageText = ViewBindings.findChildViewById<TextView>(view, 2131362531)
                                        if (messageText != null) {
                                            id = 2131362537
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362537) != null) {
                                                return ActivityAppResultBinding(root, icon, titleBar, messageText)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that was not found, so the message names the exact missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding assumes createBinding returned ActivityAppResultBinding; any
        // other type throws ClassCastException.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, androidx.constraintlayout.core.state.SystemBarsPaddingListener(16, this))
        
        binding.titleBar.setOnTitleBarListener(ToolbarListener(this, 3))
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loop)
        // The rotation starts before either coroutine, so the icon spins for the whole progress
        // phase.
        binding.icon.startAnimation(animation)
        lifecycleScope.launch { animateResultProgress() }

        // Launched right after the progress coroutine, so navigation runs alongside the animation
        // rather than after it. Any ordering between the two must come from inside those
        // functions.
        lifecycleScope.launch { navigateToResultDetail() }
    }

}
