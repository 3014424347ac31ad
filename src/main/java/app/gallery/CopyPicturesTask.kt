/*
 * Copies each item through MediaCopier into a fresh .png file under the app-private
 * private_space/pic folder, creating the folder first.
 */
package app.gallery

import base.AppContext
import java.io.File

class CopyPicturesTask(val items: List<PrivateSpaceMediaData>) {

    fun run() {
        val dir = File(AppContext.application().filesDir, "private_space/pic").also { it.mkdirs() }
        items.forEach { item ->
            val file = File(dir, "pic_${item.hashCode()}_${System.currentTimeMillis()}.png")
            MediaCopier.copyMedia(item, file)
        }
    }
}
