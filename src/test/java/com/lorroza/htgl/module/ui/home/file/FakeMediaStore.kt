/*
 * Serves a content provider from an in-memory list of rows kept in its companion object, so tests
 * and the provider share one list. add() writes a real file and registers a row for it. query
 * returns every row of the URI's kind, openFile opens a row's file read-only, and delete removes
 * the row and records the URI. Image and video rows are told apart by a video path segment, and a
 * row is found by its kind plus its id as the last segment.
 */
package com.lorroza.htgl.module.ui.home.file

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

/**
 * Test MediaStore (authority "media"): image rows under external/images/media, video rows under
 * external/video/media, each backed by a real file; ids are unique across both, as in MediaStore.
 */
class FakeMediaStore : ContentProvider() {
    class Row(val id: Long, val video: Boolean, val file: File)

    companion object {
        /**
         * These lists are never cleared in this class, so a test that reuses ids must clear them
         * itself.
         */
        val rows = mutableListOf<Row>()
        val deleted = mutableListOf<Uri>()

        fun add(dir: File, id: Long, video: Boolean, bytes: String): Row {
            val file = File(dir, "m$id" + if (video) ".mp4" else ".jpg").apply { writeText(bytes) }
            return Row(id, video, file).also { rows.add(it) }
        }
    }

    private fun isVideo(uri: Uri) = uri.pathSegments.contains("video")

    /**
     * An unknown id, or an id of the other kind, throws FileNotFoundException, just as a missing
     * file does.
     */
    private fun find(uri: Uri): Row = rows.firstOrNull {
        it.video == isVideo(uri) && it.id.toString() == uri.lastPathSegment
    } ?: throw FileNotFoundException(uri.toString())

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("_id", "_display_name", "_data", "_size", "duration"))
        rows.filter { it.video == isVideo(uri) }.forEach {
            // Every row reports a fixed duration of 1000 ms, and _size comes from the file's
            // length.
            cursor.addRow(arrayOf<Any>(it.id, it.file.name, it.file.absolutePath, it.file.length(), 1000L))
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(find(uri).file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val row = find(uri)
        rows.remove(row)
        deleted.add(uri)
        return 1
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
