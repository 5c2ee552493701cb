/*
 * Scrolls self-drawn content sideways: onTouchEvent turns a drag past the touch slop into scrollTo
 * calls and, on release, starts a fling in the OverScroller, which computeScroll then steps
 * through frame by frame. Every position goes through scrollTo, which holds it between 0 and
 * getMaximumScroll, so drags, flings and content changes all share one clamp. The velocity tracker
 * lives from the first event of a gesture until up or cancel.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A view that draws its own content and scrolls it sideways by drag and fling, between 0 and
 * {@link #getMaximumScroll()}. Subclasses give the content's width through getMaximumScroll.
 */
public class BleScanner extends View {
    public final OverScroller scroller;
    /**
     * Made on the first touch event of a gesture and recycled at up or cancel, so it is null
     * between gestures.
     */
    public VelocityTracker velocityTracker;
    public float lastX;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    /**
     * Set once a move goes past touchSlop; only then do moves scroll the content and a release
     * fling it.
     */
    public boolean dragging;

    public BleScanner(Context context) {
        this(context, null, 0);
    }

    public BleScanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BleScanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * How far the content can scroll: here minus the view's width, so content as wide as the view
     * (what subclasses add) does not scroll.
     */
    public int getMaximumScroll() {
        return -getWidth();
    }

    /**
     * After the content changed: keeps the scroll within the new range and redraws.
     */
    public void onContentChanged() {
        scrollTo(getScrollX(), getScrollY());
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Holds x within 0 and the maximum, for example with a maximum of 300, 350 gives 300 and
        // -20 gives 0; a negative maximum, as this class returns, counts as 0, so the content
        // stays at 0.
        super.scrollTo(Math.max(0, Math.min(x, Math.max(0, getMaximumScroll()))), y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the content halts under the finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which moves the scroll forward: lastX 200
                // and x 180 give dx 20, so scrollX grows by 20.
                float dx = lastX - event.getX();
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    // Once this view has claimed the drag, a scrolling parent may no longer take
                    // the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // lastX moves only while dragging, so until then the slop is measured from the
                // down point.
                if (dragging) {
                    scrollTo(getScrollX() + (int) dx, getScrollY());
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Pixels per second, capped at the platform's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because the scroll runs against the finger's
                    // direction; the fling keeps to the same range as scrollTo, with no
                    // overscroll.
                    scroller.fling(getScrollX(), getScrollY(), -velocity, 0, 0, Math.max(0, getMaximumScroll()), 0, 0);
                    // Asks for frames so computeScroll can advance the fling.
                    postInvalidateOnAnimation();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Also resets dragging, and works when no tracker exists.
     */
    public final void recycleTracker() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position through the clamping scrollTo and asks
            // for another frame until the fling ends.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
