/*
 * Reserves gap space around list items and fills it with the paint's colour. gaps() decides, per
 * adapter position, how many pixels go before and after an item; getItemOffsets turns that into
 * left/right or top/bottom insets by orientation, and onDraw fills the same rectangles beside each
 * laid-out child. The flags of each group are ORed together, so any one of them turns on the
 * leading or trailing edge gap. The flags and paddingLeft are plain public fields read at each
 * layout and draw, so they take effect on the next layout pass.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of {@code spacing} pixels between the items of a list, filled with {@code color}, along
 * the list's orientation (RecyclerView.HORIZONTAL 0 or VERTICAL 1). By default there is no gap
 * before the first item or after the last; the screens turn those on under their own names
 * (start/first/left/header... and end/last/right/footer). {@code paddingLeft}, when set, is the gap
 * before the first item instead of {@code spacing}.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int spacing;
    /**
     * Anti-aliased fill paint whose colour is set once in the constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Zero or negative means the leading gap uses spacing; it applies to the first item in either
     * orientation.
     */
    public int paddingLeft;

    public boolean includeStart;
    public boolean includeFirst;
    public boolean includeLeft;
    public boolean hasStartSpacing;
    public boolean drawHeader;
    public boolean firstLineVisible;
    public boolean includeLeftEdge;

    public boolean includeEnd;
    public boolean includeLast;
    public boolean includeRight;
    public boolean hasEndSpacing;
    public boolean drawFooter;
    public boolean lastLineVisible;
    public boolean includeRightEdge;

    public SpacingItemDecoration(Context context, int orientation, int spacing, int color) {
        this.orientation = orientation;
        this.spacing = spacing;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public final boolean hasStartGap() {
        return includeStart || includeFirst || includeLeft || hasStartSpacing || drawHeader || firstLineVisible || includeLeftEdge;
    }

    public final boolean hasEndGap() {
        return includeEnd || includeLast || includeRight || hasEndSpacing || drawFooter || lastLineVisible || includeRightEdge;
    }

    private boolean horizontal() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    /** The gaps before and after the item at {@code position} of {@code count}. */
    private int[] gaps(int position, int count) {
        int before = 0;
        int after = 0;
        if (position == 0 && hasStartGap()) {
            // With spacing 8 and paddingLeft 16, the first item gets 16 before it when a start
            // flag is set, and 0 when none is.
            before = paddingLeft > 0 ? paddingLeft : spacing;
        }
        // Items before the last always get a trailing gap, so neighbours are separated once, not
        // twice; the last item gets one only with an end flag. For 3 items, spacing 8 and no
        // flags, after is 8, 8, 0.
        if (position < count - 1 || hasEndGap()) {
            after = spacing;
        }
        return new int[]{before, after};
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views whose adapter position is gone, such as ones being removed, get no space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int[] gap = gaps(position, state.getItemCount());
        if (horizontal()) {
            outRect.set(gap[0], 0, gap[1], 0);
        } else {
            outRect.set(0, gap[0], 0, gap[1]);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Recomputed per child with the same inputs as getItemOffsets, so the painted area
            // matches the reserved one.
            int[] gap = gaps(position, count);
            if (horizontal()) {
                if (gap[0] > 0) {
                    // The reserved space lies outside the child's bounds, so the rectangle runs
                    // from getLeft() minus the gap up to the child's left edge.
                    c.drawRect(child.getLeft() - gap[0], child.getTop(), child.getLeft(), child.getBottom(), paint);
                }
                if (gap[1] > 0) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + gap[1], child.getBottom(), paint);
                }
            } else {
                if (gap[0] > 0) {
                    c.drawRect(child.getLeft(), child.getTop() - gap[0], child.getRight(), child.getTop(), paint);
                }
                if (gap[1] > 0) {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gap[1], paint);
                }
            }
        }
    }
}
