/*
 * Shows a full-screen, swipeable gallery of images whose paths arrive as an intent string array,
 * opening at an index from the intent. createBinding inflates the layout and checks that its three
 * required children exist. onCreate then sets immersive window flags, fills the ViewPager2 through
 * ImageAdapter and registers ImagePageChangeListener with this activity and the same paths. A
 * missing paths extra finishes the screen before any adapter is set.
 */
package com.lorroza.htgl.module.ui.home.file;

import databinding.ImagePreviewBinding;

import app.base.ViewBindingActivity;

import app.gallery.ImageAdapter;
import app.gallery.ImagePageChangeListener;

import click.ClickBinder;

import app.core.TaskLambda;

import app.scan.listeners.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.ArraysKt;

public final class ImagePreviewActivity extends ViewBindingActivity {
    /**
     * Start page used when the intent carries no extra_index.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the FrameLayout root is handed whole to
        // ImagePreviewBinding.
        View root = getLayoutInflater().inflate(2131558432, null, false);
        // Tracks the view id reported if a required child is missing
        int missingId = 2131362144;
        // Children are looked up in order: back image, counter, pager. Each success moves
        // missingId on to the next id, so on failure it still names the first child not found.
        ImageView backImage = ViewBindings.findChildViewById(root, missingId);
        if (backImage != null) {
            missingId = 2131362512;
            TextView counterText = ViewBindings.findChildViewById(root, missingId);
            if (counterText != null) {
                missingId = 2131362641;
                ViewPager2 pager = ViewBindings.findChildViewById(root, missingId);
                if (pager != null) {
                    // Root is cast to FrameLayout, so a layout with a different root type would
                    // throw ClassCastException here.
                    return new ImagePreviewBinding((FrameLayout) root, backImage, counterText, pager);
                }
            }
        }
        // Reached when any lookup returned null, and the resource name of missingId goes into the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(((ImagePreviewBinding) getBinding()).root, new androidx.constraintlayout.core.state.SystemBarsPaddingListener(20, this));
        // The fullscreen flag plus the immersive-sticky flags hide the status and navigation bars.
        // A swipe shows them briefly without leaving immersive mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // With no paths array there is nothing to page through, so the activity finishes before
        // touching the pager.
        String[] paths = getIntent().getStringArrayExtra("extra_paths");
        if (paths == null) {
            finish();
            return;
        }

        // The index is not checked against paths.length and goes straight to setCurrentItem and
        // updateCounter.
        int index = getIntent().getIntExtra("extra_index", DEFAULT_INDEX);
        ((ImagePreviewBinding) getBinding()).pager.setAdapter(new ImageAdapter(ArraysKt.toList(paths)));
        ((ImagePreviewBinding) getBinding()).pager.setCurrentItem(index, false);
        // The counter is set once for the starting page here, before the page-change callback is
        // registered.
        updateCounter(index, paths.length);

        ((ImagePreviewBinding) getBinding()).pager.registerOnPageChangeCallback(new ImagePageChangeListener(this, paths));

        ClickBinder.bind(((ImagePreviewBinding) getBinding()).backImage, new TaskLambda(4, this));
        ((ImagePreviewBinding) getBinding()).root.setOnClickListener(new ActionClickListener(3, this));
    }

    /**
     * Turns the zero-based index into one-based text, e.g. index 2 with total 5 shows "3 / 5".
     */
    public final void updateCounter(int index, int total) {
        // With zero or one image the counter is hidden instead of showing "1 / 1".
        if (total <= 1) {
            ((ImagePreviewBinding) getBinding()).counterText.setVisibility(View.GONE);
        } else {
            ((ImagePreviewBinding) getBinding()).counterText.setVisibility(View.VISIBLE);
            ((ImagePreviewBinding) getBinding()).counterText.setText((index + 1) + " / " + total);
        }
    }
}
