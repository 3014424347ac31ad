/*
 * Queries the shared external video collection with all columns and default order, mapping each
 * row to keys id, videoName, videoUri, videoDuration and videoSize. Exceptions are printed rather
 * than thrown, and the rows gathered before the failure are still returned, so callers see a
 * partial or empty list.
 */
package app.gallery

import android.content.Context
import android.provider.MediaStore

class LoadVideosAction(private val context: Context) {
    suspend fun load(): List<Map<String, Any>> {
        val resultList = mutableListOf<Map<String, Any>>()
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null, null,
            )
            // A null cursor leaves the list empty.
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    val id =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    val videoName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                    // videoUri holds the DATA column, a file path string, not a content URI.
                    val videoUri = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    // MediaStore reports duration in milliseconds, so 90000 means ninety seconds.
                    val videoDuration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    val videoSize =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val tmpMap = mapOf<String, Any>(
                        Pair("id", id),
                        Pair("videoName", videoName),
                        Pair("videoUri", videoUri),
                        Pair("videoDuration", videoDuration),
                        Pair("videoSize", videoSize),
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
