/*
 * Holds the add-app picker's root, its app list and the side index bar, all passed in by the
 * caller.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.module.ui.home.custom.SideIndexBar;

/**
 * Add-app picker screen (layout activity_add_app): the app list and the side index bar.
 */
public final class RecyclerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final SideIndexBar indexBar;

    /**
     * The three argument types differ, so the call cannot swap them without a compile error.
     */
    public RecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView, SideIndexBar indexBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.indexBar = indexBar;
    }

    /**
     * Narrowed to RelativeLayout, the type of the root given.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
