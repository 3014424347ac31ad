/*
 * Holds the battery temperature dialog's views as fields, so the dialog can set the temperature
 * text and wire the overlay switch, close and confirm views without looking them up; getRoot
 * returns the layout that holds them all.
 */
package Q;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Battery temperature dialog (layout dialog_battery_temp): overlay switch and its label, close,
 * confirm and the temperature text.
 */
public final class BatteryDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView floatSwitchLabel;
    public final ImageView floatSwitch;
    /**
     * DelayedTask kind 7 is what makes this close button visible, once its delay runs out.
     */
    public final ImageView iv0Close;
    public final TextView tv0Confirm;
    public final TextView tvTemperatureInfo;

    public BatteryDialogBinding(ConstraintLayout rootView, TextView floatSwitchLabel, ImageView floatSwitch,
                                ImageView iv0Close, TextView tv0Confirm, TextView tvTemperatureInfo) {
        this.rootView = rootView;
        this.floatSwitchLabel = floatSwitchLabel;
        this.floatSwitch = floatSwitch;
        this.iv0Close = iv0Close;
        this.tv0Confirm = tv0Confirm;
        this.tvTemperatureInfo = tvTemperatureInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
