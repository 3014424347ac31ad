/*
 * Holds the splash-ad root, ad container and progress bar. They come either from the constructor
 * or from inflate and bind, which look them up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/** View binding of the splash-ad layout (progress), written by hand. */
public final class ProgressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final ProgressBar progressBar;

    /**
     * The public constructor takes views directly, with no check that they belong to the same
     * tree.
     */
    public ProgressBinding(LinearLayout rootView, FrameLayout adContainer, ProgressBar progressBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back detached and ready for setContentView.
        return bind(inflater.inflate(R.layout.progress, null, false));
    }

    public static ProgressBinding bind(View root) {
        // Casts the root to LinearLayout, then finds both children by id. Either child is null if
        // the tree lacks adContainer or progressBar.
        return new ProgressBinding((LinearLayout) root, root.findViewById(R.id.adContainer),
                root.findViewById(R.id.progressBar));
    }
}
