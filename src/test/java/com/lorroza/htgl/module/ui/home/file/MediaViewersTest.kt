/*
 * Checks ImagePreviewActivity and VideoPlayerActivity on real files written to filesDir. The
 * preview takes extra_paths and extra_index. It shows a 1-based counter only when more than one
 * path is given, and it finishes when no paths are passed. The player takes video_path and
 * video_title and builds a player on that path that plays when ready. The player pauses on pause,
 * and no player is left after destroy.
 */
package com.lorroza.htgl.module.ui.home.file

import android.content.Intent
import android.view.View
import databinding.ImagePreviewBinding
import databinding.VideoPlayerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The image preview (pager over the paths, counter, back) and the video player (media3 on the path). */
@RunWith(RobolectricTestRunner::class)
class MediaViewersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Writes the name into the file so the file is non-empty, and returns its absolute path, which
     * is what the screens receive.
     */
    private fun file(name: String) = File(context.filesDir, name).apply { writeText(name) }.absolutePath

    @Test
    fun previewPagesThroughThePathsWithACounter() {
        val paths = arrayOf(file("a.png"), file("b.png"))
        val intent = Intent(context, ImagePreviewActivity::class.java).putExtra("extra_paths", paths).putExtra("extra_index", 1)
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val b = activity.binding as ImagePreviewBinding
        assertEquals(2, b.pager.adapter!!.itemCount)
        assertEquals(1, b.pager.currentItem)
        // Index 1 is the second page, shown 1-based as 2 / 2.
        assertEquals("2 / 2", b.counterText.text.toString())

        // Passing false turns off smooth scrolling, so the page change and the counter update
        // happen at once.
        b.pager.setCurrentItem(0, false)
        assertEquals("1 / 2", b.counterText.text.toString())
        b.backImage.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewHidesTheCounterForOneImageAndClosesWithoutPaths() {
        val one = Intent(context, ImagePreviewActivity::class.java).putExtra("extra_paths", arrayOf(file("a.png")))
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, one).setup().get()
        assertEquals(View.GONE, (activity.binding as ImagePreviewBinding).counterText.visibility)
        assertFalse(activity.isFinishing)

        val none = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        assertTrue(none.isFinishing)
    }

    @Test
    fun playerPlaysThePathAndIsReleased() {
        val path = file("v.mp4")
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra("video_path", path).putExtra("video_title", "视频播放")
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        val b = activity.binding as VideoPlayerBinding
        assertEquals("视频播放", b.titleBar.titleView.text.toString())
        // The media item's URI string equals the plain path, with no file scheme added.
        assertEquals(path, activity.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(activity.player!!.playWhenReady)
        assertEquals(activity.player, b.playerView.player)

        controller.pause()
        assertFalse(activity.player!!.playWhenReady)
        // The title bar's first child is its back control.
        b.titleBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        // After stop and destroy, the activity holds no player.
        controller.stop().destroy()
        assertNull(activity.player)
    }
}
