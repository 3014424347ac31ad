/*
 * Hosts HomeFragment in a Robolectric activity and drives its desk list and guide overlay through
 * clicks. It checks started intents, stored preferences and toasts. The guide flags live in three
 * preference files: home_guide, private_space_guide and select_media_guide.
 */
package app.batteryhealth.overlay

import app.scan.listeners.hosted
import app.scan.listeners.idleUntil
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.lorroza.htgl.R
import com.lorroza.htgl.module.ui.home.AddAppActivity
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The desk of apps: add tile, saved apps launched on tap, deleted in manage mode; the private-space guide. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun guide(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun host() = hosted(HomeFragment())

    @Test
    fun deskLaunchesSavedAppsAndDeletesThemInManageMode() {
        installLaunchable(context, "com.maps", "Maps")
        // com.removed is saved but not installed, yet the list settles at two items, the add tile
        // and the Maps app, so uninstalled packages are left out.
        DeskAppStore.prefsLazy.value.edit().putStringSet("key_my_desk_list", setOf("com.maps", "com.removed")).commit()
        // Marking the home guide as shown keeps the guide overlay hidden in this test.
        guide("home_guide").edit().putBoolean("guide_shown", true).commit()
        val (activity, fragment) = host()
        idleUntil { fragment.mAdapter.items.size == 2 }
        val looper = shadowOf(Looper.getMainLooper())
        // The 100 ms wait gives the list main-looper time to lay out its rows before holders are
        // looked up.
        looper.idleFor(Duration.ofMillis(100))
        val list = fragment.binding.deskList
        assertEquals(View.GONE, fragment.binding.guideLayout.visibility)

        // Position 0 is the add tile, which opens AddAppActivity; position 1 is the Maps app,
        // launched through its component.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AddAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val launch = shadowOf(activity).nextStartedActivity
        assertEquals("com.maps/com.maps.Main", launch.component!!.flattenToString())
        assertTrue(launch.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // A holder of the add tile, recycled for an app row, hides the tile's edit area.
        val recycled = list.findViewHolderForAdapterPosition(0) as ItemViewHolder
        fragment.mAdapter.onBindViewHolder(recycled, 1)
        assertEquals(View.GONE, recycled.binding.editArea.visibility)

        fragment.binding.manageText.performClick()
        // Manage mode changes the label, and the wait lets the rows rebind with their action
        // buttons.
        assertEquals("取消", fragment.binding.manageText.text.toString())
        looper.idleFor(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.desk_action_button).performClick()
        // Deleting the Maps app removes only its package from the saved set, and the com.removed
        // entry stays.
        assertEquals(setOf("com.removed"), DeskAppStore.prefsLazy.value.getStringSet("key_my_desk_list", null))
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        // The list updates later than the store, so the test waits until only the add tile
        // remains.
        idleUntil { fragment.mAdapter.items.size == 1 }
    }

    @Test
    fun guideShowsUntilSkippedAndLeadsToPrivateSpace() {
        // Clearing all three guide files makes the guide show as on a first run.
        for (name in listOf("home_guide", "private_space_guide", "select_media_guide")) guide(name).edit().clear().commit()
        val (activity, fragment) = host()
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.guideLayout.visibility)

        b.guideSkipText.performClick()
        assertEquals(View.GONE, b.guideLayout.visibility)
        for (name in listOf("home_guide", "private_space_guide", "select_media_guide")) {
            assertTrue(guide(name).getBoolean("guide_shown", false))
        }
        b.showGuideIcon.performClick()
        assertEquals(View.VISIBLE, b.guideLayout.visibility)
        assertFalse(guide("private_space_guide").getBoolean("guide_shown", true))

        b.guideEnterText.performClick()
        assertEquals(View.GONE, b.guideLayout.visibility)
        assertTrue(guide("home_guide").getBoolean("guide_shown", false))
        assertEquals(PrivateSpaceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
