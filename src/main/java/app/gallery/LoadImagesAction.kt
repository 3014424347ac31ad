/*
 * Queries the shared external image collection with all columns and default order, turning each
 * row into a map keyed id, picName, picUri and picSize. Any exception is printed and the rows
 * already read are returned, so a failure yields a partial or empty list instead of throwing.
 */
package app.gallery

import android.content.Context
import android.provider.MediaStore

class LoadImagesAction(private val context: Context) {
    suspend fun load(): List<Map<String, Any>> {
        val resultList = mutableListOf<Map<String, Any>>()
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null, null,
            )
            // A null cursor leaves the list empty.
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    val id =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                    val picName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                    // picUri holds the DATA column, a file path string, not a content URI.
                    val picUri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    val picSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                    val tmpMap = mapOf<String, Any>(
                        Pair("id", id),
                        Pair("picName", picName),
                        Pair("picUri", picUri),
                        Pair("picSize", picSize),
                    )
                    resultList.add(tmpMap)
                }
                cursor.close()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return resultList
    }
}
