/*
 * Lists the files in the private space picture or video folder, wraps each path as
 * PrivateSpaceMediaData, submits the list to the adapter, and shows either the list or the empty
 * view.
 */
package app.gallery

import android.view.View
import base.AppContext
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity
import java.io.File

fun loadPrivateFiles(activity: PrivateSpaceActivity) {
    // Mode 0 reads private_space/pic and any other mode reads private_space/video. mkdirs creates
    // the folder on first use. A null listFiles result gives an empty list.
    val mediaList: List<PrivateSpaceMediaData> = if (activity.mode == 0) {
        val dir = File(AppContext.get().filesDir, "private_space/pic").apply { mkdirs() }
        dir.listFiles()?.map { it.absolutePath }?.map { PrivateSpaceMediaData(0L, "", it) } ?: emptyList()
    } else {
        val dir = File(AppContext.get().filesDir, "private_space/video").apply { mkdirs() }
        dir.listFiles()?.map { it.absolutePath }?.map { PrivateSpaceMediaData(0L, "", it) } ?: emptyList()
    }
    activity.adapter.submitList(mediaList)
    val binding = activity.binding
    // Both visibilities come from the same isEmpty check, so exactly one of the two views is
    // shown.
    binding.emptyView.visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
    binding.listView.visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE
}
