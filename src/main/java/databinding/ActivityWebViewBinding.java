/*
 * Holds the page viewer's root, back button, progress bar, title and WebView, all passed in by the
 * caller.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the page viewer layout (activity_web_view), written by hand. */
public final class ActivityWebViewBinding implements ViewBinding {
    /**
     * rootView is private, so unlike the four child fields it can only be reached through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final WebView webView;

    /**
     * The four child views all have different types, so an argument in the wrong place fails to
     * compile.
     */
    public ActivityWebViewBinding(LinearLayout rootView, ImageView backButton, ProgressBar progressBar,
            TextView titleView, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
