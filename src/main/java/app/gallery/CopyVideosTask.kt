/*
 * Copies each item through MediaCopier into an extension-less file under the app-private
 * private_space/video folder, creating the folder first.
 */
package app.gallery

import base.AppContext
import java.io.File

class CopyVideosTask(val items: List<PrivateSpaceMediaData>) {

    fun run() {
        val dir = File(AppContext.application().filesDir, "private_space/video").also { it.mkdirs() }
        items.forEach { item ->
            val file = File(dir, "video_${item.hashCode()}_${System.currentTimeMillis()}")
            MediaCopier.copyMedia(item, file)
        }
    }
}
