/*
 * Draws a vertical slider with eleven stops and reports the chosen stop as a value from -5 to 5.
 * Layout splits the track height into ten steps and places the thumb from the stored value.
 * Touches snap the thumb to a stop, redraw it and notify an EffectChangeListener, while setSzie
 * moves it from code without notifying. Drawing paints the full back track, then a highlight from
 * the track centre to the thumb, then the thumb circle, so the thumb sits on top.
 */
package com.dorratec.editor.clip.frame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import editor.template.MathUtils2;

import app.util.Logger;

public class FrameEffectView extends View {

    private static final String TAG = "FrameViewEffectView";
    private Paint backLinePaint, frontLinePaint, circlePaint;

    private float viewWidth;
    float trackHeight; // 可移动高度
    private float paddingTop;
    private float paddingBottom;
    /**
     * Pixel distance between adjacent stops, a tenth of trackHeight; it stays zero until the first
     * layout pass.
     */
    private float stepSize;
    /**
     * Pixel y of the thumb centre in view coordinates, paddingTop included.
     */
    private float currentY;
    /**
     * Stop as an offset from the centre, -5 at the top to 5 at the bottom; it survives layout
     * passes, while currentY is recomputed from it.
     */
    private int currentValue;

    private float circleRadius;
    private int backLineColor, frontLineColor, circleColor;
    private EffectChangeListener changeListener;

    public FrameEffectView(Context context) {
        this(context, null);
    }

