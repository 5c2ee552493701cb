/*
 * Once a listener is set, every touch goes to a GestureDetector, and its callbacks are handed on
 * to that listener. The one piece of shared state is scrollKind. It is cleared on each down and on
 * each up or cancel, and the first scroll step of a gesture sets it. That keeps a whole drag
 * reported as one kind of scroll, even if the finger later changes direction.
 */
package com.dorratec.zyplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A layer over the video that turns touches into taps and scrolls: horizontal scrolls (seeking),
 * vertical scrolls on the left or the right half, and the up that ends them.
 */
public class GestureView extends FrameLayout {

    public interface GestureListener {
        void onSingleTap(MotionEvent ev);

        void onDoubleTap(MotionEvent ev);

        void onDown(MotionEvent ev);

        void onUp(MotionEvent ev);

        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onLeftVerticalScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onRightVerticalScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    }

    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_HORIZONTAL = 1;
    private static final int SCROLL_VERTICAL = 2;

    private GestureListener listener;
    private final GestureDetector detector;
    /** The direction of the scroll under way: fixed by its first step, so a drag keeps its kind. */
    private int scrollKind = SCROLL_NONE;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The detector's callbacks read the listener each time they run, so setGestureListener can
        // swap or clear it at any moment.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Clearing here lets each new gesture choose its own direction, even if the
                // previous one ended without an up.
                scrollKind = SCROLL_NONE;
                if (listener != null) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A scroll without its starting event cannot be placed on a half of the view, so
                // it is skipped.
                if (listener == null || e1 == null) {
                    return false;
                }
                if (scrollKind == SCROLL_NONE) {
                    // Only the first step decides. For example, distanceX -12 and distanceY 5
                    // gives horizontal, and a tie also counts as horizontal.
                    scrollKind = Math.abs(distanceX) >= Math.abs(distanceY) ? SCROLL_HORIZONTAL : SCROLL_VERTICAL;
                }
                if (scrollKind == SCROLL_HORIZONTAL) {
                    listener.onHorizontalScroll(e1, e2, distanceX, distanceY);
                } else if (e1.getX() < getWidth() / 2f) {
                    listener.onLeftVerticalScroll(e1, e2, distanceX, distanceY);
                } else {
                    listener.onRightVerticalScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    public void setGestureListener(@Nullable GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener the view behaves as a plain FrameLayout and does not feed the detector.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A cancel is reported as an up too, and both end the scroll kind. onUp also fires after
        // taps, not only after scrolls.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scrollKind = SCROLL_NONE;
            listener.onUp(event);
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
