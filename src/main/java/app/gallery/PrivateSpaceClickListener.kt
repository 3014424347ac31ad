/*
 * Dispatches clicks on the private space screen by type. Type 0 deletes the checked items while
 * editing, or else starts the storage permission check. Type 1 switches to mode 0, and any other
 * type switches to mode 1.
 */
package app.gallery

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity
import java.io.File
import kotlinx.coroutines.launch

class PrivateSpaceClickListener(
    private val activity: PrivateSpaceActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
    0 -> {
                if (activity.editing) {
                    // Only checked PrivateSpaceMediaData entries are taken, and other item kinds
                    // in the adapter are skipped.
                    val items = activity.adapter.items.filterIsInstance<PrivateSpaceMediaData>().filter { it.checked }
                    if (items.isEmpty()) {
                        Toast.makeText(activity, "请先勾选文件", Toast.LENGTH_SHORT).show()
                    } else {
                        // Deletion runs in the activity's lifecycle scope. Afterwards the list is
                        // reloaded and edit mode is toggled.
                        activity.lifecycleScope.launch {
                            for (item in items) {
                                // The boolean result of delete() is not checked, so the reload
                                // simply shows whatever files remain.
                                File(item.localPath).delete()
                            }
                            activity.loadMedia()
                            activity.toggleEditMode()
                        }
                    }
                } else {
                    activity.checkStoragePermission()
                }
            }
    1 -> activity.setMode(0)
    else -> activity.setMode(1)
    }
    }
}
