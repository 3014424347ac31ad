/*
 * Inflates the desk layout and finds each child by id in the constructor, so a caller only needs
 * inflate and the public fields.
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
 * Desk of apps (layout fragment_home): the app grid, manage switch, private-space entry and the
 * guide overlay.
 */
public final class HomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View guideLayout;
    public final View privateSpaceIcon;
    public final TextView manageText;
    public final RecyclerView deskList;
    public final View guideSkipText;
    public final View guideEnterText;
    public final View guidePrivateSpaceIcon;
    public final View showGuideIcon;

    /**
     * Private, so every instance comes from inflate and always wraps a freshly inflated tree.
     */
    private HomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks. Most fields are plain View, so
        // only manageText and deskList can fail with a ClassCastException when their ids point to
        // another type.
        guideLayout = rootView.findViewById(R.id.guide_layout);
        privateSpaceIcon = rootView.findViewById(R.id.private_space_icon);
        manageText = rootView.findViewById(R.id.manage_text);
        deskList = rootView.findViewById(R.id.desk_list);
        guideSkipText = rootView.findViewById(R.id.guide_skip_text);
        guideEnterText = rootView.findViewById(R.id.guide_enter_text);
        guidePrivateSpaceIcon = rootView.findViewById(R.id.guide_private_space_icon);
        showGuideIcon = rootView.findViewById(R.id.show_guide_icon);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back detached,
        // and the layout_ attributes of that root are ignored. The cast needs that root to be a
        // FrameLayout.
        return new HomeBinding((FrameLayout) inflater.inflate(R.layout.fragment_home, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
