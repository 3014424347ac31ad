/*
 * A WebChromeClient whose progress callback is empty, so load progress is ignored.
 */
package app.webview2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class SilentWebChromeClient extends WebChromeClient {

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
    }
}
