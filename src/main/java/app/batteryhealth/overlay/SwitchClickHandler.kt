/*
 * Handles clicks in BatteryHealthActivity. Type 0 toggles the protect switch: turning it off hides
 * the overlay. Turning it on shows the overlay when permission exists; otherwise it opens
 * PermissionDialog, whose action launches the overlay settings screen through settingsLauncher.
 * Any other type opens CleanJiangwenAnimaActivity.
 */
package app.batteryhealth.overlay

import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import app.dialog.PermissionDialog
import com.lorroza.htgl.module.ui.home.BatteryHealthActivity
import com.lorroza.htgl.module.ui.home.CleanJiangwenAnimaActivity
import com.bumptech.glide.PlatformUtils
import databinding.BatteryHealthBinding

class SwitchClickHandler(
    val activity: BatteryHealthActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                activity.run {
                    Log.d("BatteryHealth", "switchFloat clicked, currentOn=${(binding as BatteryHealthBinding).protectToggle.isActivated}")
                    // isActivated is the switch's current state, so this branch turns the overlay
                    // off.
                    if ((binding as BatteryHealthBinding).protectToggle.isActivated) {
                        Log.d("BatteryHealth", "关闭悬浮窗")
                        (binding as BatteryHealthBinding).protectToggle.isActivated = false
                        TemperatureOverlay.hide()
                    } else {
                        val hasOverlayPermission = Settings.canDrawOverlays(this)
                        Log.d("BatteryHealth", "打开悬浮窗, 有权限=$hasOverlayPermission")
                        if (!Settings.canDrawOverlays(this)) {
                            // The dialog receives a lambda rather than a request object, and the
                            // toggle stays off while the settings screen is open.
                            PermissionDialog.newInstance { settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "package:$packageName".toUri())) }
                                .show(PlatformUtils.fragmentManagerOf(this), "ask_overlay")
                        } else {
                            (binding as BatteryHealthBinding).protectToggle.isActivated = true
                            TemperatureOverlay.show(this)
                        }
                    }
                }
            }
            else -> {
                // this@run is the activity, which is used as the Intent's context.
                activity.run { startActivity(Intent(this@run, CleanJiangwenAnimaActivity::class.java)) }
            }
        }
    }
}
