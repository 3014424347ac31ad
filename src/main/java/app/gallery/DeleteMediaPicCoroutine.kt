package app.gallery

import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaPicAct
import java.io.File

suspend fun deleteMediaPics(items: List<PrivateSpaceMediaData>, activity: PrivateSpaceSelectMediaPicAct) {
    for (item in items) {
        // The MediaStore entry is deleted before each file. A throwing delete only prints its trace and
        // does not stop the loop.
        MediaCopier.deletePictureFromLibrary(item.mediaId, activity)
        try {
            val file = File(item.uriString)
            file.delete()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
