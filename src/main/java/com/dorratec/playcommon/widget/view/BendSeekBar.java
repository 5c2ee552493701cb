/*
 * Draws a vertical slider whose track is a parabolic curve with a round thumb on it, and turns the
 * vertical touch position into a progress from 0 at the bottom to 1 at the top. Only the y of a
 * touch counts; the thumb's x follows from its y through arcX. A touch gesture reports start, each
 * changed value and stop to the listener, while setProgress changes the value silently. The 8 dp
 * thumb radius also insets the curve from every padded edge so the thumb is never cut off.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider bent into an arc along the edge of the camera preview (focus, zoom): the thumb runs
 * from the bottom (0) to the top (1) of the arc and the listener hears the progress as a fraction.
 */
public class BendSeekBar extends View {

    public interface OnCamSeekListener {
        /**
         * Default bodies let a listener implement only onProgressChanged.
         */
        default void onStartTrack(BendSeekBar seekBar) {
        }

        default void onStopTrack(BendSeekBar seekBar) {
        }

        void onProgressChanged(BendSeekBar seekBar, float progress);
    }

    /** The same listener under the name the camera screen uses. */
    public interface SeekListener extends OnCamSeekListener {
    }

    private float progress;
    private OnCamSeekListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float thumbRadius;

    public BendSeekBar(Context context) {
        this(context, null);
    }

    public BendSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BendSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        // The track stroke is one third of the thumb radius wide.
        trackPaint.setStrokeWidth(thumbRadius / 3);
        trackPaint.setColor(0x99FFFFFF);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnCamSeekListener(OnCamSeekListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the progress (0 to 1) without telling the listener. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * top and bottom bound the thumb centre, one radius inside the padding.
     */
    private float top() {
        return getPaddingTop() + thumbRadius;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - thumbRadius;
    }

    /** x of the arc at height y: the ends lie at the right edge, the middle bends left. */
    private float arcX(float y) {
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float left = getPaddingLeft() + thumbRadius;
        float span = bottom() - top();
        // A view too short to hold the thumb has no span, and the curve collapses to the right
        // edge.
        if (span <= 0) {
            return right;
        }
        float t = (y - top()) / span;
        // 4·t·(1−t) is 0 at both ends and 1 at t = 0.5, so the ends sit at right and the middle at
        // left; with left 10 and right 90, t = 0.5 gives 10 and t = 0.25 gives 90 − 80·0.75 = 30.
        return right - (right - left) * 4 * t * (1 - t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // The curve is drawn as 24 straight segments through 25 points from top to bottom.
        int steps = 24;
        for (int i = 0; i <= steps; i++) {
            float y = top() + (bottom() - top()) * i / steps;
            if (i == 0) {
                path.moveTo(arcX(y), y);
            } else {
                path.lineTo(arcX(y), y);
            }
        }
        canvas.drawPath(path, trackPaint);
        // Progress 0 puts the thumb at bottom, 1 at top.
        float y = bottom() - (bottom() - top()) * progress;
        canvas.drawCircle(arcX(y), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once the thumb is grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrack(this);
                }
                trackTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied before onStopTrack so the listener's final value is
                // current.
                trackTo(event.getY());
                if (listener != null) {
                    listener.onStopTrack(this);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTo(float y) {
        float span = bottom() - top();
        if (span <= 0) {
            return;
        }
        // The inverse of onDraw's placement: with top 10 and bottom 210, a touch at y 60 gives
        // (210 − 60) / 200 = 0.75; touches beyond either end clamp to 0 or 1.
        float value = clamp((bottom() - y) / span);
        // Only real changes reach the listener, so moves at one height do not repeat the callback.
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress);
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
