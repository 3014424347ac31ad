/*
 * Holds the views of one private-space grid cell, passed in already found, under a
 * ConstraintLayout root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Private-space grid cell (layout item_private_space_file).
 */
public final class FileItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView checkIcon;
    public final ImageView thumbnail;
    public final View selectionMask;

    /**
     * checkIcon and thumbnail are both ImageView, so their order in the call is the only thing
     * that tells them apart.
     */
    public FileItemBinding(ConstraintLayout root, ImageView checkIcon, ImageView thumbnail, View selectionMask) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.thumbnail = thumbnail;
        this.selectionMask = selectionMask;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
