/*
 * Exercises CleanUninstallActivity's two app tabs with one user package and one FLAG_SYSTEM
 * package installed. The test waits until the pager holds two AppListFragment pages whose titles
 * carry counts, then clicks the single row in each tab. A user row's action starts ACTION_DELETE
 * for its package, while a system row's action opens the app-details settings page instead. In
 * between, the package is deleted and the activity is paused and resumed, which triggers the
 * delayed reload of the user list.
 */
package com.lorroza.htgl.module.ui.aq.home

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.applist.AppListFragment
import app.applist.AppPagerAdapter
import app.scan.listeners.idleFor
import app.scan.listeners.idleUntil
import app.scan.listeners.installApp
import com.lorroza.htgl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app manager: user and system tabs with counts, uninstall, the app-details page and the reload on return. */
@RunWith(RobolectricTestRunner::class)
class CleanUninstallActivityTest {
    @Test
    fun listsUserAndSystemAppsAndActsOnThem() {
        installApp("com.example.user", "User App")
        installApp("com.example.sys", "System App", flags = ApplicationInfo.FLAG_SYSTEM)
        val controller = Robolectric.buildActivity(CleanUninstallActivity::class.java).setup()
        val activity = controller.get()
        val pager = activity.pagerAdapter as AppPagerAdapter
        // The tabs are not ready right after setup, so the test waits on the pager count instead
        // of reading it at once.
        idleUntil { pager.count == 2 }
        assertEquals("应用管理", activity.binding.titleView.text.toString())
        assertEquals(listOf("用户应用(1)", "系统应用(1)"), pager.items.map { it.first })
        assertEquals(View.GONE, activity.binding.includeBar.root.visibility)

        val user = pager.items[0].second as AppListFragment
        // Both the adapter count and the laid-out child count are awaited, because getChildAt(0)
        // needs a bound row view and not just data.
        idleUntil { user.adapter.itemCount == 1 && user.binding.recyclerView.childCount == 1 }
        val userRow = user.binding.recyclerView.getChildAt(0)
        assertEquals("卸载", userRow.findViewById<TextView>(R.id.app_item_action_text).text.toString())
        userRow.findViewById<View>(R.id.app_item_action).performClick()
        val uninstall = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.user", uninstall.dataString)

        // Back from the uninstall page, the user tab reloads after 1.5 s.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).deletePackage("com.example.user")
        // Pausing and then resuming stands for coming back from the uninstall page; 1.6 s covers
        // the 1.5 s reload delay before the empty list is awaited.
        controller.pause().resume()
        idleFor(1_600)
        idleUntil { user.adapter.itemCount == 0 }

        activity.binding.pager.currentItem = 1
        val system = pager.items[1].second as AppListFragment
        idleUntil { system.adapter.itemCount == 1 && system.binding.recyclerView.childCount == 1 }
        system.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.app_item_action).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.example.sys", details.dataString)
    }
}
