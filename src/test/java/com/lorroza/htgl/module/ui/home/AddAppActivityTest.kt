/*
 * Drives AddAppActivity with 24 launchable apps in two letter groups. Section headers take their
 * own rows, so with 12 apps under A the positions are: A header at 0, the apps at 1 to 12, the Z
 * header at 13 and com.z0 at 14. The test touches the index bar and checks that the list scrolled
 * to the Z section. It then taps add on com.z0 and checks the desk set, the item's added flag and
 * the rebound label.
 */
package com.lorroza.htgl.module.ui.home

import app.scan.listeners.idleUntil
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import org.robolectric.RuntimeEnvironment
import app.batteryhealth.overlay.DeskApp
import app.batteryhealth.overlay.DeskAppStore
import app.batteryhealth.overlay.installLaunchable
import com.lorroza.htgl.R
import databinding.RecyclerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The add-app picker: lists the apps by section, the index bar jumps to a section, "add" saves to the desk. */
@RunWith(RobolectricTestRunner::class)
class AddAppActivityTest {

    @Test
    fun indexBarJumpsToSectionAndAddSavesPackageToDesk() {
        val context = RuntimeEnvironment.getApplication()
        // The desk list is cleared first, so afterwards the stored set holds only the package
        // added here.
        DeskAppStore.prefsLazy.value.edit().clear().commit()
        for (i in 0 until 12) installLaunchable(context, "com.a$i", "App $i")
        for (i in 0 until 12) installLaunchable(context, "com.z$i", "Zoom $i")
        val activity = Robolectric.buildActivity(AddAppActivity::class.java).setup().get()
        idleUntil { activity.sectionPositions.isNotEmpty() }
        assertEquals(mapOf("A" to 0, "Z" to 13), activity.sectionPositions)

        val binding = activity.binding as RecyclerBinding
        val bar = binding.indexBar
        // 26.5 row heights down is the middle of the last of 27 equal rows; the test expects that
        // touch to scroll to position 13.
        val row = bar.height / 27f
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width / 2f, row * 26.5f, 0))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        assertEquals(13, manager.findFirstVisibleItemPosition())

        val holder = binding.recyclerView.findViewHolderForAdapterPosition(14)!!
        holder.itemView.findViewById<TextView>(R.id.add_app_button).performClick()
        assertEquals(setOf("com.z0"), DeskAppStore.prefsLazy.value.getStringSet("key_my_desk_list", null))
        assertTrue((activity.indexAdapter.items[14] as DeskApp).added)
        // Idling lets the adapter rebind position 14, so the button text reflects the added flag.
        looper.idleFor(Duration.ofMillis(100))
        val rebound = binding.recyclerView.findViewHolderForAdapterPosition(14)!!
        assertEquals("已添加", rebound.itemView.findViewById<TextView>(R.id.add_app_button).text.toString())
    }
}
