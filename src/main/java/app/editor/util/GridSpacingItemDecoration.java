/*
 * Gives each item in a RecyclerView grid an evenly split share of the spacing, with an option to
 * add spacing on the outer edges too.
 */
package app.editor.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With edges on, the left and right shares of each column together add up to spacing
            // plus a split. For spacing 30 and 3 columns, column 0 gets left 30 and right 10, and
            // column 1 gets 20 and 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
            outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Without edges, only rows after the first get a top gap, so there is no space above
            // the first row.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
