/*
 * Holds the bottom-tab item's root, icon and title, given by the caller.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the bottom-tab item layout (item), written by hand. */
public final class ItemBinding implements ViewBinding {
    /**
     * Private, so it can only be reached through getRoot, unlike icon and title.
     */
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;

    public ItemBinding(ConstraintLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
