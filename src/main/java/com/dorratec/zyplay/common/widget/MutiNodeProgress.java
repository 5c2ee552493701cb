/*
 * Draws a horizontal progress track with evenly spaced round nodes labelled A, B, C and so on, and
 * fills it from left to right as progress goes from 0 to 100. Sizes and colors come from XML
 * attributes in readAttributes, and onMeasure sizes the view from them rather than from its
 * parent. start7 shows the view and runs a countdown over totalTime that raises progress about
 * once per hundredth of that time, redrawing at each step; stop, another start7 or detaching from
 * the window cancels the timer. onDraw paints into its own layer so the fill's blend mode colors
 * only pixels the track and nodes already cover.
 */
package com.dorratec.zyplay.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

public class MutiNodeProgress extends View {
    public static final int DEFAULT_TEXT_SIZE = 14;
    public static final int DEFAULT_TEXT_PADDING = 10;
    public static final int DEFAULT_NODE_NUM = 3;
    public static final int DEFAULT_WIDTH = 300;
    public static final int DEFAULT_NODE_RADIUS = 20;
    public static final int DEFAULT_LINE_WIDTH = 20;
    public static final int DEFAULT_NODE_COLOR = Color.rgb(255, 255, 255);
    public static final int DEFAULT_TEXT_COLOR = Color.rgb(255, 255, 255);
    public static final int DEFAULT_TRACK_COLOR = Color.argb(99, 0, 0, 0);
    public static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#ff4253");


    public int width;
    public int nodeRadius;
    public int lineWidth;
    public int strokeWidth;
    public int nodeColor;
    public int textColor;
    public int textSize;
    public int textPadding;
    public int trackColor;
    public int progressColor;
    public int labelWidth;
    public int labelHeight;
    public int progress;
    public int nodeNum;
    public int tipWidth;
    public int tipHeight;
    public String tipText;

    public long totalTime;

    public Paint textPaint = new Paint();
    public Paint progressPaint = new Paint();
    public Paint trackPaint = new Paint();


    public CountDownTimer countDownTimer;

    public MutiNodeProgress(Context context) {
        super(context);
    }

    public MutiNodeProgress(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public MutiNodeProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public MutiNodeProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet,
                R.styleable.MutiNodeProgress);

        // Values are read by position in R.styleable.MutiNodeProgress, so these indexes must
        // follow that styleable's attribute order; the defaults count as pixels because
        // getDimensionPixelSize takes a pixel default.
        width = ta.getDimensionPixelSize(5, DEFAULT_WIDTH);
        nodeRadius = ta.getDimensionPixelSize(1, DEFAULT_NODE_RADIUS);
        lineWidth = ta.getDimensionPixelSize(4, DEFAULT_LINE_WIDTH);
        nodeColor = ta.getColor(6, DEFAULT_NODE_COLOR);
        textColor = ta.getColor(7, DEFAULT_TEXT_COLOR);
        textSize = ta.getDimensionPixelSize(2, DEFAULT_TEXT_SIZE);
        trackColor = ta.getColor(0, DEFAULT_TRACK_COLOR);
        progressColor = ta.getColor(3, DEFAULT_PROGRESS_COLOR);
        ta.recycle();
        //左边，底部，字母
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(textSize));
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        //底色
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.FILL);
        // SRC replaces the layer's pixels with the track color, giving the later SRC_IN fill an
        // opaque shape to draw into.
        trackPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        trackPaint.setStrokeWidth(lineWidth);

        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the fill only where the layer already has track or node pixels, so the bar
        // takes their shape instead of a plain rectangle.
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        nodeNum = DEFAULT_NODE_NUM;

        labelWidth = (int) textPaint.measureText("A");
        float ascent = textPaint.ascent();
        // ascent is negative, so this is the text height above the baseline minus the descent;
        // e.g. ascent -30 and descent 8 give 22, and onDraw puts the baseline half of that below
        // the node center to center a label vertically.
        labelHeight = Math.abs((int) (textPaint.descent() + ascent));
        textPadding = DensityUtil.dp2px(6.0F);
    }

    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public MutiNodeProgress setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    public void start7() {
        setVisibility(View.VISIBLE);
        cancelTimer();
        startCountDown();
    }


    public final void startCountDown() {
        // Progress restarts at 0 and is redrawn before the first tick, so a rerun does not show
        // the previous fill.
        progress = 0;
        invalidate();
        // The tick interval is one hundredth of totalTime, e.g. 5000 ms gives 50 ms ticks, each
        // adding one to progress.
        countDownTimer = new CountDownTimer(totalTime, totalTime / 100) {

            @Override
            public void onTick(long sec) {
                progress++;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Fewer than 100 ticks may run, so finishing pins progress to 100 and the bar
                // always ends full.
                progress = 100;
                invalidate();
                Log.d("PointProgressBar", "onFinish: [] = ");
            }
        }.start();
    }


    public void stop() {
        cancelTimer();
        setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the timer from invalidating a view that has left the window.
        cancelTimer();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer confines the blend modes below to this view's own pixels; restore at the end
        // composites it back onto the canvas.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), textPaint);
        //清除锯齿效果
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        //画线
        int lineX = nodeRadius;
        int lineY = nodeRadius;
        canvas.drawLine(lineX, lineY, width - nodeRadius, lineY, trackPaint);

        //画节点
        int step = (width - nodeRadius * 2) / (nodeNum - 1);
        // Node centers are spread between the two end centers with step (width - 2 * nodeRadius) /
        // (nodeNum - 1); e.g. width 300, radius 20 and three nodes give step 130 and centers at
        // 20, 150 and 280. nodeNum must be at least 2, since integer division by zero throws.
        for (int i = 0; i < nodeNum; i++) {
            canvas.drawCircle(i * step + nodeRadius, nodeRadius, nodeRadius, trackPaint);
        }
        //画进度条
        canvas.drawRect(0, 0, width * progress / 100, nodeRadius * 2, progressPaint);

        //画节点
        for (int i = 0; i < nodeNum; i++) {
            // The fill drawn just above ends at width * progress / 100 in integer math, e.g. 150
            // of 300 at progress 50. Labels come after it so they stay on top, each shifted left
            // by half the letter width to center on its node.
            canvas.drawText(Character.toString((char) ('A' + i)),
                    i * step + nodeRadius - labelWidth / 2,
                    labelHeight / 2 + nodeRadius, textPaint);
        }

        //画tip
        if (tipText != null) {
            // The tip is centered horizontally within width and sits in the strip below the nodes
            // that onMeasure reserves.
            canvas.drawText(tipText, (width - tipWidth) / 2, getHeight() - tipHeight / 2, textPaint);
        }
        canvas.restore();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tipText == null) {
            // The parent's measure specs are ignored: height is the node diameter, plus the text
            // padding and tip height when a tip is set.
            setMeasuredDimension(width, nodeRadius * 2);
        } else {
            setMeasuredDimension(width, nodeRadius * 2 + textPadding + tipHeight);
        }
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTipText(String text) {
        this.tipText = text;
        // The tip size is measured once here, so a later change to the text paint is not reflected
        // until this is called again.
        tipWidth = (int) textPaint.measureText(text);
        float ascent = textPaint.ascent();
        tipHeight = Math.abs((int) (textPaint.descent() + ascent));
        invalidate();
    }
}
