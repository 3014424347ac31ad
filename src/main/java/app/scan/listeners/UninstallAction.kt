/*
 * Wraps an uninstall of one package as a callback, for use as a dialog's confirm action, and hands
 * the work to AppScanHelper.uninstall.
 */
package app.scan.listeners

import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity
import data.apps.AppScanHelper

class UninstallAction(private val activity: ScanResultActivity, private val packageName: String) : () -> Unit {
    override fun invoke() { AppScanHelper.uninstall(activity, packageName) }
}
