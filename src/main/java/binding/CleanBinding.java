/*
 * Holds the already-found views of the cleanup tab under a NestedScrollView root, all as public
 * final fields. The constructor only assigns: it inflates nothing and checks nothing, so a null
 * stays null.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Cleanup tab (layout fragment_cleanup): status card, four entry tiles and two ad slots.
 */
public final class CleanBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final FrameLayout adContainer;
    public final FrameLayout secondAdContainer;
    public final View statusBackground;
    public final ImageView statusIcon;
    public final LinearLayout statusPanel;
    public final LinearLayout uninstallEntry;
    public final LinearLayout fullScanEntry;
    public final LinearLayout appScanEntry;
    public final LinearLayout virusUpdateEntry;
    public final TextView scanButton;
    public final TextView subtitleText;
    public final TextView statusText;

    /**
     * Argument order is the only link to the layout. The two FrameLayout slots, the four
     * LinearLayout entries and the three TextViews each share a type, so swapping two of them
     * compiles and wires the wrong view.
     */
    public CleanBinding(NestedScrollView rootView, FrameLayout adContainer, FrameLayout secondAdContainer, View statusBackground, ImageView statusIcon, LinearLayout statusPanel, LinearLayout uninstallEntry, LinearLayout fullScanEntry, LinearLayout appScanEntry, LinearLayout virusUpdateEntry, TextView scanButton, TextView subtitleText, TextView statusText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.secondAdContainer = secondAdContainer;
        this.statusBackground = statusBackground;
        this.statusIcon = statusIcon;
        this.statusPanel = statusPanel;
        this.uninstallEntry = uninstallEntry;
        this.fullScanEntry = fullScanEntry;
        this.appScanEntry = appScanEntry;
        this.virusUpdateEntry = virusUpdateEntry;
        this.scanButton = scanButton;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the same object as the public rootView field.
        return rootView;
    }
}
