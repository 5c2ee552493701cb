/*
 * A horizontal slider that turns a drag position on a track into a value scaled to maxValue (100
 * by default) and reports it through OnTransparencyChangeListener. onMeasure fixes the track
 * between sidePadding and the width minus sidePadding. onTouchEvent moves thumbX within that range
 * and notifies the listener. onDraw paints the whole track, then the filled part up to the thumb,
 * then the thumb. thumbX is the state that drawing, getParency and the touch handler share, and
 * setTransparency or resetThumb may also set it from code.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;

import editor.template.MathUtils2;

import app.util.Logger;

/**
 * 文本透明度
 */
public class TextColorTransparency extends View {

    public static final String TAG = "TextColorTransparency";

    public int viewHeight;
    public float touchX;
    public float touchY;
    /**
     * Shared by every draw method; each one sets its own color before drawing, so the order of
     * calls does not leak colors.
     */
    public Paint paint;
    public int leftTrackColor;
    public int rightTrackColor;
    public int thumbColor;

    public float thumbRadius;

    /**
     * thumbX, leftBound and rightBound are x positions in view pixels; the bounds stay zero until
     * onMeasure runs.
     */
    public int thumbX;
    public int leftBound;
    public int rightBound;
    public int sidePadding = DensityUtil.dp2px(70.0F);

    public OnTransparencyChangeListener listener;
    public int maxValue;

    public TextColorTransparency(Context context) {
        this(context, null);
    }

    public TextColorTransparency(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextColorTransparency(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftTrackColor = 0xFF59595E;
        // -1 is 0xFFFFFFFF, opaque white, used for the filled part and for the thumb.
        rightTrackColor = -1;
        thumbColor = -1;
        // Used only until onMeasure replaces it with the measured height.
        viewHeight = 34;
        thumbRadius = DensityUtil.dp2px(12.0F);

        thumbX = sidePadding;
        maxValue = 100;
    }

    public final void drawThumb(Canvas canvas) {
        paint.setColor(thumbColor);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(thumbX, viewHeight / 2, thumbRadius, paint);
    }

    /**
     * Draws the full track as a bar 2 px tall, centred vertically; drawRightTrack then paints over
     * its left part, so the call order in onDraw matters.
     */
    public final void drawLeftTrack(Canvas canvas) {
        paint.setColor(leftTrackColor);
        canvas.drawRect(new Rect(leftBound, viewHeight / 2 - 1, rightBound, viewHeight / 2 + 1), paint);
    }

    /**
     * Covers the track from its left end to the thumb in rightTrackColor, showing how much of the
     * range is chosen.
     */
    public final void drawRightTrack(Canvas canvas) {
        paint.setColor(rightTrackColor);
        canvas.drawRect(new Rect(sidePadding, viewHeight / 2 - 1, thumbX, viewHeight / 2 + 1), paint);
    }

    public void setOnTransparencyChangeListener(OnTransparencyChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the left end, which reads as value 0, without notifying the listener.
     */
    public void resetThumb() {
        this.thumbX = sidePadding;
        postInvalidate();
    }

    public int getParency() {
        // The thumb's offset divided by the track length, times maxValue, truncated by the int
        // cast. Example: sidePadding 210, rightBound 870 and thumbX 540 give 330 / 660 = 0.5, so
        // 50.
        return (int) MathUtils2.multiply(MathUtils2.divide(thumbX - sidePadding, rightBound - sidePadding, 10), maxValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLeftTrack(canvas);
        drawRightTrack(canvas);
        drawThumb(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        leftBound = sidePadding;
        // The track is symmetric: it ends sidePadding short of the right edge.
        rightBound = w - leftBound;

        Logger.debug(TAG, "onMeasure: " + w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = x;
                touchY = y;
                // A touch within 5 px of either track end claims the gesture so that MOVE events
                // follow; the thumb does not move until the first MOVE.
                if (x >= (sidePadding - 5) && x <= (rightBound + 5)) {

                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = x;
                touchY = y;
                // Inside the track the thumb follows the finger. Outside it, the two branches
                // below clamp it to the nearest end and report 0 or maxValue.
                if (x >= sidePadding && x <= rightBound) {
                    thumbX = (int) x;
                    if (listener != null) {
                        double ratio = MathUtils2.divide(thumbX - sidePadding, rightBound - sidePadding, 10);
                        listener.onChanged((int) MathUtils2.multiply(ratio, maxValue));
                    }
                    postInvalidate();
                    return true;
                } else if (x < sidePadding) {
                    thumbX = sidePadding;
                    if (listener != null) {

                        double ratio = MathUtils2.divide(0, rightBound - sidePadding, 10);
                        listener.onChanged((int) MathUtils2.multiply(ratio, maxValue));
                    }
                    postInvalidate();
                    return true;
                } else if (x > rightBound) {

                    thumbX = rightBound;
                    if (listener != null) {

                        double ratio = MathUtils2.divide(rightBound - sidePadding, rightBound - sidePadding, 10);
                        listener.onChanged((int) MathUtils2.multiply(ratio, maxValue));
                    }
                    postInvalidate();
                    return true;
                }

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setTransparency(int value) {
        // Uses screen width rather than measured width, so this works before layout. A value below 0
        // leaves the thumb where it is.
        int totalW = Windows.getScreenSize(getContext()).getWidth() - sidePadding * 2;
        if (totalW > 0 && value >= 0) {
            // Example: screen width 1080 and sidePadding 210 give totalW 660; value 50 puts thumbX
            // at 50 * 660 / 100 + 210 = 540. The listener is not called.
            thumbX = (value * totalW / 100 + sidePadding);
            postInvalidate();
        }
        Logger.debug(TAG, "setTransparency: " + value + "," + thumbX);

    }

    public interface OnTransparencyChangeListener {
        void onChanged(int value);
    }
}
