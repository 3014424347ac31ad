/*
 * An activity that builds a ScrollAwareWebView in code, places it in the layout's container, wires
 * its clients and loads the url extra. It acts as its own WebPageHost by exposing that view.
 */
package web

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.webview.ScrollAwareWebView
import app.webview.WebPageHost
import app.webview2.PageWebViewClient
import app.webview2.SilentWebChromeClient
import com.lorroza.htgl.R

/** A web page with a title bar: the "title" and "url" extras say what it shows. Back goes back in the page first. */
open class WebViewBase : AppCompatActivity(), WebPageHost {
    /**
     * Assigned in onCreate, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var webView: ScrollAwareWebView

    override val webContainer: View
        get() = webView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_base)
        findViewById<TextView>(R.id.webBaseTitle).text = intent.getStringExtra("title")
        findViewById<View>(R.id.webBaseBack).setOnClickListener { onBackPressed() }
        webView = ScrollAwareWebView(this)
        findViewById<FrameLayout>(R.id.webBaseContainer).addView(webView)
        webView.webViewClient = PageWebViewClient(1, this)
        webView.webChromeClient = SilentWebChromeClient()
        // A missing url extra becomes an empty string rather than null.
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Web history is used up first; only when none is left does back close the activity.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
