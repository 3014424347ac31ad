/*
 * Routes a click to one of several screen actions chosen by an integer action id, casting the
 * stored target to the type that action expects. Each id pairs with exactly one target type, so
 * whoever builds the listener must pass a matching target or the cast throws ClassCastException
 * when the view is clicked. Any id outside 0 to 8 dismisses the target as a dialog.
 */
package app.scan.listeners

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.lorroza.htgl.module.ui.aq.bingdu.OptimizeResultActivity
import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity
import com.lorroza.htgl.module.ui.dev.WebViewActivity
import com.lorroza.htgl.module.ui.home.file.ImagePreviewActivity
import textfield.ClearTextTarget
import textfield.FadeTarget
import textfield.PasswordHolder
import ui.base.BaseImmersiveActivity
import app.dialog.PermissionDialog as ConfirmDialog

class ActionClickListener(private val actionId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> (target as OptimizeResultActivity).openDetailAndFinish()
            // Opens the optimize screen with request code 100 and passes the current high-risk
            // count under the "total_risks" extra.
            1 -> { val activity = target as ScanResultActivity; activity.startActivityForResult(Intent(activity, OptimizeResultActivity::class.java).apply { putExtra("total_risks", activity.highRiskCount.value as Int) }, 100) }
            // Steps back through the web view's history first; the screen closes only when there
            // is no earlier page.
            2 -> { val activity = target as WebViewActivity; if (activity.binding.webView.canGoBack()) activity.binding.webView.goBack() else activity.finish() }
            3 -> (target as ImagePreviewActivity).finish()
            // Clears the existing text in place, then refreshes the icon so it matches the empty
            // field; a null field makes the click do nothing.
            4 -> { val env = target as ClearTextTarget; env.editText?.let { it.text?.clear(); env.refreshIconState() } }
            5 -> (target as FadeTarget).handleClick()
            // Toggles password visibility while keeping the cursor position
            6 -> { val holder = target as PasswordHolder; holder.editText?.let { v -> val os = v.selectionEnd; if (v.transformationMethod is PasswordTransformationMethod) { v.transformationMethod = null } else { v.transformationMethod = PasswordTransformationMethod.getInstance() }; if (os >= 0) v.setSelection(os); holder.refreshIconState() } }
            7 -> (target as Activity).onBackPressed()
            8 -> (target as BaseImmersiveActivity).onBackPressed()
            else -> (target as ConfirmDialog).dismiss()
        }
    }
}
