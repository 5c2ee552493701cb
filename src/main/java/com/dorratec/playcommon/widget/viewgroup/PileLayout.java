/*
 * Lays out visible children in one row from the left padding, each after the first shifted back by
 * overlap pixels so it covers the previous one's right edge. onMeasure and onLayout both skip GONE
 * children and subtract the overlap only from the second shown child on. The height is the tallest
 * child. Every child is top-aligned at the top padding.
 */
package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pile of small views (the avatars of the people taking part) in a row, each laid partly over
 * the one before it.
 */
public class PileLayout extends ViewGroup {

    /**
     * 8dp by default. A negative value leaves a gap between views instead of covering.
     */
    private int overlap;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** How far each view lies over the one before it, in pixels. */
    public void setOverlap(int overlap) {
        this.overlap = overlap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first shown child adds its full width and each later one loses overlap. For
            // example, three 40px avatars with overlap 8 give 40 + 32 + 32 = 104.
            width += child.getMeasuredWidth() - (shown > 0 ? overlap : 0);
            height = Math.max(height, child.getMeasuredHeight());
            shown++;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (shown > 0) {
                // Steps back before placing, so this child starts overlap pixels inside the
                // previous one. Being drawn later in child order, it lies over the previous one.
                x -= overlap;
            }
            // Every child is top-aligned at the top padding and is not centred vertically.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            shown++;
        }
    }
}
