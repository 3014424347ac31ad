/*
 * Deletes one video from the shared external video collection by media ID, returning the
 * resolver's deleted row count.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

class DeleteVideoAction(private val mediaId: Long, private val context: Context) {
    suspend fun delete(): Int {
        val uri = ContentUris.withAppendedId(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            mediaId
        )
        return context.contentResolver.delete(uri, null, null)
    }
}
