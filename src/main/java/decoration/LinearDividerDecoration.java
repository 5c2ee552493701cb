/*
 * Reserves and paints a divider under every row of a RecyclerView except the last. getItemOffsets
 * adds the drawable's height as bottom space under each such row, and onDraw paints the drawable
 * into that band across the parent's padded width. Both go through thickness(), so a missing
 * drawable, or one without an intrinsic height, yields no space and nothing drawn.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the rows of a vertical list, drawn with a drawable (its intrinsic height is
 * the divider's thickness); no divider follows the last row.
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public LinearDividerDecoration(Context context, @DrawableRes int drawableId) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    private int thickness() {
        // A negative intrinsic height (-1 for drawables that have none) is clamped to 0.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Of 5 items, positions 0 to 3 get the gap and 4 gets none; a view being removed
        // (NO_POSITION) also gets none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Uses the same rule as getItemOffsets, so a divider is painted only where space was
            // reserved for it.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the row's bottom plus its margin and current translation, so the divider
            // follows the row while an item animation moves it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + thickness());
            divider.draw(c);
        }
    }
}
