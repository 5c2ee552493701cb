/*
 * Helpers for RecyclerView: scrolling to the last item, two spacing decorations, and factories for
 * layout managers and decorations. The factories only call constructors; the space decorations
 * store an offset and write it into outRect for every item.
 */
package app.media3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

public final class RecyclerViewUtils {
    public static void scrollToBottomAndRefresh(RecyclerView recyclerView) {
        // The adapter must already be set, since getItemCount() is called on it directly; after
        // scrolling to the last position, notifyDataSetChanged rebinds every item.
        Objects.requireNonNull(recyclerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * 列表项底部间隔装饰器
     */
    public static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        public int bottomSpacing;

        public BottomSpaceDecoration(Context context, int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is written; the other sides keep whatever outRect already
            // held.
            outRect.bottom = bottomSpacing;
        }
    }

    /**
     * 列表等间距装饰器
     */
    public static class SpaceDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpaceDecoration(Context context, int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same offset goes on all four sides, so neighbouring items end up 2 × spacing
            // apart; a spacing of 8 gives a gap of 16.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }

    /**
     * LayoutManagerFactory
     */
    public static class LayoutManagerFactory {
        public static LinearLayoutManager createVerticalLinear(int reverseLayout) {
            return createLinear(reverseLayout, false);
        }

        public static LinearLayoutManager createLinear(int reverseLayout, boolean VERTICAL) {
            // The int parameter is passed as LinearLayoutManager's orientation argument and the
            // boolean as its reverse flag, with a null Context.
            return new LinearLayoutManager(null, reverseLayout, VERTICAL);
        }

        public static LinearLayoutManager createDefaultLinear() {
            // Vertical orientation, not reversed.
            return createLinear(RecyclerView.VERTICAL, false);
        }

        public static GridLayoutManager createGrid(int spanCount) {
            return createGridLayout(spanCount, RecyclerView.VERTICAL, false);
        }

        public static GridLayoutManager createGridWithSpan(int spanCount, int reverseLayout) {
            return createGridLayout(spanCount, reverseLayout, false);
        }

        public static GridLayoutManager createGridLayout(int spanCount, int reverseLayout, boolean VERTICAL) {
            // GridLayoutManager's arguments are Context (null here), span count, orientation and
            // reverse flag, so reverseLayout is used as the orientation.
            return new GridLayoutManager(null, spanCount, reverseLayout, VERTICAL);
        }

        public static StaggeredGridLayoutManager createStaggeredGrid(int spanCount) {
            // Vertical staggered grid with spanCount columns.
            return new StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL);
        }

        public static StaggeredGridLayoutManager createStaggeredGridLayout(int spanCount, int orientation) {
            return new StaggeredGridLayoutManager(spanCount, orientation);
        }
    }


    /**
     * DecorationFactory
     */
    public static class DecorationFactory {
        public static RecyclerView.ItemDecoration createVerticalDivider(Context context) {
            // Uses DividerItemDecoration.VERTICAL for the orientation.
            return createDivider(context, DividerItemDecoration.VERTICAL);
        }

        public static RecyclerView.ItemDecoration createDivider(Context context, int orientation) {
            return new DividerItemDecoration(context, orientation);
        }

        public static RecyclerView.ItemDecoration createSpaceDecoration(Context context, int dp) {
            // The value is passed on as it is; SpaceDecoration uses it directly as the pixel
            // offset.
            return new SpaceDecoration(context, dp);
        }

        public static RecyclerView.ItemDecoration createBottomSpaceDecoration(Context context, int dp) {
            return new BottomSpaceDecoration(context, dp);
        }
    }
}
