/*
 * Inflates the permission prompt and, once its view exists, fills in whichever of title, message
 * and icon were set; unset ones keep what the layout shows. Both buttons close it through
 * DismissClickHandler, passing 0 for cancel and 1 for confirm, and cancel then runs onCancel.
 * newInstance sets only onConfirm, so the other fields must be assigned before the view is
 * created, because onViewCreated reads them only once.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aries.ui.view.radius.RadiusTextView
import com.lorroza.htgl.R

/**
 * Asks before a permission page or an action: cancel only closes, confirm closes and runs
 * [onConfirm]. Title, message and icon replace the defaults when set.
 */
class PermissionDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var title: String? = null
    var message: String? = null
    var icon: Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { view.findViewById<TextView>(R.id.permission_title).text = it }
        message?.let { view.findViewById<TextView>(R.id.permission_message).text = it }
        icon?.let { view.findViewById<ImageView>(R.id.permission_icon).setImageDrawable(it) }
        val cancel = view.findViewById<RadiusTextView>(R.id.permission_cancel)
        val confirm = view.findViewById<RadiusTextView>(R.id.permission_confirm)
        cancel.setOnClickListener {
            // Dismissal comes first, so onCancel runs with the dialog already closing.
            DismissClickHandler(this, 0)(cancel)
            onCancel?.invoke()
        }
        // No callback is called here directly; only the handler receives the confirm click.
        confirm.setOnClickListener { DismissClickHandler(this, 1)(confirm) }
    }

    companion object {
        fun newInstance(onConfirm: () -> Unit): PermissionDialog = PermissionDialog().apply { this.onConfirm = onConfirm }
    }
}
