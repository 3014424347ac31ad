/*
 * Holds one software-risk row: the root, two action buttons, an icon and three texts, all given by
 * the caller.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Software-risk row (layout item_software_risk): icon, name, version, install time, ignore and uninstall buttons.
 */
public final class SoftwareRiskItemBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * actionLeft and actionRight are named by side, so the caller that sets their text and clicks
     * decides which action each one is.
     */
    public final TextView actionLeft;
    public final TextView actionRight;
    public final ImageView icon;
    public final TextView title;
    public final TextView version;
    public final TextView installTime;

    /**
     * Five of the views are TextView, so actionLeft, actionRight, title, version and installTime
     * must come in exactly this order.
     */
    public SoftwareRiskItemBinding(LinearLayout root, TextView actionLeft, TextView actionRight, ImageView icon, TextView title, TextView version, TextView installTime) {
        this.root = root;
        this.actionLeft = actionLeft;
        this.actionRight = actionRight;
        this.icon = icon;
        this.title = title;
        this.version = version;
        this.installTime = installTime;
    }

    /**
     * Narrowed to LinearLayout, the root's type.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
