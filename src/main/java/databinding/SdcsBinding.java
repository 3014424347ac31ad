/*
 * Holds the lightning-scan views given by the caller. There is one icon, card and result text for
 * each of network, privacy and virus, plus the list, title bar and two status texts. The
 * constructor takes fifteen views by position and checks nothing. Most views share ImageView,
 * LinearLayout or TextView, so a swap inside a type compiles but wires the wrong view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Lightning scan screen (layout activity_sdcs); the root is also the content layout whose colour follows the step.
 */
public final class SdcsBinding implements ViewBinding {
    /**
     * rootLayout and contentLayout are separate fields. Nothing here makes them differ, so one
     * view may be passed for both.
     */
    public final LinearLayout rootLayout;
    /**
     * The three icons are told apart only by their position in the call: network, then privacy,
     * then virus.
     */
    public final ImageView networkIcon;
    public final ImageView privacyIcon;
    public final ImageView virusIcon;
    public final LinearLayout contentLayout;
    public final RecyclerView scanList;
    /**
     * The cards follow the same network, privacy, virus order as the icons and the result texts.
     */
    public final LinearLayout networkCard;
    public final LinearLayout privacyCard;
    public final LinearLayout virusCard;
    public final TitleBar titleBar;
    public final TextView progressText;
    public final TextView statusText;
    /**
     * The result texts use that order too, so code that updates one kind must use the three fields
     * of the matching name.
     */
    public final TextView networkResult;
    public final TextView privacyResult;
    public final TextView virusResult;

    /**
     * With fifteen positional arguments, the call must follow the field order above exactly.
     */
    public SdcsBinding(LinearLayout rootLayout, ImageView networkIcon, ImageView privacyIcon, ImageView virusIcon, LinearLayout contentLayout, RecyclerView scanList, LinearLayout networkCard, LinearLayout privacyCard, LinearLayout virusCard, TitleBar titleBar, TextView progressText, TextView statusText, TextView networkResult, TextView privacyResult, TextView virusResult) {
        this.rootLayout = rootLayout;
        this.networkIcon = networkIcon;
        this.privacyIcon = privacyIcon;
        this.virusIcon = virusIcon;
        this.contentLayout = contentLayout;
        this.scanList = scanList;
        this.networkCard = networkCard;
        this.privacyCard = privacyCard;
        this.virusCard = virusCard;
        this.titleBar = titleBar;
        this.progressText = progressText;
        this.statusText = statusText;
        this.networkResult = networkResult;
        this.privacyResult = privacyResult;
        this.virusResult = virusResult;
    }

    /**
     * Returns rootLayout, narrowed to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
