/*
 * Backs a ViewPager2 with one full-size zoomable image page per path in the list. The adapter
 * keeps the caller's list rather than a copy. Each page loads its file with Glide and turns pager
 * swiping on or off when the image matrix changes.
 */
package app.gallery;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import photo.PreviewImageView;

import java.io.File;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final List filePaths;

    public ImageAdapter(List filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public final int getItemCount() {
        return filePaths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageHolder.view);
        // Each list entry must be a String. A non-String element fails this cast when its page is
        // bound.
        File file = new File((String) filePaths.get(position));
        requestManager.asDrawable()
                .load(file)
                .into(imageHolder.view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreviewImageView imageView = new PreviewImageView(parent.getContext(), 0);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        imageView.setLayoutParams(lp);
        // The parent is the RecyclerView inside ViewPager2, so its parent is the pager. Swiping is
        // enabled exactly while the image's scale type is MATRIX.
        imageView.setOnMatrixChangeListener(rect ->
                ((ViewPager2) parent.getParent())
                        .setUserInputEnabled(imageView.getScaleType() == ImageView.ScaleType.MATRIX)
        );
        return new ImageViewHolder(imageView);
    }
}
