/*
 * Robolectric tests that drive PrivateSpaceActivity through its binding. The grid of the selected
 * tab comes from files written under filesDir/private_space/<kind>. SharedPreferences flags decide
 * whether the guide overlay shows. The AppOps mode for MANAGE_EXTERNAL_STORAGE decides whether the
 * action button goes through the SummaryFragment gate and the settings page or straight to a
 * picker. Each test arranges files, flags and access before calling open(), because the activity
 * reads them while it is set up. Results of started activities are fed back with receiveResult to
 * check reloads and access re-checks.
 */
package com.lorroza.htgl.module.ui.home.file

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.gallery.PrivateSpaceMediaData
import app.gallery.SummaryFragment
import databinding.PrivateSpaceBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The private-space screen: its grid of files, guide, storage gate, edit mode and the viewers it opens. */
@RunWith(RobolectricTestRunner::class)
class PrivateSpaceActivityTest {
    /**
     * The application context that the helpers write files and preferences through, which the
     * activity then reads.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Creates filesDir/private_space/<kind>/<name>, making the folder first, and writes the file's
     * own name as its content; the file is returned so tests can check later whether it still
     * exists.
     */
    private fun privateFile(kind: String, name: String) =
        File(context.filesDir, "private_space/$kind").apply { mkdirs() }.let { File(it, name).apply { writeText(name) } }

    /**
     * Writes guide_shown=true into the SharedPreferences file of each given name; commit() stores
     * it synchronously, so the flag is in place before the activity opens.
     */
    private fun guideSeen(vararg names: String) = names.forEach {
        context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().putBoolean("guide_shown", true).commit()
    }

