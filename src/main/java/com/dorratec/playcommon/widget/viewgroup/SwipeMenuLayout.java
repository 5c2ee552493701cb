/*
 * Shows a row's content at full width and parks the menu children in a line to its right, beyond
 * the visible edge, then opens the menu by scrolling the layout's own content horizontally between
 * 0 and the summed menu width. onMeasure computes that width; the touch methods share downX, lastX
 * and dragging. onInterceptTouchEvent takes over a horizontal drag, and onTouchEvent then follows
 * the finger. On release it snaps open or closed through the Scroller, which computeScroll
 * advances frame by frame.
 */
package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose other children are menu buttons (edit,
 * delete) waiting beyond its right edge. A left swipe, when allowed, slides the content aside and
 * shows the buttons; a right swipe or a tap on the content slides it back.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean canLeftSwipe = true;
    /**
     * Sum of the measured widths of the visible children after the first, recomputed on every
     * measure; it bounds scrollX, so before the first measure it is 0 and smoothExpand does not
     * move.
     */
    private int menuWidth;
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Where the gesture began, used only for the touch-slop test; lastX is the previous move
     * position, from which each step's dx is taken.
     */
    private float downX;
    private float lastX;
    /**
     * Set once the content has been dragged, so that release snaps it open or closed; a plain tap
     * leaves it false and nothing animates.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /** Whether a left swipe may open the menu; turning it off closes an open menu. */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            quickClose();
        }
    }

    public boolean isCanLeftSwipe() {
        return canLeftSwipe;
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    public void quickClose() {
        // Stopping a running animation first keeps computeScroll from pulling the content back off
        // 0 on the next frame.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    public void smoothClose() {
        smoothScrollTo(0);
    }

    public void smoothExpand() {
        smoothScrollTo(menuWidth);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current offset over 200 ms; for example, from 40 to a menu width of
        // 160 it scrolls 120 pixels.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation has ended, which stops the redraw
        // loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the first child sizes the row; if it is GONE, width and height stay 0.
            if (i == 0) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        int contentHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children get an unspecified width, so each takes its own or its fixed layout
            // width, and exactly the content height, so the buttons match the row.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width), contentHeight);
            menuWidth += child.getMeasuredWidth();
        }
        // The menu width is left out, so the buttons lie past the right edge until the content is
        // scrolled.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A closed row whose swipe is off is not intercepted, so its children still get
                // the touch; the disallow call stops an enclosing list from taking over the drag.
                if (Math.abs(ev.getX() - downX) > touchSlop && (canLeftSwipe || isMenuOpen())) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open closes it instead of clicking.
                if (isMenuOpen() && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down event is what makes later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!canLeftSwipe && !isMenuOpen()) {
                    return false;
                }
                // Positive when the finger moves left; the clamp keeps the offset in range, e.g.
                // at 150 with dx 20 and a menu width of 160 it stops at 160.
                int dx = (int) (lastX - ev.getX());
                int target = Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                scrollTo(target, 0);
                lastX = ev.getX();
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With a menu width of 160, offset 81 opens and 80 closes; with swipe disabled
                    // it always closes.
                    if (getScrollX() > menuWidth / 2 && canLeftSwipe) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row detached while open, as in a recycled list, comes back closed.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Margin params are required because onMeasure measures the content with
        // measureChildWithMargins.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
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
