/*
 * Holds one preview image view per pager page, typed so the adapter can reach it without a cast.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import photo.PreviewImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final PreviewImageView view;

    public ImageViewHolder(PreviewImageView view) {
        super(view);
        this.view = view;
    }
}
