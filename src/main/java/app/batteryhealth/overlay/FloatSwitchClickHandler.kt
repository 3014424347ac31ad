/*
 * Handles clicks on the overlay switch in BatteryTempDialog. With type 0 the switch toggles: if it
 * is on, the overlay is hidden; if it is off, the overlay is shown once permission exists. Any
 * other type only turns the overlay on. Without permission it shows PermissionDialog with an
 * OverlayPermissionRequest of the same type, and that request opens the system settings page.
 */
package app.batteryhealth.overlay

import android.provider.Settings
import android.view.View
import app.dialog.PermissionDialog

class FloatSwitchClickHandler(
    val dialog: BatteryTempDialog,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                dialog.run {
                    val switch = binding.floatSwitch
                    // isActivated holds the switch's on/off state, and it is set next to each show
                    // or hide call so the switch and the overlay stay in step.
                    if (switch.isActivated) {
                        switch.isActivated = false
                        TemperatureOverlay.hide()
                    } else if (!Settings.canDrawOverlays(context)) {
                        PermissionDialog.newInstance(OverlayPermissionRequest(this, 0))
                            .show(fragmentManager, "ask_overlay")
                    } else {
                        switch.isActivated = true
                        TemperatureOverlay.show(context)
                    }
                }
            }
            else -> {
                dialog.run {
                    if (!Settings.canDrawOverlays(context)) {
                        PermissionDialog.newInstance(OverlayPermissionRequest(this, 1))
                            .show(fragmentManager, "ask_overlay")
                    } else {
                        binding.floatSwitch.isActivated = true
                        TemperatureOverlay.show(context)
                    }
                }
            }
        }

    }

}
