/*
 * Builds the media-picker binding from a new inflate or from a view passed to bind. The private
 * constructor finds the four children by their sm_ ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * Media picker screen (layout activity_private_space_select_media): the media grid, the loading
 * overlay shown while importing, and the first-run guide with its button.
 */
public final class SelectMediaBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * recyclerView and guideButton throw ClassCastException in the constructor if their ids point
     * to views of another type. loadingLayout and guideLayout accept any view.
     */
    public final RecyclerView recyclerView;
    public final View loadingLayout;
    public final View guideLayout;
    public final TextView guideButton;

    /**
     * Each field is null if its sm_ id is missing from the tree under root.
     */
    private SelectMediaBinding(FrameLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.sm_list);
        loadingLayout = root.findViewById(R.id.sm_loading);
        guideLayout = root.findViewById(R.id.sm_guide);
        guideButton = root.findViewById(R.id.sm_guide_button);
    }

    public static SelectMediaBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the tree is detached until the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_private_space_select_media, null, false));
    }

    public static SelectMediaBinding bind(View view) {
        // The view must be a FrameLayout, or the cast throws before any lookup.
        return new SelectMediaBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
