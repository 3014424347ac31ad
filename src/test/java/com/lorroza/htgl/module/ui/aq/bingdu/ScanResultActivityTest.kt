/*
 * Checks how ScanResultActivity builds its three risk sections from intent extras and how it acts
 * on a software row. Both tests go through open(), which installs three packages and passes
 * parallel name and package lists, privacy and network risk lists, and a total of 6. Ignored
 * packages live in the ignored_apps string set of scan_result_prefs. The activity reads that set
 * when it builds its rows and writes it when a row is ignored, so the second test seeds the set
 * before open().
 */
package com.lorroza.htgl.module.ui.aq.bingdu

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.PermissionDialog
import app.scan.listeners.idleFor
import app.scan.listeners.installApp
import com.lorroza.htgl.R
import databinding.ActivityScanResultBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scan results: sections from the extras, at most two software rows, uninstall, ignore and fix. */
@RunWith(RobolectricTestRunner::class)
class ScanResultActivityTest {
    /**
     * The application context, shared by open() and the preference reads, so both see the same
     * SharedPreferences file.
     */
    private val context = RuntimeEnvironment.getApplication()

    private fun open(): ScanResultActivity {
        // Each package gets the version name 2. plus its letter, so com.example.a gets 2.a, which
        // the first row shows as v2.a.
        listOf("a", "b", "c").forEach { installApp("com.example.$it", it.uppercase(), "2.$it") }
        val intent = Intent(context, ScanResultActivity::class.java)
            .putStringArrayListExtra("app_names", arrayListOf("Alpha", "Beta", "Gamma"))
            .putStringArrayListExtra("app_packages", arrayListOf("com.example.a", "com.example.b", "com.example.c"))
            .putStringArrayListExtra("privacy_risks", arrayListOf("通讯录泄露", "信息被偷窥"))
            .putStringArrayListExtra("network_risks", arrayListOf("ARP攻击"))
            .putExtra("total_risks", 6)
        return Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
    }

    /**
     * Casts the binding to ActivityScanResultBinding so the section views can be reached by name.
     */
    private fun ScanResultActivity.b() = binding as ActivityScanResultBinding

    private fun row(activity: ScanResultActivity, index: Int) = activity.b().softwareRiskList.getChildAt(index)

    @Test
    fun showsSectionsUninstallsAfterConfirmAndFixes() {
        val activity = open()
        val b = activity.b()
        assertEquals("发现6项严重问题", b.summaryText.text.toString())
        // Three packages come in but only two rows are shown, and the count text follows the shown
        // rows rather than the list size.
        assertEquals(2, b.softwareRiskList.childCount)
        assertEquals("2项软件风险", b.softwareRiskCount.text.toString())
        assertEquals("v2.a", row(activity, 0).findViewById<TextView>(R.id.app_version).text.toString())
        assertEquals(View.GONE, row(activity, 1).findViewById<View>(R.id.divider).visibility)
        assertEquals("2项隐私风险", b.privacyRiskCount.text.toString())
        assertEquals(2, b.privacyRiskList.childCount)
        assertEquals("1项网络风险", b.networkRiskCount.text.toString())

        // action_right opens a PermissionDialog instead of uninstalling at once; idleFor(10) lets
        // the fragment commit before it is looked up by tag.
        row(activity, 0).findViewById<View>(R.id.action_right).performClick()
        idleFor(10)
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as PermissionDialog
        assertEquals("卸载此应用", dialog.title)
        assertEquals("确定", dialog.requireView().findViewById<TextView>(R.id.permission_confirm).text.toString())
        dialog.requireView().findViewById<View>(R.id.permission_confirm).performClick()
        val uninstall = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.a", uninstall.dataString)

        // The fix button starts OptimizeResultActivity for a result with request code 100 and
        // passes the total on unchanged.
        b.actionButton.performClick()
        val fix = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OptimizeResultActivity::class.java.name, fix.intent.component!!.className)
        assertEquals(6, fix.intent.getIntExtra("total_risks", 0))
        assertEquals(100, fix.requestCode)
    }

    @Test
    fun ignoredAppsAreStoredHiddenOnReopenAndSubtracted() {
        val prefs = context.getSharedPreferences("scan_result_prefs", Context.MODE_PRIVATE)
        prefs.edit().putStringSet("ignored_apps", setOf("com.example.a")).commit()
        val activity = open()
        val title = { i: Int -> row(activity, i).findViewById<TextView>(R.id.app_title).text.toString() }
        // With com.example.a ignored beforehand, the two shown rows are Beta and Gamma, so the
        // ignore filter runs before the two-row cap.
        assertEquals(listOf("Beta", "Gamma"), listOf(title(0), title(1)))

        val ignore = row(activity, 0).findViewById<TextView>(R.id.action_left)
        ignore.performClick()
        // Ignoring a row adds its package to the stored set and keeps the entries already there.
        assertEquals(setOf("com.example.a", "com.example.b"), prefs.getStringSet("ignored_apps", null))
        assertEquals("已忽略", ignore.text.toString())
        assertFalse(ignore.isEnabled)
        assertEquals(View.GONE, row(activity, 0).findViewById<View>(R.id.action_right).visibility)
        // The summary reads 4 here: total_risks of 6 less the two ignored packages.
        assertEquals("发现4项严重问题", activity.b().summaryText.text.toString())
    }
}
