package app.webview;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.Nullable;

/**
 *  WebView subclass that reports scroll position changes to an optional
 *  callback.
 */

public final class ScrollAwareWebView extends WebView {
    /** Scroll change callback; receives the new and old scroll offsets. */
    public Function4 scrollListener;

    public ScrollAwareWebView(Context context) {
        super(context);
    }

    /**
     *  Sets the scroll change callback; null removes it.
     *
     *  @param listener Receives (scrollX, scrollY, oldScrollX, oldScrollY)
     *  after each scroll change.
     */
    public final void setOnScrollChanged(@Nullable Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener) { this.scrollListener = listener; }

    /** Returns the current scroll change callback. */
    @Nullable
    public final Function4<Integer, Integer, Integer, Integer, Unit> getOnScrollChanged() { return scrollListener; }

    /**
     *  Fires scrollListener after WebView has handled the scroll change itself.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Function4 listener = this.scrollListener;
        if (listener != null) {
            listener.invoke(l, t, oldl, oldt);
        }
    }
}
