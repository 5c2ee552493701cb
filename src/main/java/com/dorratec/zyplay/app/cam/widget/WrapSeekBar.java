/*
 * Sizes the seek bar to the natural size of its track and thumb drawables, and dims it to half
 * opacity except while a finger is down on it.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WrapSeekBar extends CamSeekBar {


    public WrapSeekBar(Context context) {
        super(context);
        setTouch(false);
    }

    public WrapSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTouch(false);
    }

    public WrapSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTouch(false);
    }

    public WrapSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTouch(false);
    }

    /**
     * Opacity marks touch state: 1 while pressed, 0.5 otherwise.
     */
    private void setTouch(boolean isTouch) {
        setAlpha(isTouch ? 1F : 0.5f);
    }

    public final void resetTouch() {
        setTouch(false);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable progressDrawable = getProgressDrawable();
        Drawable thumb = getThumb();
        if (progressDrawable != null && thumb != null) {
            // Ignores the measure specs: a 200 px track with a 30 px thumb measures 230 wide and
            // as tall as the taller of the two.
            setMeasuredDimension(progressDrawable.getIntrinsicWidth() + thumb.getIntrinsicWidth(), Math.max(progressDrawable.getIntrinsicHeight(), thumb.getIntrinsicHeight()));
        } else {
            // Without both drawables the standard SeekBar measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not consume the touch and keeps its dimmed opacity.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setTouch(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouch(false);
                break;
        }
        // The opacity change is made before delegating, so normal dragging still updates progress.
        return super.onTouchEvent(event);
    }
}
