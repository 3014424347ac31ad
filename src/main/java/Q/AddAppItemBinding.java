/*
 * Keeps the views of one add-app picker row together, so code that fills a row reaches its icon,
 * title and add button through fields instead of finding them again.
 */
package Q;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the add-app picker (layout item_add_app): icon, app name and the add button.
 */
public final class AddAppItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView addButton;
    public final TextView title;

    /**
     * Stores each view as given; nothing here checks for null.
     */
    public AddAppItemBinding(ConstraintLayout rootView, ImageView icon, TextView addButton, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.addButton = addButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
