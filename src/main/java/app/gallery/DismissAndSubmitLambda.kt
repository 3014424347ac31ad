/*
 * Acts as a TextView click handler for a DetailFragment dialog: it closes the dialog, then passes
 * the items selected in the listening PrivateSpaceSelectMediaAct to a coroutine on that activity's
 * lifecycle scope. The work is tied to the activity rather than the dialog, so it outlives the
 * dismissal but is cancelled with the activity.
 */
package app.gallery

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import kotlinx.coroutines.launch

class DismissAndSubmitLambda(
    val mode: Int,
    val dialog: DetailFragment,
) : (TextView) -> Unit {

    /**
     * Mode 0 runs addMedia, any other mode AddMediaFinishTask; both dismiss first and
     * stop there when pageListener is null.
     */
    fun dismissAndSubmit() {
        when (mode) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                val binder = dialog.pageListener
                if (binder != null) {
                    // pageListener must be a PrivateSpaceSelectMediaAct here, since this cast
                    // throws for any other type.
                    val act = binder as PrivateSpaceSelectMediaAct
                    // The selection is fetched before launching, so the coroutine gets what
                    // getSelectedItems returned at click time.
                    val selectedItems = act.getSelectedItems()
                    act.lifecycleScope.launch {
                        addMedia(act, selectedItems)
                    }
                }
            }

            else -> {
                dialog.dismissAllowingStateLoss()
                val binder = dialog.pageListener
                if (binder != null) {
                    val act = binder as PrivateSpaceSelectMediaAct
                    val selectedItems = act.getSelectedItems()
                    act.lifecycleScope.launch {
                        AddMediaFinishTask(act, selectedItems).run()
                    }
                }
            }
        }
    }

    override fun invoke(view: TextView) {
        dismissAndSubmit()
    }


}
