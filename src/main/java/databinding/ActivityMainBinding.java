/*
 * Holds the main screen's root and its nav list, both given by the caller; the binding looks no
 * view up itself.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the main screen layout (activity_main), written by hand. */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView nav;

    public ActivityMainBinding(ConstraintLayout rootView, RecyclerView nav) {
        this.rootView = rootView;
        this.nav = nav;
    }

    /**
     * Returns the ConstraintLayout passed in, narrowed from View so that callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
