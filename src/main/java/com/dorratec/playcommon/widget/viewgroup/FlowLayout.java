/*
 * Arranges children in rows, left to right, wrapping to a new row when the next child's width plus
 * margins would pass the width inside the padding. onMeasure and onLayout run the same
 * row-breaking walk over the visible children: the first sums widths and row heights into the
 * wanted size, and the second places each child at a running x and y. Children past maxRows are
 * not counted when measuring and are laid out with zero size. The layout-params overrides make
 * every child carry MarginLayoutParams, which both walks cast to.
 */
package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when one does not fit (tags, hot
 * search words). With setMaxRows the children that would need more rows are not shown.
 */
public class FlowLayout extends ViewGroup {

    /**
     * setMaxRows stores 0 or a negative value as Integer.MAX_VALUE, meaning no row limit.
     */
    private int maxRows = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows <= 0 ? Integer.MAX_VALUE : maxRows;
        requestLayout();
    }

    public int getMaxRows() {
        return maxRows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps, so all children go on one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int rows = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int totalHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full spec with nothing marked as used. Row
            // position does not change a child's own size.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens a row. A child wider than the whole width still
            // gets a row of its own. For example, with 100 available and widths 60, 50 and 30, the
            // rows are [60] and [50, 30], and maxWidth ends at 80.
            if (rows == 0 || rowWidth + w > available) {
                // Reaching this point with maxRows rows already open means this child needs one
                // row too many, so it and every later child are left out of the size.
                if (rows == maxRows) {
                    break;
                }
                // Adds the height of the row just closed, which is 0 when the first row opens.
                totalHeight += rowHeight;
                rows++;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
            maxWidth = Math.max(maxWidth, rowWidth);
        }
        // Adds the last open row, which no later child closed.
        totalHeight += rowHeight;
        // EXACTLY uses the given width. AT_MOST uses the content width capped by the limit.
        // UNSPECIFIED uses the content width alone.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned rather than the measured spec.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rows = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same break test as onMeasure, using x relative to the left padding as the row
            // width so far.
            if (rows == 0 || x - getPaddingLeft() + w > available) {
                if (rows == maxRows) {
                    // Beyond the last allowed row: not shown.
                    for (int j = i; j < getChildCount(); j++) {
                        // Gives every remaining child zero size at the origin, including GONE
                        // ones.
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    return;
                }
                if (rows > 0) {
                    // Moves down by the tallest child of the previous row. The first row starts at
                    // the top padding.
                    y += rowHeight;
                }
                rows++;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            // The margins offset the child inside the slot whose width w was used for the break
            // test.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