    /** All-files access (API 30+), as the settings page grants or denies it. */
    private fun storageAccess(granted: Boolean) {
        ShadowEnvironment.addExternalDir("sdcard")
        // The mode is set for this app's uid and package: MODE_ALLOWED grants all-files access and
        // MODE_ERRORED denies it. A later call replaces the mode, which the gate test relies on
        // when it grants access partway through.
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /**
     * setup() runs the activity through its start-up lifecycle; every call builds a new instance,
     * which the guide test uses to see the stored flag on a second open.
     */
    private fun open(): Pair<PrivateSpaceActivity, PrivateSpaceBinding> {
        val activity = Robolectric.buildActivity(PrivateSpaceActivity::class.java).setup().get()
        return activity to activity.binding
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * A RecyclerView only creates view holders during layout, so the list is measured and laid out
     * at 1080x4000 first; the !! fails the test if the position does not fit in that area.
     */
    private fun cell(b: PrivateSpaceBinding, position: Int): View {
        b.listView.measure(exactly(1080), exactly(4000))
        b.listView.layout(0, 0, 1080, 4000)
        return b.listView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * With two pictures and the guide already seen, the pic tab starts selected with both files
     * listed. Tapping the video tab sets mode 1, and since there are no videos the items empty and
     * the empty view replaces the list.
     */
    @Test
    fun listsEachTabsFilesOrTheEmptyView() {
        guideSeen("private_space_guide")
        privateFile("pic", "a.png")
        privateFile("pic", "b.png")
        val (activity, b) = open()
        assertEquals(2, activity.adapter.items.size)
        assertEquals(View.VISIBLE, b.listView.visibility)
        assertEquals(View.GONE, b.emptyView.visibility)
        assertTrue(b.tabPic.isSelected)

        b.tabVideo.performClick()
        assertEquals(1, activity.mode)
        assertTrue(activity.adapter.items.isEmpty())
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals(View.GONE, b.listView.visibility)
    }

    /**
     * No guide flag is set, so the guide shows on the first open. Skip writes the flag into all
     * three guide preference files, and a second activity then keeps its guide hidden.
     */
    @Test
    fun guideShowsOnceAndSkipMarksEveryGuide() {
        val (_, b) = open()
        assertEquals(View.VISIBLE, b.guideView.visibility)
        b.guideSkip.performClick()
        assertEquals(View.GONE, b.guideView.visibility)
        for (name in listOf("home_guide", "private_space_guide", "select_media_guide")) {
            assertTrue(context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean("guide_shown", false))
        }
        assertEquals(View.GONE, open().second.guideView.visibility)
    }

    /**
     * The fixed 360x640dp screen makes the width check meaningful: the dialog must be at least
     * 280dp wide, converted to pixels by the density. Cancelling the gate starts nothing, and
     * confirming it opens the all-files access settings page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun withoutAccessTheGateExplainsThenOpensSettingsAndPickerOnlyOnceGranted() {
        storageAccess(false)
        val (activity, b) = open()
        // The guide's "add" button goes to the same gate.
        b.guideEnter.performClick()
        // Lets the dialog fragment's transaction run so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = activity.supportFragmentManager.findFragmentByTag(SummaryFragment::class.java.name) as SummaryFragment
        assertTrue(dialog.requireView().width >= 280 * activity.resources.displayMetrics.density)
        dialog.getBinding().cancelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        b.actionView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = activity.supportFragmentManager.findFragmentByTag(SummaryFragment::class.java.name) as SummaryFragment
        dialog.getBinding().confirmView.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)

        // Back from settings still without access: no picker.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(activity).nextStartedActivity)

        storageAccess(true)
        // The result code is still RESULT_CANCELED, so the picker now opens only because access is
        // checked again on return, not because of the code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(PrivateSpaceSelectMediaPicAct::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * With access granted, the button starts the picker of the current tab (video) for a result. A
     * file added before the result arrives shows up afterwards, so any return reloads the list.
     */
    @Test
    fun withAccessTheButtonOpensThePickerOfTheTabAndReloadsOnReturn() {
        guideSeen("private_space_guide")
        storageAccess(true)
        val (activity, b) = open()
        b.tabVideo.performClick()
        b.actionView.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PrivateSpaceSelectMediaVideoAct::class.java.name, picker.component!!.className)

        privateFile("video", "v.mp4")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null)
        assertEquals(1, activity.adapter.items.size)
    }

    /**
     * In edit mode a tapped cell is checked instead of opened. The action button with nothing
     * checked only shows the no-selection toast. The action button with a checked cell deletes
     * just that file from disk, leaves one item and ends edit mode.
     */
    @Test
    fun editModeDeletesTheCheckedFiles() {
        guideSeen("private_space_guide")
        val kept = privateFile("pic", "a.png")
        val gone = privateFile("pic", "b.png")
        val (activity, b) = open()
        b.editView.performClick()
        assertTrue(activity.editing)
        b.actionView.performClick()
        assertEquals("请先勾选文件", ShadowToast.getTextOfLatestToast())

        // The index is looked up by path, so the test does not depend on the order the files are
        // listed in.
        val index = activity.adapter.items.indexOfFirst { (it as PrivateSpaceMediaData).localPath == gone.absolutePath }
        cell(b, index).performClick()
        assertTrue((activity.adapter.items[index] as PrivateSpaceMediaData).checked)
        b.actionView.performClick()
        // Runs the work posted by the deletion before the file and list are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(gone.exists())
        assertTrue(kept.exists())
        assertEquals(1, activity.adapter.items.size)
        assertFalse(activity.editing)
    }

    /**
     * In the pic tab a cell starts ImagePreviewActivity with extra_paths holding only that
     * picture's path. In the video tab it starts VideoPlayerActivity with the file in video_path.
     */
    @Test
    fun aCellOpensThePreviewOrThePlayer() {
        guideSeen("private_space_guide")
        val picture = privateFile("pic", "a.png")
        val video = privateFile("video", "v.mp4")
        val (activity, b) = open()
        cell(b, 0).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertArrayEquals(arrayOf(picture.absolutePath), preview.getStringArrayExtra("extra_paths"))

        b.tabVideo.performClick()
        cell(b, 0).performClick()
        val player: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(video.absolutePath, player.getStringExtra("video_path"))
    }
}
