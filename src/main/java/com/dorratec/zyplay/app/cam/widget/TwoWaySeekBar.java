/*
 * Draws a seek bar whose fill grows out from the middle: a centered indicator drawable is clipped
 * to the span between the view's center and the progress position. onDraw replaces the inherited
 * drawing with three steps in order (track, indicator, thumb), so the thumb stays on top. Progress
 * is treated as 0..100 with 50 as the neutral point.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dorratec.zyplay.R;

@SuppressLint("AppCompatCustomView")
public class TwoWaySeekBar extends CamSeekBar {

    public Drawable indicator;

    public TwoWaySeekBar(Context context) {
        super(context);
        loadIndicator();
    }

    public TwoWaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIndicator();
    }

    public TwoWaySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadIndicator();
    }

    public TwoWaySeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadIndicator();
    }

    public void drawIndicator(Canvas canvas) {
        if (indicator != null) {
            int saveCount = canvas.save();
            int barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // With width 300 and padding 20 on each side, progress 75 gives 195 + 20 = 215, so the
            // clip runs from 150 to 215; progress 25 gives 85, so it runs from 85 to 150.
            int indicatorRight = barWidth * getProgress() / 100 + getPaddingLeft();
            if (getProgress() > 50) {
                canvas.clipRect(getWidth() / 2, 0, indicatorRight, getHeight());
            } else if (getProgress() < 50) {
                canvas.clipRect(indicatorRight, 0, getWidth() / 2, getHeight());
            } else {
                // At exactly 50 the clip would be empty, so the canvas is restored and nothing is
                // drawn.
                canvas.restoreToCount(saveCount);
                return;
            }
            // The indicator is centered in the view; the clip decides how much of it shows.
            canvas.translate(getWidth() / 2 - indicator.getIntrinsicWidth() / 2, getHeight() / 2 - indicator.getIntrinsicHeight() / 2);
            indicator.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    public void drawProgressDrawable(Canvas canvas) {
        if (getProgressDrawable() != null) {
            int saveCount = canvas.save();
            // Translating to the padded corner puts the drawable's bounds relative to the content
            // area.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            getProgressDrawable().draw(canvas);
            canvas.restoreToCount(saveCount);
        }

    }

    public void drawThumb(Canvas canvas) {
        if (getThumb() != null) {
            int saveCount = canvas.save();
            // The thumb offset is subtracted so that the thumb can extend into the left padding.
            canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
            getThumb().draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    public final void loadIndicator() {
        // Loaded with a null theme.
        indicator = getResources().getDrawable(R.drawable.layer_two_way_cam_seek_progress, null);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        drawProgressDrawable(canvas);
        drawIndicator(canvas);
        drawThumb(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds start at the origin with intrinsic size; drawIndicator's translate positions the
        // indicator.
        indicator.setBounds(0, 0, indicator.getIntrinsicWidth(), indicator.getIntrinsicHeight());
    }
}
