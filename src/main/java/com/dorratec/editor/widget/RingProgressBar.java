/*
 * Draws a faint full-circle track with a white arc over it whose sweep follows shown. setProgress
 * clamps the value and shows it at once when it is below 100. At 100 it starts a 300 ms animation
 * from the current shown to 100, and the end of that animation calls the completion listener. A
 * later setProgress or detaching the view cancels a running fill, and a cancelled fill never
 * reports completion.
 */
package com.dorratec.editor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring that fills clockwise with a progress out of 100 (a template's download). A negative
 * progress empties it. Reaching 100, the ring fills up in a short animation and then tells its
 * {@link OnCompletedAnimListener}.
 */
public class RingProgressBar extends View {
    public static final int MAX = 100;

    /** Told when the ring has filled up after the progress reached 100. */
    public interface OnCompletedAnimListener {
        void onCompletedAnim();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    /** What the ring shows, in 0..100; runs after progress when it completes. */
    private float shown;
    private ValueAnimator animator;
    private OnCompletedAnimListener completedListener;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(0x4DFFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Any running fill is stopped first, so its updates cannot overwrite the new value.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // For example, -1 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        if (this.progress < MAX) {
            shown = this.progress;
            invalidate();
            return;
        }
        // The fill starts from the arc now on screen, so from 80 it sweeps the last 20 in 300 ms;
        // calling setProgress(100) again restarts from wherever the cancelled fill had reached.
        animator = ValueAnimator.ofFloat(shown, MAX);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A cancelled ValueAnimator still calls onAnimationEnd after onAnimationCancel, so
            // this flag keeps a cancelled fill from reporting completion.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && completedListener != null) {
                    completedListener.onCompletedAnim();
                }
            }
        });
        animator.start();
    }

    public void setOnCompletedAnimListener(@Nullable OnCompletedAnimListener listener) {
        completedListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The stroke straddles the oval's edge, so shrinking the oval by one stroke width keeps
        // the stroke inside the view: a 48x40 view with a 6px stroke gets a 34px oval at (7, 3).
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise; a shown of 25 gives 90
        // degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * shown / MAX, false, ringPaint);
    }
}
