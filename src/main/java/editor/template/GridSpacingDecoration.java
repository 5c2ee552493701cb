/*
 * Adds spacing around items in a multi-column RecyclerView grid so every gap between neighbouring
 * items is the same.
 */
package editor.template;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的item间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    //列数
    public int spanCount;
    //间隔
    public int spacing;
    //是否包含边界
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with 3 columns and spacing 30: with includeEdge the left/right offsets are
        // 30/10, 20/20 and 10/30, so outer edges and inner gaps are all 30; without it they are
        // 0/20, 10/10 and 20/0. With includeEdge only the first row gets top spacing; without it
        // every later row does.
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}
