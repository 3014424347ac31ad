/*
 * Dismisses the dialog, allowing state loss, then runs its onConfirm callback for kind 0 or its
 * onCancel callback for any other kind, if set.
 */
package R

import android.widget.TextView
import app.dialog.PermissionDialog as ConfirmDialog

class DialogButtonListener(
    private val dialog: ConfirmDialog,
    private val kind: Int
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {      // view 為佔位，方法體不需用
        dialog.dismissAllowingStateLoss()
        if (kind == 0) dialog.onConfirm?.invoke() else dialog.onCancel?.invoke()
    }
}
