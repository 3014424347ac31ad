/*
 * Inflates fragment_app_list, whose root must be the RecyclerView itself or the cast throws.
 */
package bindings;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * App manager page (layout fragment_app_list): the list is the whole page.
 */
public final class AppListBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private AppListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static AppListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped, so the page's size comes from
        // wherever it is added.
        return new AppListBinding((RecyclerView) inflater.inflate(R.layout.fragment_app_list, null, false));
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }
}
