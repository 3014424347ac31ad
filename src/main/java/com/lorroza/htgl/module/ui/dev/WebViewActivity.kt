/*
 * Shows a web page inside the app. onCreate binds four views by hand, configures the WebView,
 * registers a JavaScript bridge and page clients, then loads the URL from the "extra_url" extra,
 * or about:blank if it is missing. The lateinit binding is assigned only when every view is found.
 * onDestroy and onKeyDown read that binding, so they depend on onCreate having finished. The back
 * key steps through web history before leaving the screen.
 */
package com.lorroza.htgl.module.ui.dev

import app.lifecycle.ScreenLevel
import app.scan.listeners.ActionClickListener
import app.webview2.JsBridge
import app.webview2.PageChromeClient
import app.webview2.PageWebViewClient
import app.webview2.SilentWebChromeClient
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import databinding.ActivityWebViewBinding

@ScreenLevel(level = 2)
class WebViewActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: ActivityWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558550, null, false)
        // Same lookup pattern as elsewhere: missingId is set ahead of each lookup so a failed one
        // can be named in the exception.
        var missingId = 2131361907
        // Leaves the block with missingId naming the first required view that is absent
        run {
            val backButton = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362315
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = 2131362551
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131362652
            val webView = ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@run
            // The root must be a LinearLayout, or the cast throws.
            binding = ActivityWebViewBinding(view as LinearLayout, backButton, progressBar, titleText, webView)
            setContentView(binding.root)
            binding.backButton.setOnClickListener(ActionClickListener(2, this))
            val webSettings: WebSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.allowFileAccess = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false

            // 禁用滚动条
            binding.webView.isHorizontalScrollBarEnabled = false
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.webView.webChromeClient = SilentWebChromeClient()

            // Page scripts reach JsBridge under the name "jsInterface". It is added before loadUrl
            // because an interface becomes visible only on the next page load.
            binding.webView.addJavascriptInterface(JsBridge(this), "jsInterface")
            binding.webView.webViewClient = PageWebViewClient(0, this)
            binding.webView.webChromeClient = PageChromeClient(0, this)
            val url: String =
                intent.getStringExtra("extra_url") ?: "about:blank"
            binding.webView.loadUrl(url)
            // Returns from onCreate so the missing-view exception below runs only on failure.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity finishes its own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Without history the key falls through to the default handling, which closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
