/*
 * Inflates item_select_media, or wraps an existing view through bind, and finds the thumbnail,
 * icon and checked mark by id once.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * Media picker cell (layout item_select_media): the thumbnail, the check icon and the checked mark.
 */
public final class ToggleItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView thumb;
    public final ImageView icon;
    public final View check;

    private ToggleItemBinding(FrameLayout root) {
        this.root = root;
        // An id missing from the layout leaves its field null.
        thumb = root.findViewById(R.id.toggle_thumb);
        icon = root.findViewById(R.id.toggle_icon);
        check = root.findViewById(R.id.toggle_check);
    }

    public static ToggleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the other item bindings here, attachToParent is passed straight to the inflater.
        return bind(inflater.inflate(R.layout.item_select_media, parent, attachToParent));
    }

    public static ToggleItemBinding bind(View view) {
        // view must be the FrameLayout root of item_select_media, or the cast throws.
        return new ToggleItemBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
