/*
 * Reserves a gap before each item except the first and paints it with the same width, so the
 * painted strip fills exactly the space the offsets leave. getItemOffsets and onDraw use the same
 * position test and the same orientation branch, which keeps them in step.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gap between the buttons of a function bar: every item but the first is moved by the divider
 * width, along the bar's orientation (0 horizontal, 1 vertical), and the gap is painted in the given
 * colour.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final Paint paint = new Paint();
    public int dividerWidth;

    public DividerItemDecoration2(Context context, int orientation, @ColorRes int colorId) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, colorId));
    }

    public void setDividerWidth(int dividerWidth) {
        // A negative width becomes 0, so no gap is reserved and the painted rectangles are empty.
        this.dividerWidth = Math.max(0, dividerWidth);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view with no adapter position, so
        // such a view gets no gap, like position 0.
        if (parent.getChildAdapterPosition(view) <= 0) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 0) {
            outRect.set(dividerWidth, 0, 0, 0);
        } else {
            outRect.set(0, dividerWidth, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (orientation == 0) {
                // This paints the reserved strip left of the child: with a left edge of 120 and a
                // width of 8, it fills 112 to 120.
                c.drawRect(child.getLeft() - dividerWidth, child.getTop(), child.getLeft(), child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getTop() - dividerWidth, child.getRight(), child.getTop(), paint);
            }
        }
    }
}
