/*
 * Draws a faint full ring as the track, then a white arc over it whose sweep is current out of
 * MAX, with the value written at the centre. setCurrent clamps the value and asks for a redraw.
 * onDraw fits the ring into the largest square inside the padding.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring that fills clockwise from the top with the current value out of 100, the value written in
 * its middle as a percentage (e.g. a LUT file's download).
 */
public class CircleProgressView extends View {
    public static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 0 and stays within 0..MAX after every setCurrent.
     */
    private int current;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes scale with screen density: the 3-unit stroke is 3 px at density 1 and 9 px at
        // density 3.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /** Sets the value, held within 0..100. */
    public void setCurrent(int current) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.current = Math.max(0, Math.min(MAX, current));
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        // The square's side is the smaller of the padded width and the padded height.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= stroke) {
            return;
        }
        // The square is centred on the longer axis and inset by half the stroke, because a stroke
        // straddles its path. For a 100x60 view with no padding and a stroke of 3, the oval spans
        // 21.5..78.5 across and 1.5..58.5 down.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // An angle of -90 is the top of the ring. A current of 25 sweeps 90 degrees clockwise, to
        // the right-hand side.
        canvas.drawArc(oval, -90, 360f * current / MAX, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of ascent plus descent centres the text's
        // height on the ring's centre.
        canvas.drawText(current + "%", oval.centerX(), oval.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
