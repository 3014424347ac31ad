/*
 * Holds one desk grid cell's views as fields, so the adapter filling a cell can set its icon, show
 * or hide the delete button and the add tile's area, and reach the inner content layout without
 * further lookups; getRoot returns the outer layout.
 */
package Q;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Desk grid cell (layout item_desk): app icon, delete button and the add tile's area.
 */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView actionButton;
    public final ImageView iconView;
    public final RelativeLayout editArea;
    public final ConstraintLayout contentView;

    public ItemBinding(ConstraintLayout rootView, ImageView actionButton, ImageView iconView,
                       RelativeLayout editArea, ConstraintLayout contentView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.editArea = editArea;
        this.contentView = contentView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
