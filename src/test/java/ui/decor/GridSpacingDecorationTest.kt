/*
 * Lays out six items in a three-column grid, giving two rows, and checks the bottom offsets that
 * GridSpacingDecoration(3, 10) gives: 10px under the first row and 0 under the last.
 */
package ui.decor

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Grid spacing: rows above the last are spaced by the configured gap, not by the column count. */
@RunWith(RobolectricTestRunner::class)
class GridSpacingDecorationTest {
    @Test
    fun rowsAboveTheLastGetTheSpacingBelowThem() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        val grid = GridLayoutManager(context, 3)
        list.layoutManager = grid
        list.addItemDecoration(GridSpacingDecoration(3, 10))
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { minimumHeight = 30 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 600)
        // Child 0 is in the first row and child 3 starts the second, which is the last row.
        assertEquals(10, grid.getBottomDecorationHeight(list.getChildAt(0)))
        assertEquals(0, grid.getBottomDecorationHeight(list.getChildAt(3)))
    }
}
