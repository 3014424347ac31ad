/*
 * Holds the app check screen's views as fields, so the screen can turn the scan icon, update the
 * progress text and wire the title bar without looking them up; getRoot returns the FrameLayout
 * that holds them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * App check screen (layout activity_app_result): turning scan icon and the counting progress text.
 */
public final class ActivityAppResultBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView icon;
    public final TitleBar titleBar;
    public final TextView tvProgress;

    public ActivityAppResultBinding(FrameLayout root, ImageView icon, TitleBar titleBar, TextView tvProgress) {
        this.root = root;
        this.icon = icon;
        this.titleBar = titleBar;
        this.tvProgress = tvProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
