/*
 * Draws a row of numbered step dots joined by line segments, with the finished steps and the
 * current one in the accent colour. The setters clamp their input and call invalidate, and onDraw
 * then reads the shared fields (stepCount, currentStep and the two colours) to choose each
 * segment's and dot's colour. The height is fixed by the dot radius, which is set once in the
 * constructor. The width comes from the parent.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The progress of a task done in steps (the six sides of a calibration): a row of numbered dots
 * joined by a line, the steps done and the current one in the accent colour.
 */
public class StepView extends View {

    public static final int DEFAULT_STEP_COUNT = 6;

    /**
     * Always at least 1, because setStepCount clamps it.
     */
    private int stepCount = DEFAULT_STEP_COUNT;
    /**
     * Ranges from 0 to stepCount. A value equal to stepCount puts every dot and segment in
     * doneColor.
     */
    private int currentStep;
    private int doneColor = 0xFFFF9500;
    private int todoColor = Color.GRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot radius in pixels, 9dp. The constructor also derives the line stroke width (a quarter
     * of the radius) and the label text size (equal to the radius) from it.
     */
    private final float radius;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        paint.setStrokeWidth(radius / 4);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius);
    }

    public void setStepCount(int stepCount) {
        this.stepCount = Math.max(1, stepCount);
        invalidate();
    }

    public int getStepCount() {
        return stepCount;
    }

    /** The step in progress, from 0; the ones before it count as done. */
    public void setCurrentStep(int step) {
        // Clamps to [0, stepCount]. For example, with 6 steps, -2 becomes 0 and 9 becomes 6, which
        // marks every step as done.
        this.currentStep = Math.max(0, Math.min(step, stepCount));
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setColors(int doneColor, int todoColor) {
        this.doneColor = doneColor;
        this.todoColor = todoColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the dot diameter plus vertical padding and 2px of slack, so a dot fits.
        // For example, 27px radius and no padding request 56px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // left and right are the centres of the first and last dots, inset by one radius so the
        // dots are not clipped.
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // For example, width 300 with no padding and radius 27 gives left 27 and right 273. With 6
        // steps, gap = 246 / 5 = 49.2. With one step there is no spacing to divide.
        float gap = stepCount > 1 ? (right - left) / (stepCount - 1) : 0;
        for (int i = 0; i < stepCount - 1; i++) {
            // Segment i runs from dot i to dot i+1. It is accented once step i is done (i <
            // currentStep).
            paint.setColor(i < currentStep ? doneColor : todoColor);
            canvas.drawLine(left + i * gap, cy, left + (i + 1) * gap, cy, paint);
        }
        // Moves the baseline down by half of the text's ascent-plus-descent, so each number sits
        // centred on its dot's middle.
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < stepCount; i++) {
            // A single dot is centred in the whole width instead of sitting at left.
            float cx = stepCount > 1 ? left + i * gap : getWidth() / 2f;
            // Uses <= rather than the < of the segments, so the current step's dot is accented
            // while the segment after it is not.
            paint.setColor(i <= currentStep ? doneColor : todoColor);
            canvas.drawCircle(cx, cy, radius, paint);
            canvas.drawText(String.valueOf(i + 1), cx, cy + textOffset, textPaint);
        }
    }
}
