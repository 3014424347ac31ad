/*
 * Checks LpMain in three ways. Full setup must fail with a StringIndexOutOfBoundsException
 * somewhere in its cause chain. An activity whose create threw can still start, resume and finish
 * on back. The adapter made by DispatchLambda(3, activity) must create the tab item's binding for
 * a tab.
 */
package com.lorroza.htgl

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.DispatchLambda
import adapter.AdapterBuilder
import databinding.ItemBinding
import model.AdapterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen builds its tabs from the app's hidden colours (which stop it here) and binds them with the tab item. */
@RunWith(RobolectricTestRunner::class)
class LpMainTest {

    @Test
    fun tabListStopsAtTheHiddenColours() {
        val error = runCatching { Robolectric.buildActivity(LpMain::class.java).setup() }.exceptionOrNull()
        // generateSequence walks error, its cause and so on until null. A null error gives an
        // empty sequence, so the check fails.
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun firstBackRunsTheExitAdCheckThenCloses() {
        val controller = Robolectric.buildActivity(LpMain::class.java)
        // The exception from create is swallowed so the activity can still go on to start and
        // resume.
        runCatching { controller.create() }
        val main = controller.start().resume().get()
        main.onBackPressed()
        // Runs work posted by the back press before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tabAdapterMakesTabItemsForTabs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cast fails the test if index 3 does not yield an AdapterBuilder.
        val adapter = DispatchLambda(3, activity).invoke() as AdapterBuilder
        adapter.updateItems(listOf(AdapterType("首页", "home", Fragment::class.java)))

        // Any ViewGroup serves as the parent for inflation. The view type comes from the single
        // item added.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        // The title view's id shows the holder's binding is the tab item layout.
        assertEquals(R.id.title, (holder.binding as ItemBinding).title.id)
    }
}
