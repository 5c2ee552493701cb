/*
 * Turns a seek bar upright by swapping width and height in measuring and sizing and rotating the
 * canvas, so the track runs bottom (0) to top (max). The bar handles touches itself. A press
 * notifies both listeners and then sets progress from the finger's height. Each move updates
 * progress. A release or cancel sets the final progress and then notifies both listeners of the
 * stop. Progress comes from the touch's distance above the bottom padding as a fraction of the
 * track height.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar standing upright: the bottom is 0 and the top is max. Besides the usual seek bar
 * listener it tells an OnTrackTouchListener when a finger goes down on it and lifts again.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Touch start and end. The screens implement the pair of names they use; the bar calls
     * onStartTrackTouch and onStopTrackTouch, which pass on to the others.
     */
    public interface OnTrackTouchListener {
        /**
         * A default chain: onStartTrackTouch calls onTrackTouchStart, which calls onTouchPressed.
         * An implementer overrides whichever link it uses, and overriding an earlier link bypasses
         * the later ones.
         */
        default void onStartTrackTouch() {
            onTrackTouchStart();
        }

        default void onTrackTouchStart() {
            onTouchPressed();
        }

        default void onTouchPressed() {
        }

        /**
         * The same chain for release: onStopTrackTouch calls onTrackTouchStop, which calls
         * onTouchReleased.
         */
        default void onStopTrackTouch() {
            onTrackTouchStop();
        }

        default void onTrackTouchStop() {
            onTouchReleased();
        }

        default void onTouchReleased() {
        }
    }

    private OnTrackTouchListener trackTouchListener;
    /**
     * Held here so onTouchEvent can send onStartTrackingTouch and onStopTrackingTouch itself,
     * since press, move and release do not reach the superclass handler.
     */
    private OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTrackTouchListener(OnTrackTouchListener listener) {
        this.trackTouchListener = listener;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.changeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the size with width and height swapped, so the superclass lays out its track
        // along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as a horizontal bar with the specs swapped, then swaps the result back so the
        // long side becomes the height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and then shifting by -height maps the superclass's left-to-right drawing
        // onto bottom-to-top within the view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The drawing is rotated, so the thumb is placed again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed here.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (trackTouchListener != null) {
                    trackTouchListener.onStartTrackTouch();
                }
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                // Listeners hear of the press before the first progress change.
                setProgressFromTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressFromTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final progress is set before the stop callbacks, so listeners see the value
                // where the finger lifted.
                setProgressFromTouch(event);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                if (trackTouchListener != null) {
                    trackTouchListener.onStopTrackTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setProgressFromTouch(MotionEvent event) {
        // The usable track height. A view with no room between its paddings ignores the touch.
        int track = getHeight() - getPaddingTop() - getPaddingBottom();
        if (track <= 0) {
            return;
        }
        float fromBottom = getHeight() - getPaddingBottom() - event.getY();
        // For example, height 220, padding 10 top and bottom, and a touch at y=60 give track 200
        // and fromBottom 150. The fraction is 0.75, so max 100 yields 75. Touches past either end
        // are clamped to 0 or max.
        int progress = Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / track)));
        if (progress != getProgress()) {
            // setProgress tells the seek bar listener (onProgressChanged).
            setProgress(progress);
        }
    }
}
