/*
 * Loads the activity's media items on the IO dispatcher. It then submits them to the media adapter
 * on the caller's context.
 */
package app.gallery

import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMediaList(activity: PrivateSpaceSelectMediaAct) {
    val items = withContext(Dispatchers.IO) {
        activity.loadMediaItems()
    }
    activity.mediaAdapter.value.submitList(items)
}
