package app.batteryhealth.overlay

import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import app.dialog.PermissionDialog
import com.lorroza.htgl.module.ui.home.BatteryHealthActivity
import com.lorroza.htgl.module.ui.home.CleanJiangwenAnimaActivity
import com.bumptech.glide.f_2

class SwitchClickHandler(
    val ctx: BatteryHealthActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                ctx.run {
                    Log.d("BatteryHealth", "switchFloat clicked, currentOn=${binding.switchFloat.isActivated}")
                    if (binding.switchFloat.isActivated) {
                        Log.d("BatteryHealth", "关闭悬浮窗")
                        binding.switchFloat.isActivated = false
                        TemperatureState.hide()
                    } else {
                        val hasOverlayPermission = Settings.canDrawOverlays(this)
                        Log.d("BatteryHealth", "打开悬浮窗, 有权限=$hasOverlayPermission")
                        if (!Settings.canDrawOverlays(this)) {
                            PermissionDialog.newInstance { overlayPermissionLauncher.launch() }
                                .show(f_2.n(this), "ask_overlay")
                        } else {
                            binding.switchFloat.isActivated = true
                            TemperatureState.show(this)
                        }
                    }
                }
            }
            else -> {
                ctx.run { startActivity(Intent(this@run, CleanJiangwenAnimaActivity::class.java)) }
            }
        }
    }
}
