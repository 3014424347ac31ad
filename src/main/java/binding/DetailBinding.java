/*
 * Holds the import dialog's root and its two text buttons, as the caller passes them.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Import dialog (layout dialog_private_space_import): confirmView copies and deletes the
 * originals, cancelView copies only.
 */
public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView confirmView;
    public final TextView cancelView;

    /**
     * Takes confirm before cancel, the reverse of SummaryBinding's order; both are TextView, so a
     * swap compiles.
     */
    public DetailBinding(ConstraintLayout root, TextView confirmView, TextView cancelView) {
        this.root = root;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
