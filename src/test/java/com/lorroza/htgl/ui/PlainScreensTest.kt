/*
 * Opens each listed activity under Robolectric and checks which layout id it passes to
 * setContentView(int), recorded by a shadow of Activity registered through @Config. The screens
 * list pairs each class with a layout resource name, and the test resolves that name with
 * getIdentifier before comparing it to the recorded id. The shadow passes every call on to the
 * real Activity code, so the layout is still inflated and a content view must exist.
 */
package com.lorroza.htgl.ui

import android.app.Activity
import com.lorroza.htgl.ui.cdbjsh.*
import com.lorroza.htgl.ui.cnhcxg.*
import com.lorroza.htgl.ui.ezkhzl.*
import com.lorroza.htgl.ui.filler.*
import com.lorroza.htgl.ui.fpdyld.*
import com.lorroza.htgl.ui.jseuje.*
import com.lorroza.htgl.ui.ofsfik.*
import com.lorroza.htgl.ui.pages.*
import com.lorroza.htgl.ui.screens.*
import com.lorroza.htgl.ui.stub.*
import com.lorroza.htgl.ui.ylmfbf.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Every plain screen opens and shows the layout its code names, numbered ones at their pinned ids. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlainScreensTest.LayoutRecordingShadow::class])
class PlainScreensTest {

    /**
     * The classes from com.app.htgl.ui.screens are written fully qualified to keep them apart from
     * the same-named BlankActivity, EmptyActivity and StubActivity reached through the wildcard
     * imports.
     */
    private val screens = listOf(
        com.app.htgl.ui.screens.BasicActivity::class.java to "activity_app_basic",
        com.app.htgl.ui.screens.BlankActivity::class.java to "activity_app_blank",
        com.app.htgl.ui.screens.ClockLagActivity::class.java to "activity_app_clock_lag",
        com.app.htgl.ui.screens.ClockTrendActivity::class.java to "activity_app_clock_trend",
        com.app.htgl.ui.screens.EmptyActivity::class.java to "activity_app_empty",
        com.app.htgl.ui.screens.FailureActivity::class.java to "activity_app_failure",
        com.app.htgl.ui.screens.IdleLoopActivity::class.java to "activity_app_idle_loop",
        com.app.htgl.ui.screens.PlainActivity::class.java to "activity_app_plain",
        com.app.htgl.ui.screens.SimpleActivity::class.java to "activity_app_simple",
        com.app.htgl.ui.screens.StubActivity::class.java to "activity_app_stub",
        com.app.htgl.ui.screens.TimestampActivity::class.java to "activity_app_timestamp",
        com.app.htgl.ui.screens.WrappedErrorActivity::class.java to "activity_app_wrapped_error",
        BefmbfActivity::class.java to "activity_cdbjsh_befmbf",
        EdceebActivity::class.java to "activity_cdbjsh_edceeb",
        PaalueActivity::class.java to "activity_cdbjsh_paalue",
        ScsxtcActivity::class.java to "activity_cdbjsh_scsxtc",
        SgyrmdActivity::class.java to "activity_cdbjsh_sgyrmd",
        WddwtaActivity::class.java to "activity_cdbjsh_wddwta",
        BjdozfActivity::class.java to "fragment_bjdozf",
        KnvcnbActivity::class.java to "fragment_knvcnb",
        LjviceActivity::class.java to "fragment_ljvice",
        TcnffcActivity::class.java to "fragment_tcnffc",
        VvbohaActivity::class.java to "fragment_vvboha",
        WinskdActivity::class.java to "fragment_winskd",
        CkluwfActivity::class.java to "activity_ckluwf",
        KbnoteActivity::class.java to "activity_kbnote",
        OfpoxcActivity::class.java to "activity_ofpoxc",
        PzgpbbActivity::class.java to "activity_pzgpbb",
        XinguaActivity::class.java to "activity_xinguass",
        XvjxgdActivity::class.java to "activity_xvjxgd",
        ClockFillerActivity::class.java to "activity_filler_clock_filler",
        DateFillerActivity::class.java to "activity_filler_date_filler",
        LogFillerActivity::class.java to "activity_filler_log_filler",
        LoopFillerActivity::class.java to "activity_filler_loop_filler",
        BahqhfActivity::class.java to "activity_bahqhf",
        JikszcActivity::class.java to "activity_jikszc",
        JyvlrbActivity::class.java to "activity_jyvlrb",
        TkrwddActivity::class.java to "activity_tkrwdd",
        UrvaeeActivity::class.java to "activity_urvaee",
        VusntaActivity::class.java to "activity_vusnta",
        GbzmreActivity::class.java to "activity_gbzmre",
        RmtfiaActivity::class.java to "activity_rmtfia",
        RmtuvdActivity::class.java to "activity_rmtuvd",
        TlgiufActivity::class.java to "activity_tlgiuf",
        ZfdgicActivity::class.java to "activity_zfdgic",
        ZmvgmbActivity::class.java to "activity_zmvgmb",
        ClockReportActivity::class.java to "activity_ofsfik_clock_report",
        LoopingActivity::class.java to "activity_ofsfik_looping",
        BlankActivity::class.java to "activity_pages_blank",
        DummyActivity::class.java to "activity_pages_dummy",
        EmptyActivity::class.java to "activity_pages_empty",
        FillerActivity::class.java to "activity_pages_filler",
        PlaceholderActivity::class.java to "activity_pages_placeholder",
        StubActivity::class.java to "activity_pages_stub",
        BlankScreenActivity::class.java to "activity_screens_blank_screen",
        DummyScreenActivity::class.java to "activity_screens_dummy_screen",
        EmptyScreenActivity::class.java to "activity_screens_empty_screen",
        FillerScreenActivity::class.java to "activity_screens_filler_screen",
        PlaceholderScreenActivity::class.java to "activity_screens_placeholder_screen",
        StubScreenActivity::class.java to "activity_screens_stub_screen",
        ClockStubActivity::class.java to "activity_stub_clock_stub",
        DateStubActivity::class.java to "activity_stub_date_stub",
        ErrorStubActivity::class.java to "activity_stub_error_stub",
        LogStubActivity::class.java to "activity_stub_log_stub",
        LoopStubActivity::class.java to "activity_stub_loop_stub",
        TimeStubActivity::class.java to "activity_stub_time_stub",
        FvuiteActivity::class.java to "activity_fvuite",
        JplycdActivity::class.java to "activity_jplycd",
        XldtbaActivity::class.java to "activity_xldtba",
        XoaagbActivity::class.java to "activity_xoaagb",
        XzswscActivity::class.java to "activity_xzswsc",
        ZabpzfActivity::class.java to "activity_zabpzf"
    )

