/*
 * Closes the permission dialog on a click. When kind is 0 it only dismisses. Any other kind
 * dismisses and then runs onConfirm, if one is set.
 */
package app.dialog

import com.aries.ui.view.radius.RadiusTextView
import kotlin.jvm.internal.Lambda

class DismissClickHandler(private val dialog: PermissionDialog, private val kind: Int) : Lambda<Unit>(1), (RadiusTextView) -> Unit {
  override fun invoke(view: RadiusTextView) {
    when (kind) {
      0 -> dialog.dismissAllowingStateLoss()
      else -> {
        dialog.dismissAllowingStateLoss()
        (dialog.onConfirm ?: return)()
      }
    }
  }
}
