/*
 * Builds the private-space binding from a new inflate or from an existing view passed to bind.
 * Both go through the private constructor, which finds all twelve children by their ps_ ids. The
 * children are found once, so views added to the tree later are not picked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * Private-space screen (layout activity_private_space): title bar with back and edit, the
 * pictures/videos tabs, the file grid or its empty view, the add/delete button and the guide.
 */
public final class PrivateSpaceBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * titleBar, container, emptyView and guideView are plain View, so the layout may use any view
     * type for them. The other fields need the exact type declared.
     */
    public final View titleBar;
    public final ImageView backView;
    public final TextView editView;
    public final View container;
    public final TextView tabPic;
    public final TextView tabVideo;
    /**
     * listView and the TextView and ImageView fields throw ClassCastException in the constructor
     * if their ids point to views of another type.
     */
    public final RecyclerView listView;
    public final View emptyView;
    public final TextView actionView;
    public final View guideView;
    public final TextView guideSkip;
    public final TextView guideEnter;

    /**
     * Each field is null if its ps_ id is missing from the tree under root.
     */
    private PrivateSpaceBinding(FrameLayout root) {
        this.root = root;
        titleBar = root.findViewById(R.id.ps_title_bar);
        backView = root.findViewById(R.id.ps_back);
        editView = root.findViewById(R.id.ps_edit);
        container = root.findViewById(R.id.ps_container);
        tabPic = root.findViewById(R.id.ps_tab_pic);
        tabVideo = root.findViewById(R.id.ps_tab_video);
        listView = root.findViewById(R.id.ps_list);
        emptyView = root.findViewById(R.id.ps_empty);
        actionView = root.findViewById(R.id.ps_action);
        guideView = root.findViewById(R.id.ps_guide);
        guideSkip = root.findViewById(R.id.ps_guide_skip);
        guideEnter = root.findViewById(R.id.ps_guide_enter);
    }

    public static PrivateSpaceBinding inflate(LayoutInflater inflater) {
        // The tree is inflated detached, with no parent, and the attributes of its root are
        // ignored until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.activity_private_space, null, false));
    }

    public static PrivateSpaceBinding bind(View view) {
        // bind does no lookup itself. The view must be a FrameLayout, and a tree without the ps_
        // ids leaves the fields null.
        return new PrivateSpaceBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
