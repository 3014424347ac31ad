/*
 * Holds the storage dialog's root and its cancel and confirm text buttons.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Storage-access explanation dialog (layout dialog_private_space_storage).
 */
public final class SummaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cancelView;
    public final TextView confirmView;

    /**
     * Cancel comes before confirm here, the reverse of DetailBinding; a swap compiles because both
     * are TextView.
     */
    public SummaryBinding(ConstraintLayout root, TextView cancelView, TextView confirmView) {
        this.root = root;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
