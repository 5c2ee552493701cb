/*
 * A horizontal slider with stepCount + 1 ticks that picks a text size position and reports its
 * tick index through OnTextSizeChangeListener. onMeasure fixes the track between sidePadding and
 * the width minus sidePadding, and splits it into stepCount steps of integer width. Drawing the
 * ticks, snapping the thumb and computing the index all use that stepWidth. Dragging snaps thumbX
 * to the nearest tick and notifies only when the index changes. setTextSize places the thumb from
 * code.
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

import app.util.Logger;

/**
 * 字体大小
 */
public class TextSizeType extends View {

    public static final String TAG = "TextSizeType";

    /**
     * Used until onMeasure sets the measured height.
     */
    public int viewHeight = 34;
    public float touchX;
    public float touchY;
    public int stepCount = 6;
    public int stepWidth;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int trackColor = 0xFF59595E;
    public int thumbColor = -1;

    /**
     * thumbRadius and sidePadding are raw pixels, not converted from dp.
     */
    public float thumbRadius = 17.0F;

    public int leftBound;
    public int rightBound;
    public int sidePadding = 150;

    public OnTextSizeChangeListener listener;
    public int thumbX;
    /**
     * The tick index last reported or set. onTouchEvent compares against it so the listener fires
     * only on a change.
     */
    public int selectedIndex;

    public TextSizeType(Context context) {
        super(context);
    }

    public TextSizeType(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSizeType(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void drawThumb(Canvas canvas) {
        paint.setColor(thumbColor);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(thumbX, viewHeight / 2, thumbRadius, paint);
    }

    public final void drawTrack(Canvas canvas) {
        paint.setColor(trackColor);
        canvas.drawRect(new Rect(leftBound, viewHeight / 2 - 1, rightBound, viewHeight / 2 + 1), paint);

    }

    /**
     * Draws stepCount + 1 ticks, each 2 px wide and 20 px tall, starting at leftBound and spaced
     * stepWidth apart. Because stepWidth is truncated, the last tick can sit a few pixels left of
     * rightBound.
     */
    public final void drawTicks(Canvas canvas) {
        int temp = leftBound;
        for (int i = 0; i < (stepCount + 1); i++) {
            paint.setColor(trackColor);
            canvas.drawRect(new Rect(temp, viewHeight / 2 - 10, temp + 2, viewHeight / 2 + 10), paint);

            temp += stepWidth;
        }
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawTicks(canvas);
        drawThumb(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        leftBound = sidePadding;
        rightBound = w - leftBound;
        // Integer division: a 900 px track gives stepWidth 150, and so does a 905 px track.
        stepWidth = (rightBound - leftBound) / stepCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = x;
                touchY = y;
                // Claims the gesture and moves thumbX to the raw touch x, without snapping;
                // snapping happens on MOVE.
                if (x >= sidePadding && x <= rightBound) {
                    thumbX = (int) x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = x;
                touchY = y;
                // A MOVE outside the track changes nothing, so the thumb stays on its last tick.
                if (x >= sidePadding && x <= rightBound) {
                    // Each branch below covers half a step on either side of one tick. Example:
                    // stepWidth 150, sidePadding 150 and x 400 give an offset of 250, which falls
                    // in [225, 375), so thumbX becomes 450, which is tick 2.
                    thumbX = (int) x;
                    // snap the thumb to the nearest tick
                    if ((thumbX - sidePadding) < (stepWidth / 2)) {
                        thumbX = sidePadding;
                    } else if ((thumbX - sidePadding) >= (stepWidth / 2) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth)) {
                        thumbX = stepWidth + sidePadding;
                    } else if ((thumbX - sidePadding) >= (stepWidth / 2 + stepWidth) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth * 2)) {
                        thumbX = stepWidth * 2 + sidePadding;

                    } else if ((thumbX - sidePadding) >= (stepWidth / 2 + stepWidth * 2) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth * 3)) {
                        thumbX = stepWidth * 3 + sidePadding;

                    } else if ((thumbX - sidePadding) >= (stepWidth / 2 + stepWidth * 3) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth * 4)) {
                        thumbX = stepWidth * 4 + sidePadding;

                    } else if ((thumbX - sidePadding) >= (stepWidth / 2 + stepWidth * 4) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth * 5)) {
                        thumbX = stepWidth * 5 + sidePadding;

                    } else if ((thumbX - sidePadding) >= (stepWidth / 2 + stepWidth * 5) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth * 6)) {
                        thumbX = stepWidth * 6 + sidePadding;

                    } else if ((thumbX - sidePadding) >= (stepWidth / 2 + stepWidth * 6) && (thumbX - sidePadding) < (stepWidth / 2 + stepWidth * 7)) {
                        thumbX = stepWidth * 7 + sidePadding;
                    }

                    if (listener != null) {

                        // The snapped offset divided by stepWidth is the tick index, for example
                        // (450 - 150) / 150 = 2.
                        int j = (thumbX - sidePadding) / stepWidth;
                        if (selectedIndex != j) {
                            selectedIndex = j;
                            listener.onChanged(selectedIndex);
                        }
                    }
                    postInvalidate();
                }

            default:
                break;
        }
        // A handled MOVE also falls through to here, so its return value comes from
        // View.onTouchEvent.
        return super.onTouchEvent(event);
    }

    /**
     * progress is a tick index. Before onMeasure, stepWidth is 0, so the thumb lands on
     * sidePadding. selectedIndex is set to progress here without notifying the listener.
     */
    public void setTextSize(int progress) {

        selectedIndex = progress;
        thumbX = sidePadding + stepWidth * progress;
        postInvalidate();
        Logger.debug(TAG, "setTextSize: " + progress + "," + thumbX);
    }

    public interface OnTextSizeChangeListener {
        void onChanged(int value);
    }
}
