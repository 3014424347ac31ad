/*
 * Holds the preview's root, back image, counter text and pager, all given by the caller.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Image preview screen (layout activity_image_preview).
 */
public final class ImagePreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backImage;
    public final TextView counterText;
    public final ViewPager2 pager;

    /**
     * All four argument types differ, so an argument in the wrong place is a compile error.
     */
    public ImagePreviewBinding(FrameLayout root, ImageView backImage, TextView counterText, ViewPager2 pager) {
        this.root = root;
        this.backImage = backImage;
        this.counterText = counterText;
        this.pager = pager;
    }

    /**
     * Narrowed to FrameLayout, the type of root.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
