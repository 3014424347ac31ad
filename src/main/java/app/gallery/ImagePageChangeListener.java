/*
 * Forwards each page selection to the preview activity, along with the total image count, so the
 * activity can update its position counter.
 */
package app.gallery;

import androidx.viewpager2.widget.ViewPager2;

import com.lorroza.htgl.module.ui.home.file.ImagePreviewActivity;

public final class ImagePageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final String[] imagePaths;
    public final ImagePreviewActivity activity;

    public ImagePageChangeListener(ImagePreviewActivity activity, String[] imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only the array's length is used, and the zero-based position is passed on unchanged.
        activity.updateCounter(position, imagePaths.length);
    }
}
