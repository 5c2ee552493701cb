/*
 * Shows a square focus frame where the user touches, and reports the touch coordinates to a
 * FocusTouchListener before drawing. The frame is stored as a center point plus a square reaching
 * focusRadius out on each side. A size change rescales the center, and hiding the view clears it.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;

public class TouchFocusView extends View {

    public RectF focusRect;
    public PointF focusPoint;
    public int focusColor = Color.WHITE;
    public Paint paint;
    public FocusTouchListener onTouchListener;
    /**
     * Half the side of the focus square, so the frame is 46 dp across.
     */
    public int focusRadius = DensityUtil.dp2px(23F);

    /**
     * Drops the frame without invalidating; it disappears on the next redraw.
     */
    public final void clearFocus() {
        focusPoint = null;
        focusRect = null;
    }

    public interface FocusTouchListener {
        void onFocus(float x, float y);
    }

    public TouchFocusView(Context context) {
        this(context, null);
    }

    public TouchFocusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @SuppressLint("NewApi")
    public TouchFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void init() {
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(focusColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
    }

    /**
     * @param x 相对layout的x
     * @param y 相对layout的y
     */
    public void showFocus(float x, float y) {
        focusPoint = new PointF(x, y);
        // The square is built around the point, with focusRadius on each side.
        focusRect = new RectF(x - focusRadius, y - focusRadius, x + focusRadius, y + focusRadius);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect != null) {
            // The color is applied on every draw because the touch handler can change focusColor
            // after the paint was created.
            paint.setColor(focusColor);
            canvas.drawRect(focusRect, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old-size check prevents division by zero on the first layout, when oldw and oldh are
        // 0.
        if (focusPoint != null && oldw > 0 && oldh > 0) {
            // Each axis scales by its own ratio: x by the width ratio, y by the height ratio.
            float factorX = (float) w / oldw;
            float factorY = (float) h / oldh;
            // Each axis scales by its own factor: a point at (100, 50) in a 400 by 200 view moves
            // to (200, 100) at 800 by 400.
            showFocus(focusPoint.x * factorX, focusPoint.y * factorY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only ACTION_DOWN places a frame; moves and lifts change nothing.
            case MotionEvent.ACTION_DOWN:
                focusColor = Color.WHITE;

                if (onTouchListener != null) {
                    // The listener gets view-relative coordinates before the frame is redrawn.
                    onTouchListener.onFocus(event.getX(), event.getY());
                }
                showFocus(event.getX(), event.getY());
            default:
                break;
        }
        // Returning true for every event keeps the rest of each gesture coming to this view.
        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any state other than VISIBLE drops the frame, so it does not reappear when the view is
        // shown again.
        if (visibility != VISIBLE) {
            clearFocus();
        }
    }

    public FocusTouchListener getOnTouchListener() {
        return onTouchListener;
    }

    /**
     * The parameter type differs from View's listener, so this overloads View.setOnTouchListener
     * rather than replacing it.
     */
    public void setOnTouchListener(FocusTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

}
