package app.gallery

import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaPicAct
import java.io.File

suspend fun deleteMediaPics(items: List<PrivateSpaceMediaData>, activity: PrivateSpaceSelectMediaPicAct) {
    for (item in items) {
        // The library copy runs before each delete. A throwing delete only prints its trace and
        // does not stop the loop.
        MediaCopier.copyPicturesFromLibrary(item.mediaId, activity)
        try {
            val file = File(item.uriString)
            file.delete()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
