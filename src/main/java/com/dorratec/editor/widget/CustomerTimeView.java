/*
 * Draws a horizontal time ruler, meaning a baseline with second labels, for a timeline that
 * scrolls. The measured width is one tick per second of totalTime plus padding taken from the
 * screen width. Labels are offset by the same left padding, so second 0 sits at the centre of the
 * screen when the view is scrolled to its start. Changing the duration through setTotalTime
 * measures and draws the ruler again.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;

import app.util.TimeFormatter;

public class CustomerTimeView extends View {

    /**
     * Serves as both the view height and the baseline level, which is drawn 5 px above the bottom.
     */
    public int headerHeight = DensityUtil.dp2px(20.0F);
    public int tickSpacing = DensityUtil.dp2px(32.0F);
    public int lineColor = 0xFF2C2C33;
    public int textColor = 0xFF595A5F;
    public long totalTime = 20L;
    /**
     * The screen width is divided by this value to give the left padding. The default 2 puts
     * second 0 at half a screen width.
     */
    public int paddingLength = 2;
    public int textOffset = DensityUtil.dp2px(3.0F);
    public int contentWidth;
    public Paint axisPaint;
    public Paint textPaint;

    public CustomerTimeView(Context context) {
        this(context, null);
    }

    public CustomerTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        axisPaint = new Paint();
        axisPaint.setStrokeWidth(1);
        axisPaint.setColor(lineColor);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        // The text size is in raw pixels, not scaled by density.
        textPaint.setTextSize(28);

    }

    public final void drawBaseLine(Canvas canvas) {
        // The line runs past the measured width by a full screen width, so it still fills the
        // screen while the view is scrolled to its end.
        canvas.drawLine(0, (float) (headerHeight - 5), contentWidth + Windows.getScreenSize(getContext()).getWidth(), headerHeight - 5, axisPaint);

    }

    public final void drawTimeLabels(Canvas canvas) {
        // Loops from 0 to the duration in seconds, inclusive, as given by TimeFormatter.toSeconds,
        // with one tick slot per second.
        for (int i = 0; i <= TimeFormatter.toSeconds(totalTime, 6); i++) {
            // 每隔一个刻度绘制一个时间标签
            if (i % 2 == 0) {
                // The expression reduces to i, so each label is the second count followed by the
                // double-quote mark.
                String label = ((totalTime - (totalTime - i)) + "''");
                int centerPadding = Windows.getScreenSize(getContext()).getWidth() / paddingLength;
                // An x of i × tickSpacing + screenWidth / paddingLength - textOffset nudges the
                // text left of its tick. With i = 4, 96, 1080, 2 and 9, this gives 384 + 540 - 9 =
                // 915.
                canvas.drawText(label, i * tickSpacing + centerPadding - textOffset, headerHeight / 2, textPaint);

            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBaseLine(canvas);
        drawTimeLabels(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is seconds × tickSpacing + 2 × screenWidth / paddingLength, which is padding
        // on both sides. With 20 seconds, 96 and 1080 / 2 on each side, this is 1920 + 1080 =
        // 3000.
        setMeasuredDimension((int) (TimeFormatter.toSeconds(totalTime, 6) * tickSpacing + (Windows.getScreenSize(getContext()).getWidth() * 2) / paddingLength), headerHeight);
        contentWidth = getMeasuredWidth();
        // The measured height was set from headerHeight just above, so this assignment leaves it
        // unchanged.
        headerHeight = getMeasuredHeight();
    }

    public void setPaddingLength(int paddingLength) {
        // This does not request a new layout; the new padding takes effect at the next measure and
        // draw.
        this.paddingLength = paddingLength;
    }

    public void setTotalTime(long duration) {
        totalTime = duration;
        requestLayout();
        postInvalidate();
    }

}
