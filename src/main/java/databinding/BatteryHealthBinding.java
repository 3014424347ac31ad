/*
 * Holds the battery-health views. Eight are passed to the constructor, and the title block is
 * looked up from the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * Battery health screen (layout activity_battery_health): thermometer, protect toggle, settings
 * texts, and the title block that the status-bar inset pushes down.
 */
public final class BatteryHealthBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView frequencyToggle;
    public final ImageView protectToggle;
    public final TextView frequencyText;
    public final TextView maxTempText;
    public final TextView tempText;
    public final View tempBar;
    public final LinearLayout tempLayout;
    /**
     * titleLayout is the only field not taken as an argument. It is found by id, so it is null if
     * the layout given as rootView has no title_layout.
     */
    public final View titleLayout;

    /**
     * frequencyText, maxTempText and tempText are all TextView, so their positions must match the
     * call exactly. frequencyToggle is also a TextView, while protectToggle is an ImageView.
     */
    public BatteryHealthBinding(FrameLayout rootView, TextView frequencyToggle, ImageView protectToggle,
                                TextView frequencyText, TextView maxTempText, TextView tempText, View tempBar,
                                LinearLayout tempLayout) {
        this.rootView = rootView;
        this.frequencyToggle = frequencyToggle;
        this.protectToggle = protectToggle;
        this.frequencyText = frequencyText;
        this.maxTempText = maxTempText;
        this.tempText = tempText;
        this.tempBar = tempBar;
        this.tempLayout = tempLayout;
        // findViewById searches rootView and every view below it, so title_layout may sit at any
        // depth of the tree.
        this.titleLayout = rootView.findViewById(R.id.title_layout);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
