/*
 * Custom view that draws one filled bar per byte of waveData, left to right, each barWidth wide
 * and centred vertically on the line at barMaxHeight. Its measured width is the byte count times
 * barWidth, and setWaveData triggers a new measure. Touch events are never consumed.
 */
package com.dorratec.editor.music.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.Logger;

import com.dorratec.common.util.DensityUtil;

public class WaveView extends View {
    private static final String TAG = "WaveView";
    private Paint paint;
    // 波形中线的纵坐标
    private static final int barMaxHeight = DensityUtil.dp2pxInt(22);
    /**
     * Integer math runs before the float conversion: if barMaxHeight is 66 px, 66 * 100 / 200
     * gives 33, half the centre line height.
     */
    private static final float barScale = barMaxHeight * 100 / 200;
    private int totalWidth = 0;
    private byte[] waveData;
    // 条的宽度
    private static final float barWidth = DensityUtil.dp2px(2);
    // 条的颜色
    private static final int WAVE_COLOR = 0xFF59595E;
    // 条在中线上下各多出的高度
    private static final int STROKE_CAP = 0x2;

    public WaveView(Context context) {
        super(context);
        initPaint();
    }

    private void drawBar(Canvas canvas, byte waveData, int index) {
        // A byte value becomes value * barScale / 100 px above and below the centre, plus
        // STROKE_CAP. With barScale 33 and value 50, the bar reaches 16.5 + 2 px on each side.
        canvas.drawRect(barWidth * index,
                barMaxHeight - STROKE_CAP - waveData * barScale / 100,
                barWidth * index + barWidth,
                barMaxHeight + STROKE_CAP + waveData * barScale / 100,
                paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(WAVE_COLOR);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveData != null) {
            for (int i = 0; i < waveData.length; i++) {
                drawBar(canvas, waveData[i], i);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false marks every touch as not handled, so it goes back to the parent.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (waveData != null) {
            // Width is the byte count times barWidth, so 100 bytes at 6 px give 600 px; height is
            // whatever the parent offers.
            setMeasuredDimension((int) (waveData.length * barWidth), MeasureSpec.getSize(heightMeasureSpec));
            // totalWidth grows by this width on every measure pass; in this class it is read only
            // by the log line below.
            totalWidth = (int) (waveData.length * barWidth + totalWidth);
            Logger.debug(TAG, "onMeasure: " + waveData.length * barWidth + "," + totalWidth + "," + barWidth);
        } else {
            setMeasuredDimension(0, MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setWaveData(byte[] data) {
        waveData = data;
        // requestLayout makes onMeasure run again so the width follows the new array length.
        requestLayout();
    }

}
