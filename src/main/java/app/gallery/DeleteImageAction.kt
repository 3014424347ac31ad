/*
 * Deletes one image from the shared external image collection, addressed by its media ID.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

class DeleteImageAction(private val mediaId: Long, private val context: Context) {
    fun delete(): Int {
        val uri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mediaId
        )
        // Returns the deleted row count; zero means no row matched.
        return context.contentResolver.delete(uri, null, null)
    }
}