    @Test
    fun everyScreenShowsItsOwnLayout() {
        for ((screen, layout) in screens) {
            // setup() takes each activity through creation, start and resume, so setContentView
            // has run by the time the shadow is read.
            val activity = Robolectric.buildActivity(screen).setup().get()
            // Shadow.extract returns a LayoutRecordingShadow because the class-level @Config
            // installs it for Activity.
            val shadow = Shadow.extract<LayoutRecordingShadow>(activity)
            // getIdentifier gives 0 for a name that is not a layout of the package, so a misspelt
            // name fails the comparison unless no id was recorded either.
            val expected = activity.resources.getIdentifier(layout, "layout", activity.packageName)
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(screen.name, expected, shadow.layoutId)
            assertNotNull(screen.name, shadow.contentView)
        }
    }

    @Implements(Activity::class)
    class LayoutRecordingShadow : ShadowActivity() {
        /**
         * Stays 0 until setContentView(int) runs; a later call overwrites it, so the last layout
         * set is what the test sees.
         */
        var layoutId = 0

        @Implementation
        protected fun setContentView(layoutResID: Int) {
            layoutId = layoutResID
            // The @Direct reflector call runs Activity's own setContentView instead of re-entering
            // this shadow, which inflates the layout and avoids recursion.
            reflector(ActivityDirect::class.java, realActivity).setContentView(layoutResID)
        }
    }

    @ForType(Activity::class)
    interface ActivityDirect {
        @Direct
        fun setContentView(layoutResID: Int)
    }
}
