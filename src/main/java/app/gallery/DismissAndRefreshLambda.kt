/*
 * Acts as a TextView click handler that closes a SummaryFragment dialog and, outside mode 0, calls
 * onBindingAction on a parent fragment or activity that implements BindingHost.
 */
package app.gallery

import android.widget.TextView
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity

class DismissAndRefreshLambda(
    val mode: Int,
    val fragment: SummaryFragment,
) : (TextView) -> Unit {

    fun dismissAndRefresh() {
        // Mode 0 only dismisses; every other value also notifies the hosts, after the dismissal.
        when (mode) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                fragment.dismissAllowingStateLoss()
                // Notify whichever host (parent fragment or activity) listens for this dialog
                (fragment.parentFragment as? BindingHost)?.let { it.onBindingAction() }
                (fragment.activity as? BindingHost)?.let { (it as PrivateSpaceActivity).onBindingAction() }
            }

        }
    }

    override fun invoke(view: TextView) {
        dismissAndRefresh()
    }


}
