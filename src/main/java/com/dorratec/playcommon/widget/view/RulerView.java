package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler for one camera setting: ticks from the range's minimum to its maximum slide
 * under a fixed mark in the middle, and the tick under the mark is the chosen value. Dragging
 * moves the ruler one tick per tick spacing and tells the listener each new value.
 */
public class RulerView extends View {

    public interface OnScaleListener {
        void onScale(int value);
    }

    private int min = 0;
    private int max = 100;
    private int scale;
    private OnScaleListener listener;
    private final float tickSpacing;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float dragRest;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        tickPaint.setColor(0xAAFFFFFF);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(0xFFFF9500);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setOnScaleListener(OnScaleListener listener) {
        this.listener = listener;
    }

    /** The values the ruler runs through; the current value is kept inside them. */
    public void setRange(int min, int max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        scale = clamp(scale);
        invalidate();
    }

    public int getScale() {
        return scale;
    }

    /** Puts the value under the mark without telling the listener. */
    public void setScale(int value) {
        scale = clamp(value);
        invalidate();
    }

    public void setScaleValue(int value) {
        setScale(value);
    }

    /** Moves to the value and tells the listener, as a drag would. */
    public void scrollToScale(int value) {
        int target = clamp(value);
        if (target != scale) {
            scale = target;
            invalidate();
            if (listener != null) {
                listener.onScale(scale);
            }
        }
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(value, max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        float full = bottom - getPaddingTop();
        tickPaint.setColor(isEnabled() ? 0xAAFFFFFF : Color.GRAY);
        for (int v = min; v <= max; v++) {
            float x = center + (v - scale) * tickSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            float length = (v % 10 == 0) ? full * 0.6f : (v % 5 == 0 ? full * 0.45f : full * 0.3f);
            canvas.drawLine(x, bottom, x, bottom - length, tickPaint);
        }
        canvas.drawLine(center, bottom, center, getPaddingTop(), markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRest = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragRest += lastX - event.getX();
                lastX = event.getX();
                int ticks = (int) (dragRest / tickSpacing);
                if (ticks != 0) {
                    dragRest -= ticks * tickSpacing;
                    // Dragging to the left brings greater values under the mark.
                    scrollToScale(scale + ticks);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
