/*
 * Draws the standard seek bar and then paints a text hint above the track at the horizontal
 * position of the current progress. The hint is progressText when set, otherwise the progress
 * followed by a percent sign.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.dorratec.common.util.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class ProgressSeekBar extends SeekBar {

    public Paint paint;
    public String progressText;

    public ProgressSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    public ProgressSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public void drawHint(Canvas canvas) {
        if (paint != null) {
            String hint = getProgressHint();
            // Subtracting half the text width centers the hint on the progress position instead of
            // starting it there.
            float startX = getPaddingLeft() - paint.measureText(getProgressHint()) / 2;
            int barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // Progress is treated as 0..100: with width 300, padding 20 on each side and progress
            // 50, the center lands at 20 + 130 = 150. Bottom minus top of the font metrics is the
            // full text height, so the glyphs sit inside the top of the view.
            canvas.drawText(hint, startX + getProgress() * barWidth / 100F, paint.getFontMetrics().bottom - paint.getFontMetrics().top, paint);
        }
    }

    public final void initPaint() {

        paint = new Paint();
        paint.setColor(0xCCFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DensityUtil.dp2px(16F));
        paint.setTypeface(Typeface.SANS_SERIF);
    }

    public String getProgressHint() {
        if (getProgressText() == null) {
            return getProgress() + "%";
        } else {
            return getProgressText();
        }
    }

    public String getProgressText() {
        return progressText;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The bar is drawn first so that the hint paints over it.
        super.onDraw(canvas);
        drawHint(canvas);
    }

    /**
     * Touch handling is left to SeekBar unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }


    /**
     * No redraw is requested, so new text shows on the next draw.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }
}
