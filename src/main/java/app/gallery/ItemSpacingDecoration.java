/*
 * Adds even gaps around items in a three-column grid by splitting each horizontal gap between
 * neighbouring cells according to their column.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    /**
     * The span count is fixed at three and includeEdge at true; only the spacing comes from the
     * caller.
     */
    public ItemSpacingDecoration(int spacing) {
        this.spanCount = 3;
        this.spacing = spacing;
        this.includeEdge = true;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spacing 30: columns 0, 1 and 2 get left offsets 30, 20, 10 and right
            // offsets 10, 20, 30. After integer division, each gap between cells is 30 and each
            // outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
