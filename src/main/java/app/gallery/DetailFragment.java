/*
 * Shows a fragment whose useDialogStyle returns true and whose layout must contain a guideline and
 * four text views. createBinding checks these children in a fixed order and keeps only the root
 * and two of the text views in a DetailBinding. onViewCreated then reads that binding through
 * getBinding and attaches a click handler to each of the two kept views.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.ViewBindingDialogFragment;

import click.ClickBinder;

import binding.DetailBinding;

public final class DetailFragment extends ViewBindingDialogFragment<DetailBinding> {
    public PageListener pageListener;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558537, null, false);
        // tracks the id of the first required child that is missing
        int missingId = 2131362103;
        // The lookups are nested, so checking stops at the first child that is not found and the
        // exception names only that id. The guideline and two text views found along the way are
        // checked but not stored in the binding.
        if ((Guideline) ViewBindings.findChildViewById(view, 2131362103) != null) {
            missingId = 2131362504;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362504) != null) {
                missingId = 2131362505;
                TextView confirmView = (TextView) ViewBindings.findChildViewById(view, 2131362505);
                if (confirmView != null) {
                    missingId = 2131362515;
                    TextView cancelView = (TextView) ViewBindings.findChildViewById(view, 2131362515);
                    if (cancelView != null) {
                        missingId = 2131362551;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362551) != null) {
                            return new DetailBinding((ConstraintLayout) view, confirmView, cancelView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean useDialogStyle() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views use one lambda class, told apart by its first argument: 0 for cancel and 1
        // for confirm.
        ClickBinder.bind(getBinding().cancelView, new DismissAndSubmitLambda(0, this));
        ClickBinder.bind(getBinding().confirmView, new DismissAndSubmitLambda(1, this));
    }
}
