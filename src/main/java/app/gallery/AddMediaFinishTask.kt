/*
 * Shows the loading layout and copies the chosen media into the private space. It then deletes the
 * originals, hides the loader, shows a success toast and closes the activity.
 */
package app.gallery

import android.view.View
import android.widget.Toast
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddMediaFinishTask(
    private val act: PrivateSpaceSelectMediaAct,
    private val list: List<PrivateSpaceMediaData>
) {
    suspend fun run() {
        act.binding.loadingLayout.visibility = View.VISIBLE
        // The copy finishes before the delete starts. The UI steps that follow resume on the
        // caller's context.
        withContext(Dispatchers.IO) {
            act.copyToPrivateSpace(list)
            act.deleteOriginals(list)
        }
        act.binding.loadingLayout.visibility = View.GONE
        Toast.makeText(act, "添加成功", Toast.LENGTH_SHORT).show()
        act.finish()
    }
}
