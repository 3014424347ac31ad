/*
 * Holds the optimize screen's views as fields, so the screen can update the progress bar and its
 * text, turn the icon, show the result text and wire the action button and title bar without
 * lookups; getRoot returns the ConstraintLayout holding them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Optimize screen (layout activity_optimize_result): progress row, turning icon, result text and action button.
 */
public final class ActivityOptimizeResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final ImageView icon;
    public final TitleBar titleBar;
    public final TextView progressText;
    public final TextView resultText;

    /**
     * actionButton, progressText and resultText are all TextViews, so swapped arguments still
     * compile; callers must keep this order.
     */
    public ActivityOptimizeResultBinding(ConstraintLayout root, TextView actionButton, LinearLayout progressLayout, ProgressBar progressBar, ImageView icon, TitleBar titleBar, TextView progressText, TextView resultText) {
        this.root = root;
        this.actionButton = actionButton;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.icon = icon;
        this.titleBar = titleBar;
        this.progressText = progressText;
        this.resultText = resultText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
