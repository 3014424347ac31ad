/*
 * Shows a loading overlay and runs PreAddMediaTask on the IO dispatcher. It then hides the
 * overlay, shows a success toast and finishes the activity.
 */
package app.gallery

import android.view.View
import android.widget.Toast
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addMedia(activity: PrivateSpaceSelectMediaAct, selectedPaths: List<PrivateSpaceMediaData>) {
    activity.binding.loadingLayout.visibility = View.VISIBLE
    // The function resumes on the caller's context only after run() returns, so the overlay stays
    // visible for the whole task.
    withContext(Dispatchers.IO) {
        app.gallery.PreAddMediaTask(activity, selectedPaths).run()
    }
    activity.binding.loadingLayout.visibility = View.GONE
    Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show()
    activity.finish()
}
