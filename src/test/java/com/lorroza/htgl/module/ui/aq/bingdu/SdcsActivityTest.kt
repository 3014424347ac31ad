package com.lorroza.htgl.module.ui.aq.bingdu

import android.app.Activity
import app.scan.listeners.idleFor
import app.scan.listeners.installApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lightning scan: three steps with progress and log rows, then the results, whose OK travels back. */
@RunWith(RobolectricTestRunner::class)
class SdcsActivityTest {
    @Test
    fun firstScanOfTheDayHandsRisksToTheResultsAndPassesTheirResultBack() {
        installApp("com.example.notes", "Notes")
        val activity = Robolectric.buildActivity(SdcsActivity::class.java).setup().get()
        idleFor(5_000)
        assertEquals("隐私风险扫描中…", activity.binding.statusText.text.toString())
        assertTrue(activity.itemAdapter.itemCount in 1..4)
        idleFor(6_500)
        assertEquals("病毒应用扫描中…", activity.binding.statusText.text.toString())
        assertEquals("Notes", activity.displayItems.last().name)

        idleFor(60_000)
        assertEquals("100%", activity.binding.progressText.text.toString())
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanResultActivity::class.java.name, started.intent.component!!.className)
        assertEquals(100, started.requestCode)
        val privacy = started.intent.getStringArrayListExtra("privacy_risks")!!
        val network = started.intent.getStringArrayListExtra("network_risks")!!
        // The first scan of a day finds 2 or 3 privacy and network risks each.
        assertTrue(privacy.size in 2..3 && network.size in 2..3)
        assertEquals(privacy.size + network.size, started.intent.getIntExtra("total_risks", 0))

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
