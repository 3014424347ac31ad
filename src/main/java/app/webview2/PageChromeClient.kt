/*
 * Sends page load progress and the page title to a WebViewActivity's views when kind is 0; any
 * other kind keeps the base WebChromeClient behaviour. With kind 0, target must be a
 * WebViewActivity or the casts throw ClassCastException.
 */
package app.webview2

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lorroza.htgl.module.ui.dev.WebViewActivity

/** 更新加载进度和标题 */
class PageChromeClient(private val kind: Int, private val target: Any?) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        when (kind) {
            0 -> {
                val activity = target as WebViewActivity
                activity.binding.progressBar.progress = progress
                // Reaching 100 hides the bar.
                if (progress >= 100) activity.binding.progressBar.visibility = View.GONE
            }
            else -> super.onProgressChanged(view, progress)
        }
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        when (kind) {
            0 -> (target as WebViewActivity).binding.titleView.text = title ?: ""
            else -> super.onReceivedTitle(view, title)
        }
    }
}
