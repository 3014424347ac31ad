/*
 * Builds a modal dialog that shows the battery temperature and a switch for a floating temperature
 * overlay. The constructor binds the views, sets up the window and click handlers through addUi,
 * then fills in the temperature once through showTemperature. It does not show the dialog itself.
 * A task posted for later on the main-thread handler receives this object, and so do the close and
 * confirm listeners. dismissDialog cancels pending handler work, shows the overlay if the switch
 * is on and overlay permission exists, then closes the dialog. onPermissionGranted turns the
 * switch on and shows the overlay directly.
 */
package app.batteryhealth.overlay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import kotlin.random.Random;

import Q.BatteryDialogBinding;
import click.ClickBinder;

public final class BatteryTempDialog {

    public final Context context;
    public final ActivityResultLauncher launcher;
    public final FragmentManager fragmentManager;
    public final BatteryDialogBinding binding;
    public final Dialog dialog;
    public final Handler handler;

    public BatteryTempDialog(Context context, ActivityResultLauncher launcher, FragmentManager fragmentManager) {
        this.context = context;
        this.launcher = launcher;
        this.fragmentManager = fragmentManager;
        // With no parent, the root's layout attributes are ignored; the window size is set in
        // addUi instead.
        View view = LayoutInflater.from(context)
                .inflate(2131558539, null, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
        // Some views are only checked for presence and are not kept in the binding.
        int i = 2131361919;
        TextView floatSwitchLabel = ViewBindings.findChildViewById(view, 2131361919);
        if (floatSwitchLabel != null) {
            i = 2131362084;
            if (ViewBindings.<FrameLayout>findChildViewById(view, 2131362084) != null) {
                i = 2131362424;
                ImageView floatSwitch = ViewBindings.findChildViewById(view, 2131362424);
                if (floatSwitch != null) {
                    i = 2131362502;
                    ImageView ivClose = ViewBindings.findChildViewById(view, 2131362502);
                    if (ivClose != null) {
                        i = 2131362508;
                        if (ViewBindings.<TextView>findChildViewById(view, 2131362508) != null) {
                            i = 2131362517;
                            if (ViewBindings.<TextView>findChildViewById(view, 2131362517) != null) {
                                i = 2131362546;
                                TextView tvConfirm = ViewBindings.findChildViewById(view, 2131362546);
                                if (tvConfirm != null) {
                                    i = 2131362550;
                                    TextView tvTemperatureInfo = ViewBindings.findChildViewById(view, 2131362550);
                                    if (tvTemperatureInfo != null) {
                                        i = 2131362642;
                                        if (ViewBindings.findChildViewById(view, 2131362642) != null) {
                                            i = 2131362653;
                                            if (ViewBindings.<LinearLayout>findChildViewById(view, 2131362653) != null) {
                                                binding = new BatteryDialogBinding(
                                                        (ConstraintLayout) view,
                                                        floatSwitchLabel,
                                                        floatSwitch,
                                                        ivClose,
                                                        tvConfirm,
                                                        tvTemperatureInfo
                                                );
                                                // dialog and handler are assigned before addUi,
                                                // which uses both along with binding.
                                                dialog = new Dialog(context);
                                                handler = new Handler(Looper.getMainLooper());

                                                addUi();
                                                showTemperature(tvTemperatureInfo);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private void addUi() {
        // The no-title feature has to be requested before setContentView; the framework rejects it
        // afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            // The window gets a transparent background, full width and a height that wraps its
            // content, and the area behind it is dimmed by half.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0.5f);
        }

        // Back presses and outside touches cannot close the dialog; only the close and confirm
        // listeners do, through dismissDialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The switch starts off. dismissDialog reads this activated flag and onPermissionGranted
        // sets it.
        binding.floatSwitch.setActivated(false);
        ClickBinder.bindClick(binding.floatSwitch, new FloatSwitchClickHandler(this, 0));
        // The switch icon and its label share one handler class, told apart by codes 0 and 1.
        ClickBinder.bindClick(binding.floatSwitchLabel, new FloatSwitchClickHandler(this, 1));

        // This task runs 3000 ms later unless dismissDialog clears the handler first.
        handler.postDelayed(new androidx.constraintlayout.helper.widget.DelayedTask(7, this), 3000);

        binding.iv0Close.setOnClickListener(new DialogClickListener(this, 0));
        binding.tv0Confirm.setOnClickListener(new DialogClickListener(this, 1));
    }

    private void showTemperature(TextView tvTemp) {
        // A null receiver returns the last sticky battery broadcast without registering anything,
        // and the result can be null.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temperature = -1;
        if (batteryIntent != null) {
            temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        }
        // EXTRA_TEMPERATURE is in tenths of a degree, so 412 becomes 41 after integer division. A
        // missing, zero or negative value gives a random whole number from 25 to 38.
        int tempCelsius = temperature > 0 ? temperature / 10 : Random.Default.nextInt(25, 39);
        String tempText = tempCelsius + "℃";
        tvTemp.setText(tempText);
    }

    /**
     * The overlay permission came back granted: the switch turns on and the overlay shows.
     */
    public void onPermissionGranted() {
        binding.floatSwitch.setActivated(true);
        TemperatureOverlay.show(context);
    }

    public void dismissDialog() {
        // Clears every pending post on this dialog's handler, including the delayed task from
        // addUi.
        handler.removeCallbacksAndMessages(null);
        boolean isFloat = binding.floatSwitch.isActivated();
        // The overlay is shown only when the switch is activated and overlay permission is granted.
        if (isFloat && Settings.canDrawOverlays(context)) {
            TemperatureOverlay.show(context);
        }
        // The isShowing check lets this run even when the dialog was never shown or is already
        // closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
