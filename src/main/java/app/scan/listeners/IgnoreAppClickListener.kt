/*
 * Click callback that ignores the clicked view. On every click it builds a new IgnoreAppLambda for
 * the package and row, with kind 0, and runs it.
 */
package app.scan.listeners

import android.graphics.drawable.Drawable
import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity
import databinding.SoftwareRiskItemBinding

/**
 * The ignore button of a software-risk row: marks the package as ignored through IgnoreAppLambda kind 0.
 */
class IgnoreAppClickListener(
    private val icon: Drawable?,
    private val activity: ScanResultActivity,
    private val packageName: String,
    private val row: SoftwareRiskItemBinding,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        IgnoreAppLambda(activity, packageName, row, 0).invoke()
    }
}
