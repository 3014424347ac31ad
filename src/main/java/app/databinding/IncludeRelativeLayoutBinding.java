/*
 * Wraps the included loading overlay's root, so the app manager's binding holds it as one field
 * and shows or hides it through root.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Loading overlay included in the app manager (layout include_loading).
 */
public final class IncludeRelativeLayoutBinding implements ViewBinding {
    public final RelativeLayout root;

    public IncludeRelativeLayoutBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
