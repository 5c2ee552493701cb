/*
 * Draws divider drawables between RecyclerView items and reserves room for them. The constructor
 * loads the divider and a fill paint, then setOrientation checks the mode. getItemOffsets adds the
 * divider's size after each item, and onDraw picks one of three drawing passes by that same mode.
 * Each pass walks the attached children but skips the last one, so no divider follows the final
 * visible item.
 */
package app.camera.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * HORIZONTAL and VERTICAL reuse LinearLayout's values, 0 and 1, and GRID takes 2, so all three
     * stay distinct.
     */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int GRID = 2;

    public int orientation;
    public Drawable divider;
    /**
     * Pixels cut from each end of a vertical-mode divider; a value of zero or less draws the
     * divider at full width.
     */
    public int inset;
    /**
     * Fills the row behind an inset divider, in the colour set in the constructor.
     */
    public Paint paint;

    /**
     * dividerId names a drawable resource. The orientation must be one of the three constants, or
     * the constructor throws.
     */
    public GridDividerDecoration(Context context, int orientation, int dividerId,int inset) {
        divider = ResourceUtils.getDrawable(context, dividerId);
        this.inset = inset;
        paint = new Paint();
        paint.setColor(ResourceUtils.getColor(context, R.color.com_color_white));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        setOrientation(orientation);
    }


    // draws dividers between items, vertically centred in the parent
    public final void drawSideDividers(Canvas c, RecyclerView parent) {
        View child;
        ViewGroup.MarginLayoutParams rect;
        // The bar is centred between the parent's top and bottom padding. For example, with height
        // 100, a divider 10 high and no padding, top is 45 and bottom is 55.
        int top = parent.getPaddingTop() + (parent.getHeight() - parent.getPaddingTop()
                - parent.getPaddingBottom() - divider.getIntrinsicHeight()) / 2;
        int bottom = top + divider.getIntrinsicHeight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            child = parent.getChildAt(i);
            rect = ((RecyclerView.LayoutParams) child.getLayoutParams());
            // Each bar starts right after the child's right margin, in the gap that getItemOffsets
            // reserved.
            int left = child.getRight() + rect.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        View child;
        ViewGroup.MarginLayoutParams rect;
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            child = parent.getChildAt(i);
            rect = ((RecyclerView.LayoutParams) child.getLayoutParams());
            // The bar spans the parent's padded height. For a child ending at 100 with a right
            // margin of 8 and a divider 2 wide, the bar covers 108 to 110.
            int left = child.getRight() + rect.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        View child;
        ViewGroup.MarginLayoutParams rect;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            child = parent.getChildAt(i);
            rect = ((RecyclerView.LayoutParams) child.getLayoutParams());
            // For a child ending at 200 with no margin and a divider 1 high, the bar covers 200 to
            // 201. With an inset of 16 in a 360-wide parent with no padding, the bar runs from 16
            // to 344.
            int top = child.getBottom() + rect.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            if (inset > 0) {
                // fill the whole row, then draw the divider inset from both sides
                c.drawRect(left, top, right, bottom, paint);
                divider.setBounds(left + inset, top, right - inset, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Vertical mode adds the divider's height under each item; horizontal and grid modes add
        // its width on the right.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else if (orientation == GRID) {
            drawSideDividers(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // Any value other than the three constants throws before the field changes, so the old
        // mode stays in place.
        if (orientation != HORIZONTAL && orientation != VERTICAL && orientation != GRID) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
