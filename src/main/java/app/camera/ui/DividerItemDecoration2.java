/*
 * Draws dividers between RecyclerView children and reserves room for them. The constructor loads
 * the divider drawable and a white fill paint, then passes the mode through setOrientation, which
 * rejects unknown values. getItemOffsets adds space after each item, and onDraw picks one of three
 * drawing routines by mode. Each routine walks the children currently attached, skips the last
 * one, and places the divider just past that child's margin.
 */
package app.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

/**
 * provide items decoration for RecyclerView.Adapter
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    /**
     * Twice VERTICAL gives 2, a value distinct from VERTICAL (1) and HORIZONTAL (0), so onDraw and
     * setOrientation can tell the three modes apart.
     */
    public static final int GRID = LinearLayoutManager.VERTICAL * 2;
    public int orientation;
    public Drawable divider;
    public Paint paint;
    /**
     * When positive, vertical-mode dividers are shortened by this many pixels on each side, and
     * the uncovered ends are filled with the white paint.
     */
    public int inset;

    /**
     * Each divider spans the parent's padded height and the drawable's intrinsic width. With zero
     * or one attached child the loop draws nothing.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves no divider below the last attached child, although
        // getItemOffsets still reserves space there.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            if (inset > 0) {
                // Fill the full row, then draw the divider inset on both sides.
                canvas.drawRect(left, top, right, bottom, paint);
                // Example: a parent 1080 px wide with no padding and an inset of 32 is filled from
                // 0 to 1080, and the divider covers 32 to 1048.
                divider.setBounds(left + inset, top, right - inset, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(canvas);
        }
    }

    public DividerItemDecoration2(Context context, int orientation, @DrawableRes int drawableId, int inset) {
        divider = ResourceUtil.getDrawable(context, drawableId);
        this.inset = inset;
        paint = new Paint();
        paint.setColor(ResourceUtil.getColor(context.getResources(), R.color.com_color_white, null));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        setOrientation(orientation);
    }

    /**
     * Only VERTICAL reserves space below each item. HORIZONTAL and GRID both reserve space to the
     * right equal to the divider width, which matches where drawHorizontal and drawGrid paint.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // setOrientation admits only these three values, so exactly one branch runs.
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else if (orientation == GRID) {
            drawGrid(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // The constructor calls this method, so an invalid mode fails when the decoration is
        // created.
        if (orientation != HORIZONTAL && orientation != VERTICAL && orientation != GRID) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * Draws vertically centered dividers between horizontally laid out children.
     */
    public final void drawGrid(Canvas c, RecyclerView parent) {
        // The divider is centred on the full parent height, then shifted down by the top padding.
        // Example: height 200, divider height 20 and top padding 0 give top 90 and bottom 110.
        final int top = parent.getPaddingTop() + (parent.getHeight() - divider.getIntrinsicHeight()) / 2;
        final int bottom = top + divider.getIntrinsicHeight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
