/*
 * Holds the result-detail views given by the caller: the root, an ad container, eight numbered
 * rows, the title bar and eight texts. The constructor has nineteen positional arguments and
 * checks none of them. The rows are all LinearLayout and the texts are all TextView, so only the
 * order of the call says which view is row1 or junkText.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Result detail (layout activity_test_result_detail): titles, ad slot, eight rows and six figures.
 */
public final class ActivityTestResultDetailBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * adContainer is the only FrameLayout, so it is the one argument the compiler can tell apart
     * from the rows and the root.
     */
    public final FrameLayout adContainer;
    /**
     * row1 to row8 differ only by number. Each must be passed in its own place right after
     * adContainer.
     */
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final LinearLayout row7;
    public final LinearLayout row8;
    public final TitleBar titleBar;
    /**
     * The six figure texts and the two title texts all share TextView. A swap between, for
     * example, junkText and cacheText compiles and shows a figure in the wrong place.
     */
    public final TextView junkText;
    public final TextView memoryText;
    public final TextView appsText;
    public final TextView risksText;
    public final TextView cacheText;
    public final TextView tempText;
    public final TextView subtitleText;
    public final TextView titleText;

    public ActivityTestResultDetailBinding(LinearLayout root, FrameLayout adContainer, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8, TitleBar titleBar, TextView junkText, TextView memoryText, TextView appsText, TextView risksText, TextView cacheText, TextView tempText, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.titleBar = titleBar;
        this.junkText = junkText;
        this.memoryText = memoryText;
        this.appsText = appsText;
        this.risksText = risksText;
        this.cacheText = cacheText;
        this.tempText = tempText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Narrowed to LinearLayout, the type of the root given to the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
