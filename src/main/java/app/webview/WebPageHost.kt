/*
 * Contract for a screen that exposes the container view of its web page.
 */
package app.webview

import android.view.View

/** Screen that hosts a web page for PageWebViewClient kind 1; scheme links start from its container's context. */
interface WebPageHost {
    val webContainer: View
}