    public FrameEffectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameEffectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleRadius = DensityUtil.dp2px(8);
        backLineColor = 0xff15151d;
        frontLineColor = 0xffe5c079;
        circleColor = Color.WHITE;
        // The padding equals the default 8dp radius, because it is set before readAttributes may
        // replace circleRadius; it leaves room for a default-sized thumb at the end stops.
        paddingTop = (int) circleRadius;
        paddingBottom = (int) circleRadius;
        readAttributes(context, attrs);
        initCirclePaint();
    }

    private void initCirclePaint() {
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(5);
        circlePaint.setColor(circleColor);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Each attribute falls back to the same default the constructor set, and the array is
        // recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrameEffect);
        circleRadius = typedArray.getDimension(R.styleable.FrameEffect_circle_radius, DensityUtil.dp2px(8));
        backLineColor = typedArray.getColor(R.styleable.FrameEffect_back_line_color, 0xff15151d);
        frontLineColor = typedArray.getColor(R.styleable.FrameEffect_front_line_color, 0xffe5c079);
        circleColor = typedArray.getColor(R.styleable.FrameEffect_circle_color, Color.WHITE);
        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackLine(canvas);
        drawFrontLine(canvas);
        drawCircle(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        trackHeight = getHeight() - paddingTop - paddingBottom;
        // Ten steps give eleven stops at indices 0 to 10; with a 120px track each step is 12px.
        stepSize = (float) MathUtils2.divide(trackHeight, 10, 6);
        // Every layout pass places the thumb on the stop of the current value; value 0 is the
        // centre stop, which is y 60 in the 120px example.
        currentY = (5 + currentValue) * stepSize + paddingTop;
    }

    private void drawCircle(Canvas canvas) {
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(5);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewWidth / 2, currentY, circleRadius, circlePaint);
    }

    private void drawFrontLine(Canvas canvas) {

        frontLinePaint = new Paint();
        frontLinePaint.setStrokeWidth(8);
        frontLinePaint.setStyle(Paint.Style.FILL);
        frontLinePaint.setColor(frontLineColor);

        // A thumb below the centre line, meaning a positive value, gets a highlight from the
        // centre down to the thumb; a thumb above it gets one from the thumb up to the centre.
        if (currentY > (trackHeight / 2 + paddingTop)) {
            canvas.drawRoundRect(new RectF(viewWidth / 2 - DensityUtil.dp2px(2), trackHeight / 2 + paddingTop, viewWidth / 2 + DensityUtil.dp2px(2), currentY), 16, 16, frontLinePaint);
            Log.d(TAG, "drawCrude: " + currentY + "," + (trackHeight / 2 + paddingTop) + "," + stepSize);
        } else if (currentY < (trackHeight / 2 + paddingBottom)) {
            canvas.drawRoundRect(new RectF(viewWidth / 2 - DensityUtil.dp2px(2), currentY, viewWidth / 2 + DensityUtil.dp2px(2), trackHeight / 2 + paddingTop), 16, 16, frontLinePaint);
            Log.d(TAG, "drawCrude: " + currentY + "," + (trackHeight / 2 + paddingTop) + "," + stepSize);
        } else {
            canvas.drawRoundRect(new RectF(viewWidth / 2 - DensityUtil.dp2px(2), trackHeight / 2, viewWidth / 2 + DensityUtil.dp2px(2), trackHeight / 2), 16, 16, frontLinePaint);
        }
    }

    private void drawBackLine(Canvas canvas) {
        backLinePaint = new Paint();
        backLinePaint.setStyle(Paint.Style.FILL);
        backLinePaint.setStrokeWidth(DensityUtil.dpToPixel(2));
        backLinePaint.setColor(backLineColor);
        // The back track spans the whole movable range, from paddingTop to paddingTop plus
        // trackHeight, and is 2dp wide and centred horizontally.
        canvas.drawRoundRect(new RectF(viewWidth / 2 - DensityUtil.dpToPixel(2) / 2, paddingTop, viewWidth / 2 + DensityUtil.dpToPixel(2) / 2, trackHeight + paddingTop), 16, 16, backLinePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // wrap_content sizes arrive as AT_MOST, and each such dimension is replaced by the default
        // dimen resource; EXACTLY and UNSPECIFIED keep the size that super.onMeasure set.
        if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) ResourceUtil.getDimension(getResources(), R.dimen.frame_effect_default_width),
                    (int) ResourceUtil.getDimension(getResources(), R.dimen.frame_effect_default_height));
        } else if (wMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) ResourceUtil.getDimension(getResources(), R.dimen.frame_effect_default_width),
                    hSize);
        } else if (hMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wSize,
                    (int) ResourceUtil.getDimension(getResources(), R.dimen.frame_effect_default_height));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view receiving the rest of the gesture. A
        // cancel is handled like a release, so a cancelled drag still reaches onStopDrag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (null != changeListener) {
                    changeListener.onStartDrag();
                }
                updateValue(event.getY());
                Log.d(TAG, "onTouchEvent ACTION_DOWN, mValue: " + currentY);
                break;
            case MotionEvent.ACTION_MOVE:
                updateValue(event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                updateValue(event.getY());
                Log.d(TAG, "onTouchEvent ACTION_UP, mValue: " + currentY);
                if (null != changeListener) {
                    changeListener.onStopDrag();
                }
                break;
        }
        return true;
    }

    private void updateValue(float y) {
        float mValue = currentY;
        // The touch y becomes a stop index: its offset below paddingTop is divided by stepSize and
        // clamped to 0..10. A finger above the track gives index 0 and value -5; one below it
        // gives index 10 and value 5. With stepSize 12 and paddingTop 10, y 70 gives 60 / 12 = 5,
        // the centre, value 0.
        int value = (int) MathUtils2.divide(y - paddingTop, stepSize, 0);
        value = Math.min(value, 10);
        value = Math.max(value, 0);
        currentY = value * stepSize + paddingTop;
        currentValue = value - 5;
        // Only a change of thumb position triggers a redraw, but the listener below hears every
        // touch event, including repeats of the same value.
        if (mValue != currentY) {
            postInvalidate();
        }
        if (null != changeListener) {
            changeListener.onValueChanged(value - 5);
        }
    }

    public void setOnChangeListener(EffectChangeListener onChangeListener) {
        this.changeListener = onChangeListener;
    }

    /**
     * Moves the thumb to a value from -5 to 5 without notifying the listener, and the value is not
     * clamped. For example, size 2 with stepSize 10 and paddingTop 10 gives y 80. The value is kept
     * and the thumb is placed again on each layout pass.
     */
    public void setSzie(int size) {
         float y=(5+(size))*stepSize+paddingTop;
         this.currentValue=size;
         this.currentY=y;
        Logger.debug(TAG,"onTouchEvent setSzie:"+size+" mValue:"+currentY);

        postInvalidate();
    }

    /**
     * onValueChanged receives the snapped value, an integer from -5 to 5 passed as a float;
     * onStartDrag and onStopDrag bracket one touch gesture.
     */
    public interface EffectChangeListener {
        void onStartDrag();

        void onValueChanged(float value);

        void onStopDrag();
    }
}
