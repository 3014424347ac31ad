/*
 * Runs when the user accepts PermissionDialog. Both types take the same path: it reports
 * user_request_overlay through HomeAdManager, then launches the system overlay-permission screen
 * for this package through the dialog's launcher.
 */
package app.batteryhealth.overlay

import android.content.Intent
import android.provider.Settings
import androidx.core.net.toUri
import app.config.DrawableLoader
import app.init.HomeAdManager

class OverlayPermissionRequest(
    val dialog: BatteryTempDialog,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                requestOverlay()
            }
            else -> {
                requestOverlay()
            }
        }
    }

    private fun requestOverlay() {
        dialog.run {
            val ad =  DrawableLoader.homeAdManager
            // When homeAdManager is null this throws, so the settings screen is never launched.
            if(ad != null){
                HomeAdManager.reportEvent("user_request_overlay")
            }else{
                throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
            }
            launcher.launch(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    "package:${context.packageName}".toUri()
                )
            )
        }
    }

}
