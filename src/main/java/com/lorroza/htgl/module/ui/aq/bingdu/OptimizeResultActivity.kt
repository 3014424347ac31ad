/*
 * Shows the result screen after an optimize or scan run. createBinding inflates the layout and
 * checks it by hand, with transparent full-screen bars and a spinning icon, and onCreate starts
 * OptimizeProgressCoroutine on the lifecycle scope. openDetailAndFinish hands off to
 * TestResultDetailActivity. The TITLE extra comes in from the caller, is shown in the title bar
 * and is passed on to the detail screen. The lazily built riskCount chooses which message goes
 * with it. Every view access goes through the cast in the binding getter, so createBinding must
 * have returned an ActivityOptimizeResultBinding first.
 */
package com.lorroza.htgl.module.ui.aq.bingdu

import app.databinding.ActivityOptimizeResultBinding
import app.base.ViewBindingActivity
import app.core.DispatchLambda
import app.lifecycle.ScreenLevel
import app.scan.listeners.OptimizeProgressCoroutine
import app.scan.listeners.ToolbarListener
import app.scan.listeners.ActionClickListener
import com.lorroza.htgl.module.ui.aq.security.TestResultDetailActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

import android.content.Intent
import android.os.Bundle
import com.lorroza.htgl.R
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

@ScreenLevel(level = 2)
class OptimizeResultActivity : ViewBindingActivity() {
    override val binding get() = super.binding as ActivityOptimizeResultBinding

    /**
     * Built on first access by the DispatchLambda initializer and reused after that.
     * openDetailAndFinish casts it to Number, so a value of any other type makes that call throw
     * ClassCastException.
     */
    val riskCount by lazy(DispatchLambda(6, this))

    /**
     * Colours of 0 are fully transparent ARGB, and fullScreen(true) lets content draw under both
     * bars, which is why onCreate installs an insets listener on the root. Nothing takes effect
     * until init() runs, so it must stay last. A null ImmersionBar skips the whole block.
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
        // Inflated with no parent, so the root gets no parent layout params. It must be a
        // ConstraintLayout, or the cast at the return throws ClassCastException instead of the
        // missing-view error.
        val view = LayoutInflater.from(this).inflate(2131558436, null, false)
        var id = 2131361917
        val actionButton = ViewBindings.findChildViewById<TextView>(view, 2131361917)
        if (actionButton != null) {
            id = 2131362187
            // This layout and the last two text views are only checked for presence and are not
            // passed to the binding, yet a missing one still aborts creation.
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362187) != null) {
                id = 2131362188
                val progressLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362188)
                if (progressLayout != null) {
                    id = 2131362315
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362315)
                    if (progressBar != null) {
                        id = 2131362382
                        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362382)
                        if (icon != null) {
                            id = 2131362464
                            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, 2131362464)
                            if (titleBar != null) {
                                id = 2131362522
                                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362522)
                                if (firstText != null) {
                                    id = 2131362523
                                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362523)
                                    if (secondText != null) {
                                        id = 2131362524
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362524) != null) {
                                            id = 2131362525
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362525) != null) {
                                                return ActivityOptimizeResultBinding(view as ConstraintLayout, actionButton, progressLayout, progressBar, icon, titleBar,
                                                        firstText, secondText)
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
        // Reached only when a lookup returned null. id then holds the first view found missing.
        // For example, if the progress bar is absent, id still has the value assigned just before
        // its lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding assumes createBinding returned ActivityOptimizeResultBinding; any
        // other type throws ClassCastException.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, androidx.constraintlayout.core.state.SystemBarsPaddingListener(13, this))
        
        binding.titleBar.setOnTitleBarListener(ToolbarListener(this, 0))
        
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loop)
        // The icon starts rotating before the coroutine launches, so it already spins while
        // progress runs.
        binding.icon.startAnimation(animation)

        // Tied to lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = OptimizeProgressCoroutine(this))
        
        binding.actionButton.setOnClickListener(ActionClickListener(0, this))
        
        // A missing TITLE extra falls back to the default title, so the bar always shows text.
        val title = intent.getStringExtra("TITLE") ?: "闪电查杀"
        binding.titleBar.titleView.setText(title)
    }

    fun openDetailAndFinish() {
        val intent = Intent(this, TestResultDetailActivity::class.java).apply {
            // Only an exact match with the first literal is forwarded unchanged. Any other or
            // missing TITLE becomes the default, so the detail screen gets one of two values.
            putExtra("TITLE", if (getIntent().getStringExtra("TITLE") == "全盘查杀") "全盘查杀" else "闪电查杀")
            // A count of 0 selects the no-risk message. Any other value, for example 3, is put
            // into the second message, giving the text with 3 in it. Negative counts also take
            // that branch.
            putExtra("extra_title", if ((riskCount as Number).toInt() == 0) "未发现安全风险" else "已修复${(riskCount as Number).toInt()}项风险问题")
            putExtra("extra_sub", "防御保护已经开启")
        }
        startActivity(intent)
        // The detail screen is started first, then RESULT_OK is set before finish(), so a caller
        // that opened this screen for a result receives it.
        setResult(android.app.Activity.RESULT_OK)
        finish()
    }

}
