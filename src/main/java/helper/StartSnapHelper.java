/*
 * Extends LinearSnapHelper so a snap lines up a child's decorated start with the padded start edge
 * plus offset, instead of centring the child. findSnapView picks the child nearest that line, and
 * calculateDistanceToFinalSnap gives the scroll needed to put the child there. The two orientation
 * helpers are cached and rebuilt for each new layout manager.
 */
package helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list so that an item's start edge stands at the list's start, plus the offset given.
 */
public class StartSnapHelper extends LinearSnapHelper {
    private final int offset;
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    public StartSnapHelper(int offset) {
        this.offset = offset;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Positive when the view lies past the snap line. For example, a start of 120, padding
            // of 16 and offset of 8 gives 96 px of forward scroll; a negative value scrolls back.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() - offset;
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() - offset;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // If the manager scrolls both ways, the horizontal helper is used.
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        // The child whose start is nearest to the list's start is the one snapped to.
        View closest = null;
        int best = Integer.MAX_VALUE;
        int start = helper.getStartAfterPadding() + offset;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Only a strictly smaller distance replaces the current choice, so ties keep the
            // earlier child. With no children the method returns null and no snap happens.
            int distance = Math.abs(helper.getDecoratedStart(child) - start);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the list gets another layout manager, since a helper measures only the
        // manager it was created for.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }
}
