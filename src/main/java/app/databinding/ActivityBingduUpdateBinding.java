/*
 * Holds the virus-database update screen's views as fields, so the screen can rewrite the progress
 * text as it counts and wire its title bar directly; getRoot returns the enclosing FrameLayout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Virus-database update screen (layout activity_bingdu_update): the counting progress text.
 */
public final class ActivityBingduUpdateBinding implements ViewBinding {
    public final FrameLayout root;
    public final TitleBar titleBar;
    public final TextView tvProgress;

    public ActivityBingduUpdateBinding(FrameLayout root, TitleBar titleBar, TextView tvProgress) {
        this.root = root;
        this.titleBar = titleBar;
        this.tvProgress = tvProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
