/*
 * Robolectric tests of the picture and video pickers, with FakeMediaStore registered as the
 * MediaStore provider. The rows added in each test are what the picker loads, off the main thread,
 * so open() polls with waitUntil until the adapter holds the expected count. Checking stops at
 * three items, with a toast past the cap. The next button opens DetailFragment: cancel copies the
 * files into private_space/<kind> and keeps the originals, while confirm also deletes the original
 * rows. The import tests wait for the activity to finish before checking files and deletions.
 */
package com.lorroza.htgl.module.ui.home.file

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.gallery.DetailFragment
import app.gallery.PrivateSpaceMediaData
import databinding.SelectMediaBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The picker: MediaStore rows in a grid, at most 3 checked, then the import dialog's two ways. */
@RunWith(RobolectricTestRunner::class)
class PrivateSpaceSelectMediaActTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var source: File

    /**
     * FakeMediaStore keeps rows and deleted in static lists, so they are cleared before each test;
     * the provider is registered under MediaStore's authority, and source is the folder passed to
     * FakeMediaStore.add.
     */
    @Before
    fun setUp() {
        FakeMediaStore.rows.clear()
        FakeMediaStore.deleted.clear()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        source = File(context.cacheDir, "dcim").apply { mkdirs() }
    }

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 10ms between checks so
     * background work can post back; the final assertTrue fails the test if the condition never
     * held.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * The count also checks the picker's filter: four pictures plus one video row load as 4 items
     * in the picture picker.
     */
    private fun <T : PrivateSpaceSelectMediaAct> open(type: Class<T>, count: Int): T {
        val act = Robolectric.buildActivity(type).setup().get()
        waitUntil { act.mediaAdapter.value.items.size == count }
        return act
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    private fun clickCell(act: PrivateSpaceSelectMediaAct, position: Int) {
        val list = (act.binding() as SelectMediaBinding).recyclerView
        list.measure(exactly(1080), exactly(4000))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun next(act: PrivateSpaceSelectMediaAct) = (act.nextButton.value as TextView).performClick()

    /**
     * Lists the files imported into private_space/<kind>, or an empty list if that folder was
     * never created.
     */
    private fun privateFiles(kind: String) = File(context.filesDir, "private_space/$kind").listFiles()?.toList() ?: emptyList()

    @Test
    fun picksAtMostThreeAndNeedsOne() {
        (1L..4L).forEach { FakeMediaStore.add(source, it, false, "img$it") }
        FakeMediaStore.add(source, 9L, true, "vid")
        val act = open(PrivateSpaceSelectMediaPicAct::class.java, 4)

        next(act)
        assertEquals("请先勾选文件", ShadowToast.getTextOfLatestToast())

        (0..3).forEach { clickCell(act, it) }
        val items = act.mediaAdapter.value.items.map { it as PrivateSpaceMediaData }
        // The fourth click is refused because three are already checked, so only the first three
        // are true.
        assertEquals(listOf(true, true, true, false), items.map { it.checked })
        assertEquals("每次最多添加3个图片，如需加密多个图片请分批加密~", ShadowToast.getTextOfLatestToast())

        // Unchecking stays allowed at the cap (past the click debounce).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickCell(act, 0)
        // items holds the adapter's own objects, so their checked flags show the adapter's current
        // state.
        assertFalse(items[0].checked)
    }

    @Test
    fun keepButtonCopiesPicturesAndKeepsOriginals() {
        FakeMediaStore.add(source, 1L, false, "first")
        FakeMediaStore.add(source, 2L, false, "second")
        val act = open(PrivateSpaceSelectMediaPicAct::class.java, 2)
        clickCell(act, 0)
        clickCell(act, 1)
        next(act)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as DetailFragment
        dialog.getBinding().cancelView.performClick()

        waitUntil { act.isFinishing }
        assertEquals(setOf("first", "second"), privateFiles("pic").map { it.readText() }.toSet())
        // Cancel copies both files, and the contents "first" and "second" prove they came from the
        // rows, yet no MediaStore row is deleted.
        assertTrue(FakeMediaStore.deleted.isEmpty())
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteButtonCopiesVideosThenDeletesOriginals() {
        FakeMediaStore.add(source, 1L, false, "picture")
        FakeMediaStore.add(source, 7L, true, "clip7")
        FakeMediaStore.add(source, 8L, true, "clip8")
        // The video picker loads only the two video rows and skips the picture row.
        val act = open(PrivateSpaceSelectMediaVideoAct::class.java, 2)
        clickCell(act, 0)
        clickCell(act, 1)
        next(act)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as DetailFragment
        dialog.getBinding().confirmView.performClick()

        waitUntil { act.isFinishing }
        assertEquals(setOf("clip7", "clip8"), privateFiles("video").map { it.readText() }.toSet())
        // Deleted Uris come in the order the cells were checked, each built from the row id under
        // the external video collection.
        assertEquals(
            listOf("content://media/external/video/media/7", "content://media/external/video/media/8"),
            FakeMediaStore.deleted.map { it.toString() }
        )
    }
}
