/*
 * Holds the scan-result views the caller passes in, one public final field per view, and does no
 * lookup or null check of its own. The constructor takes fifteen views by position. Most of them
 * share the types LinearLayout and TextView, so two swapped arguments still compile but put the
 * wrong view in a field.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Scan results (layout activity_scan_result): summary, the software, privacy and network sections, and the fix button.
 */
public final class ActivityScanResultBinding implements ViewBinding {
    /**
     * root is a public field and is also what getRoot returns, so callers may use either one.
     */
    public final LinearLayout root;
    public final TextView actionButton;
    /**
     * Each risk kind keeps its section and its list as separate fields, so each can be shown,
     * hidden or filled on its own.
     */
    public final LinearLayout networkRiskSection;
    public final LinearLayout networkRiskList;
    public final LinearLayout privacyRiskSection;
    public final LinearLayout privacyRiskList;
    /**
     * Software has a count field but no hint field, unlike network and privacy, so hint text can
     * only be set for those two.
     */
    public final LinearLayout softwareRiskSection;
    public final LinearLayout softwareRiskList;
    public final TitleBar titleBar;
    public final TextView summaryText;
    public final TextView networkRiskCount;
    public final TextView networkRiskHint;
    public final TextView privacyRiskCount;
    public final TextView privacyRiskHint;
    public final TextView softwareRiskCount;

    /**
     * The arguments follow the field order above, and the position of each one is all that decides
     * which field it fills.
     */
    public ActivityScanResultBinding(LinearLayout root, TextView actionButton, LinearLayout networkRiskSection, LinearLayout networkRiskList, LinearLayout privacyRiskSection, LinearLayout privacyRiskList, LinearLayout softwareRiskSection, LinearLayout softwareRiskList, TitleBar titleBar, TextView summaryText, TextView networkRiskCount, TextView networkRiskHint, TextView privacyRiskCount, TextView privacyRiskHint, TextView softwareRiskCount) {
        this.root = root;
        this.actionButton = actionButton;
        this.networkRiskSection = networkRiskSection;
        this.networkRiskList = networkRiskList;
        this.privacyRiskSection = privacyRiskSection;
        this.privacyRiskList = privacyRiskList;
        this.softwareRiskSection = softwareRiskSection;
        this.softwareRiskList = softwareRiskList;
        this.titleBar = titleBar;
        this.summaryText = summaryText;
        this.networkRiskCount = networkRiskCount;
        this.networkRiskHint = networkRiskHint;
        this.privacyRiskCount = privacyRiskCount;
        this.privacyRiskHint = privacyRiskHint;
        this.softwareRiskCount = softwareRiskCount;
    }

    /**
     * The return type is narrowed to LinearLayout, so a caller gets the concrete root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
