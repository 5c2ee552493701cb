/*
 * Draws a thin timeline bar: a full-width base line with a second line over it from the left,
 * sized by currentTime's share of totalTime. Colors and line thickness come from TimeLine XML
 * attributes. setTime updates the times and posts a redraw, and setLayout can replace the spec
 * width that both lines span.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

public class CustomerLine extends View {

    public static final String TAG = "CustomerLine";

    /**
     * These defaults are overwritten by readAttributes, which falls back to the same values.
     */
    public int lineColor = 0xff2c2c33;    // 灰色
    public int timeColor = 0xffffffff;    // 进度颜色

    public float totalTime;
    public float currentTime;
    public int viewWidth;
    /**
     * Serves as both the stroke width and the y coordinate of both lines.
     */
    public float lineHeight = DensityUtil.dp2px(1);

    public Paint basePaint;
    public Paint progressPaint;
    /**
     * 0 means use the width from the measure spec; any other value replaces it.
     */
    public float layoutWidth = 0;


    /**
     * The only constructor, the one used when inflating from layout XML.
     */
    public CustomerLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        basePaint = new Paint();
        basePaint.setStrokeWidth(lineHeight);
        basePaint.setColor(lineColor);

        progressPaint = new Paint();
        progressPaint.setColor(timeColor);
        progressPaint.setStrokeWidth(lineHeight);
    }

    /**
     * Storing the ints as floats makes the ratio in drawProgressLine float division.
     */
    public void setTime(int currentTime, int totalTime) {
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景色（即灰色部分）
        drawBaseLine(canvas);
        // 绘制进度条
        drawProgressLine(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // setLayout stores a fixed width here that takes priority over the spec width.
        if (layoutWidth == 0) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            viewWidth = (int) layoutWidth;
        }

        // Both wrap_content: viewWidth by the time_line_height dimension. Width only: viewWidth by
        // the spec height. Height only: the spec width by the dimension. Otherwise the size from
        // super.onMeasure stands.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {// wrap_content
            setMeasuredDimension(viewWidth, (int) ResourceUtil.getDimension(getResources(),R.dimen.time_line_height));
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {// 只有宽度是wrap_content
            setMeasuredDimension(viewWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {// 只有高度是wrap_content
            setMeasuredDimension(widthSpecSize, (int) ResourceUtil.getDimension(getResources(),R.dimen.time_line_height));
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeLine);
        lineHeight = ta.getDimension(R.styleable.TimeLine_line_height, DensityUtil.dp2px(1));
        lineColor =  ta.getColor(R.styleable.TimeLine_line_color, 0xff2c2c33);
        timeColor =  ta.getColor(R.styleable.TimeLine_time_color, 0xffffffff);
        ta.recycle();
    }

    /**
     * 绘制灰色背景线
     */
    public final void drawBaseLine(Canvas canvas) {
        // The stroke is centered on y = lineHeight, so a 3-pixel line covers y 1.5 to 4.5.
        canvas.drawLine(0, lineHeight, viewWidth, lineHeight, basePaint);
    }

    public final void drawProgressLine(Canvas canvas) {
        // For example, 30 of 120 on a 400-pixel view ends at x = 100.
        float endX = (currentTime / totalTime) * viewWidth;
        canvas.drawLine(0, lineHeight, endX, lineHeight, progressPaint);
    }

    /**
     * requestLayout triggers onMeasure, which picks up the new width.
     */
    public void setLayout(float width) {
        layoutWidth = width;
        requestLayout();
    }


}
