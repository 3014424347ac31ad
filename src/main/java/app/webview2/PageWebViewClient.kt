/*
 * Routes link clicks and reports load state for a WebView, with kind choosing the behaviour. Kind
 * 0 expects a WebViewActivity as target: bundled asset links open in a new WebViewActivity, web
 * links go to an external app, the progress bar shows while a page loads, and SSL errors cancel
 * the load. Kind 1 expects a WebPageHost and acts only in the String overload of
 * shouldOverrideUrlLoading.
 */
package app.webview2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebPageHost
import com.lorroza.htgl.module.ui.dev.WebViewActivity

/** 拦截 file:// 跳转 + SSL错误 */
class PageWebViewClient(private val kind: Int, private val target: Any?) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (kind) {
            0 -> {
                val url = request.url.toString()
                when {
                    // Returning true keeps this WebView on its page; the asset link opens in a
                    // fresh WebViewActivity on top.
                    url.startsWith("file:///android_asset/") -> {
                        val activity = target as WebViewActivity
                        val intent = Intent(
                            activity,
                            WebViewActivity::class.java
                        ).apply { putExtra("extra_url", url) }
                        activity.startActivity(intent)
                        true
                    }

                    url.startsWith("http://") || url.startsWith("https://") -> {
                        val activity = target as WebViewActivity
                        try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        // True is returned even when no app can open the link, so the page neither
                        // changes nor loads the URL itself.
                        true
                    }

                    else -> false
                }
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        when (kind) {
            0 -> (target as WebViewActivity).binding.progressBar.visibility = View.VISIBLE
            else -> {}
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        when (kind) {
            0 -> (target as WebViewActivity).binding.progressBar.visibility = View.GONE
            else -> {}
        }
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        when (kind) {
            // Cancelling refuses the certificate, so a page with an SSL error does not load.
            0 -> handler?.cancel()
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * For kinds other than 0, the request overload above falls to the base class, which forwards
     * to this overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (kind) {
            1 -> {
                try {
                    // Only these schemes leave the WebView; their intent is started from the
                    // host's webContainer context.
                    val prots = arrayOf("newsapp://", "alipays://")
                    val isSchemeUrl = prots.any { prot -> url.startsWith(prot) }
                    if (isSchemeUrl) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        (target as WebPageHost).webContainer.context.startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    // No app handles the scheme: the page stays, the WebView cannot load it.
                    return true
                }
                // Every other URL is loaded into this WebView explicitly, and true tells the
                // WebView not to load it a second time.
                view.loadUrl(url)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }
}
