package app.gallery

import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaVideoAct
import java.io.File

suspend fun deleteMediaVideos(items: List<PrivateSpaceMediaData>, activity: PrivateSpaceSelectMediaVideoAct) {
    for (item in items) {
        try {
            val file = File(item.uriString)
            // A successful delete skips the MediaStore delete. It runs only when delete returns false
            // or throws.
            if (file.delete()) {
                continue
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        MediaCopier.deleteVideoFromLibrary(item.mediaId, activity)
    }
}
