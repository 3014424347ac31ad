/*
 * Inflates item_index_title, a layout whose root is the heading TextView.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * Section title row of the add-app picker (layout item_index_title): one letter heading.
 */
public final class IndexTitleBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView titleView;

    private IndexTitleBinding(TextView rootView) {
        this.rootView = rootView;
        // The root is the title itself, so rootView and titleView are one object; setting text
        // through either changes the same view.
        this.titleView = rootView;
    }

    public static IndexTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the cast applies to the TextView itself; it is added afterwards
        // only on request, which then needs a non-null parent.
        TextView view = (TextView) inflater.inflate(R.layout.item_index_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new IndexTitleBinding(view);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
