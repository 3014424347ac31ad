/*
 * Copies one selected media item into a target file by trying several sources in turn. It also
 * runs the gallery delete and load actions on the IO dispatcher. Load results come back as loose
 * maps and are turned into PrivateSpaceMediaData, with a missing id becoming 0 and a missing path
 * becoming empty.
 */
package app.gallery

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import base.AppContext
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaPicAct
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaVideoAct
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import streams.StreamUtils

object MediaCopier {

    /**
     * Sources are tried in order: an image content URI built from mediaId, then uriString parsed
     * as a URI, then uriString as a plain file path. If the last one fails, the error is only
     * logged, so the caller sees no error.
     */
    @JvmStatic
    fun copyMedia(item: PrivateSpaceMediaData, target: File) {
        // 先通过 MediaStore content URI 尝试
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId)
        if (copyUriToFile(contentUri, target)) return

        // 再通过 uriString 尝试
        val uriStr = item.uriString
        if (copyUriToFile(Uri.parse(uriStr), target)) return

        // 最后通过文件路径兜底
        try {
            val file = File(uriStr)
            target.writeBytes(file.readBytes())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the resolver opened a stream and its whole content was read into
     * memory and written. A null stream or any throwable gives false, and the stream is closed
     * even when writing fails.
     */
    @JvmStatic
    fun copyUriToFile(uri: Uri, target: File): Boolean {
        try {
            val inputStream = AppContext.application().contentResolver.openInputStream(uri)
                ?: return false
            try {
                target.writeBytes(inputStream.readBytes())
            } finally {
                StreamUtils.closeQuietly(inputStream)
            }
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Any failure of the delete, including one thrown on the IO thread, is caught and logged, so
     * callers cannot tell whether the removal happened.
     */
    suspend fun deletePictureFromLibrary(id: Long, act: PrivateSpaceSelectMediaPicAct) {
        try {
            withContext(Dispatchers.IO) {
                DeleteImageAction(id, act).delete()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun deleteVideoFromLibrary(id: Long, act: PrivateSpaceSelectMediaVideoAct) {
        try {
            withContext(Dispatchers.IO) {
                DeleteVideoAction(id, act).delete()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Each row's "id" serves as mediaId and as the suffix of an image content URI. A missing or
     * non-Long id gives 0, so the URI ends in /0.
     */
    suspend fun queryImages(): List<PrivateSpaceMediaData> {
        val application = AppContext.application()
        return withContext(Dispatchers.IO) {
            LoadImagesAction(application).load()
        }.map { map ->
            PrivateSpaceMediaData(
                mediaId = map["id"] as? Long ?: 0L,
                uriString = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, map["id"] as? Long ?: 0L
                ).toString(),
                localPath = map["picUri"] as? String ?: "",
            )
        }
    }

    suspend fun queryVideos(): List<PrivateSpaceMediaData> {
        val application = AppContext.application()
        return withContext(Dispatchers.IO) {
            LoadVideosAction(application).load()
        }.map { map ->
            PrivateSpaceMediaData(
                mediaId = map["id"] as? Long ?: 0L,
                uriString = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, map["id"] as? Long ?: 0L
                ).toString(),
                localPath = map["videoUri"] as? String ?: "",
            )
        }
    }
}
