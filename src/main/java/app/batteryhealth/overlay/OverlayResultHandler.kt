/*
 * Serves BatteryHealthActivity in two roles. As the result callback for the overlay settings
 * screen, it ignores the result code and checks the permission again. When the permission is
 * granted, it reports user_enable_overlay, turns the protect toggle on, saves protectEnabled and
 * shows the overlay; otherwise nothing changes. As an insets listener, it pushes the title below
 * the status bar.
 */
package app.batteryhealth.overlay

import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.config.DrawableLoader
import app.init.HomeAdManager
import com.lorroza.htgl.module.ui.home.BatteryHealthActivity
import databinding.BatteryHealthBinding

class OverlayResultHandler(
    val activity: BatteryHealthActivity
) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: ActivityResult) {
        activity.run {
            if (Settings.canDrawOverlays(this)) {
                val ad =  DrawableLoader.homeAdManager
                if(ad != null){
                    HomeAdManager.reportEvent("user_enable_overlay")
                }else{
                    throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
                }
                (binding as BatteryHealthBinding).protectToggle.isActivated = true
                protectEnabled = true
                savePreferences()
                (binding as BatteryHealthBinding).protectToggle.isEnabled = true
                TemperatureOverlay.show(this)
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        activity.run {
            // 动态调整顶部边距，适应不同刘海屏
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val params = (binding as BatteryHealthBinding).titleLayout.layoutParams as LinearLayout.LayoutParams
            // Adds 60 px below the status-bar inset. For example, a 72 px inset gives a 132 px top
            // margin.
            val customMargin = topInset + 60
            params.topMargin = customMargin
            (binding as BatteryHealthBinding).titleLayout.layoutParams = params

            // The insets are returned unconsumed, so other views still receive them.
            return insets
        }
    }
}
