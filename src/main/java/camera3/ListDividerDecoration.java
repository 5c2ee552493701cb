/*
 * Item decoration that reserves a gap after list items and paints a drawable into it. In
 * horizontal mode, the gap is splitWidth when it is non-zero and the drawable's intrinsic width
 * otherwise, and a 10 px margin goes before the first item and after the last. In vertical mode,
 * the gap is the drawable's intrinsic height below each item. getItemOffsets reserves the space
 * and onDraw fills it, using the same width rule.
 */
package camera3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;
    public Drawable divider;
    public Paint paint;
    public Rect bounds = new Rect();
    /**
     * Zero means the drawable's intrinsic width is used instead; CamFunctionBar sets this on every
     * measure.
     */
    public int splitWidth;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager}.
     *  @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     * @param drawableId  Divider drawable resource id.
     */
    public ListDividerDecoration(Context context, int orientation,int drawableId) {
        divider = context.getResources().getDrawable(drawableId);
        this.orientation = orientation;

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public final void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * Horizontal example with splitWidth 21: the first item gets 10,0,21,0, middle items 0,0,21,0
     * and the last 0,0,10,0. A one-item list takes the last-item branch, so it gets no leading
     * margin. parent.getAdapter() must be non-null in horizontal mode.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // 达到最后一项，不进行分割
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 10, 0);
            } else {
                if (splitWidth != 0) {
                    // The 10 px leading margin is added only when splitWidth is set; with the
                    // intrinsic-width fallback, the first item gets none.
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.set(10, 0, splitWidth, 0);
                    }else{
                        outRect.set(0, 0, splitWidth, 0);
                    }

                } else {
                    outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
                }

            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 如果layoutManager或者divider不存在，直接返回了
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Paints a divider at the bottom of every visible child except the last visible one. Adding
     * the translation keeps dividers attached to items while they animate, and the clip keeps them
     * out of the padding when clipToPadding is on.
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    /**
     * The horizontal counterpart: each divider ends at the child's right decorated edge, which
     * includes the 10 px trailing margin where present; the first item's leading margin is not
     * painted.
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;

        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int right = bounds.right + Math.round(child.getTranslationX());
            // Uses the same width rule as getItemOffsets, so the painted divider fills exactly the
            // gap that was reserved.
            final int dividerW = splitWidth == 0 ? divider.getIntrinsicWidth() : splitWidth;
            final int left = right - dividerW;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();

    }

    /**
     * Only stores the value; it takes effect at the next layout, which is why CamFunctionBar
     * re-adds the decoration after setting it.
     */
    public void setSplitWidth(int splitWidth) {
        this.splitWidth = splitWidth;
    }

}
