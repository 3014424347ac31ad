/*
 * Inflates item_app and finds its icon, title, version and action views by id once. Adapters then
 * read the fields instead of searching the view tree on every bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * App manager row (layout item_app): icon, name, version and the action button with its text.
 */
public final class AppItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView versionView;
    public final View actionView;
    public final TextView actionText;

    private AppItemBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, and the field then stays
        // null.
        iconView = root.findViewById(R.id.app_item_icon);
        titleView = root.findViewById(R.id.app_item_title);
        versionView = root.findViewById(R.id.app_item_version);
        actionView = root.findViewById(R.id.app_item_action);
        actionText = root.findViewById(R.id.app_item_action_text);
    }

    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the result is the row itself while the parent still
        // supplies layout params. The layout's root must be a LinearLayout or the cast throws.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            // Attaching by hand needs a non-null parent.
            parent.addView(view);
        }
        return new AppItemBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
