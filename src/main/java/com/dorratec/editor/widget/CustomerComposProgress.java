/*
 * Draws a horizontal filled bar from the left edge whose length follows progress. Its color and
 * corner style come from XML attributes. setProgress stores the value and posts a redraw, and
 * onMeasure records the size that drawProgress scales against. onDraw draws nothing while progress
 * is zero or negative.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

public class CustomerComposProgress extends View {

    public int color;
    public boolean rounded;

    public float progress = 0;
    public int max = 100;
    public int width;
    public int height;
    public Paint paint;

    public CustomerComposProgress(Context context) {
        this(context, null);
    }

    public CustomerComposProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerComposProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomerComposProgress);
        // Falls back to the common white color when the attribute is absent.
        color = ta.getColor(
                R.styleable.CustomerComposProgress_progress_color,
                ResourceUtil.getColorCompat(context.getResources(), R.color.com_color_white, null)
        );
        rounded = ta.getBoolean(R.styleable.CustomerComposProgress_progress_corner, false);
        // Recycling the TypedArray after reading releases it back to the framework; no attribute
        // may be read after this.
        ta.recycle();
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets progress be updated from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0) {
            drawProgress(canvas);
        }
    }

    public final void drawProgress(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        // With max at 100 this reduces to progress × width, so progress runs 0 to 1. For example,
        // 0.25 on a 400-pixel view gives a right edge of 100.
        rectF.right = ((progress * 100) / max) * width;
        rectF.bottom = height;

        if (rounded) {
            // A corner radius of half the height gives the bar fully rounded ends.
            canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes directly, and drawProgress uses them as the full bar extent.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
