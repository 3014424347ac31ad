/*
 * Spaces the items of grid and staggered grid lists evenly: getItemOffsets reads the column, span
 * size and row from the layout manager, splits the horizontal spacing among the columns, and
 * leaves no gap after the last column or below the last row. Any other layout manager makes it
 * throw UnsupportedLayoutException.
 */
package ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val columns = getSpanCount(parent)
        // Requires an attached adapter; a null adapter throws here.
        val total = parent.adapter!!.itemCount
        val column = getSpanIndex(view)
        val isLastRow = isLastGridRow(itemPosition, columns, total, parent)
        val totalSpans = getSpanCount(parent)
        val spanStart = getSpanIndex(view)
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val spanSize = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanSizeLookup.getSpanSize(lp.viewLayoutPosition)
            is StaggeredGridLayoutManager -> {
                val lp2 = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                if (lp2.isFullSpan) getSpanCount(parent) else 1
            }
            else -> throw UnsupportedLayoutException(lm?.javaClass)
        }
        // An item ends at the last column when its span range reaches the span count, e.g. span
        // index 1 with size 2 in 3 spans; full-span staggered items always do.
        val isLastColumn = spanStart + spanSize == totalSpans
        // Each item gets an equal share of the gaps: with 3 columns and spacing 30 the share is
        // 20, giving left/right offsets of 0/20, 10/10 and 20/0, so neighbouring offsets add up to
        // 30.
        val totalSpacing = (columns - 1) * spacing / columns
        val paddingLeft = column % columns * (spacing - totalSpacing)
        outRect.set(
            paddingLeft,
            0,
            if (isLastColumn) 0 else totalSpacing - paddingLeft,
            if (isLastRow) 0 else spacing
        )
    }

    /** 判断该位置是否处于最后一行（交错布局按方向分别判断），其它布局管理器视为非最后一行 */
    private fun isLastGridRow(position: Int, columns: Int, total: Int, parent: RecyclerView): Boolean {
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val lookup = lm.spanSizeLookup
                // An item is in the last row when its span group index equals that of the final
                // adapter position.
                lookup.getSpanGroupIndex(position, columns) == lookup.getSpanGroupIndex(total - 1, columns)
            }
            is StaggeredGridLayoutManager -> {
                if (lm.orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // Vertical staggered grids take the items from the start of the final row.
                    // For example, 7 items in 3 columns give positions 6 and up, 6 items 3 and up.
                    position >= (total - 1) / columns * columns
                } else {
                    (position + 1) % columns == 0
                }
            }
            else -> false
        }
    }

    companion object {
        /**
         * Any other or null layout params throw UnsupportedLayoutException carrying their class,
         * or null.
         */
        fun getSpanIndex(view: View): Int {
            val layoutParams = view.layoutParams
            return when (layoutParams) {
                is GridLayoutManager.LayoutParams -> layoutParams.spanIndex
                is StaggeredGridLayoutManager.LayoutParams -> layoutParams.spanIndex
                else -> throw UnsupportedLayoutException(layoutParams?.javaClass)
            }
        }

        fun getSpanCount(view: RecyclerView): Int {
            val layoutManager = view.layoutManager
            return when (layoutManager) {
                is GridLayoutManager -> layoutManager.spanCount
                is StaggeredGridLayoutManager -> layoutManager.spanCount
                else -> throw UnsupportedLayoutException(layoutManager?.javaClass)
            }
        }
    }
}
