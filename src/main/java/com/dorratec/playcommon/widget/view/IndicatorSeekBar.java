/*
 * Draws a caller-supplied label centred above the seek bar's thumb. The constructor sets up an
 * 11sp white, centre-aligned text paint and reserves top padding so the label fits above the bar.
 * setNumText stores the label and asks for a redraw. onDraw paints the normal seek bar first, then
 * the label at the thumb's horizontal centre, and draws nothing extra while the label is empty.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that shows a number (the value the bar stands for, set by its screen) above the
 * thumb, following it as it moves.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String numText = "";

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // Room above the bar for the number.
        int top = (int) (textPaint.getTextSize() * 1.6f);
        // Math.max keeps any larger top padding already set from the layout. For example, 11sp at
        // a scaled density of 2 gives 22px text, so top is 35; a layout padding of 10 becomes 35,
        // while one of 50 stays 50.
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), top), getPaddingRight(), getPaddingBottom());
    }

    public void setNumText(String text) {
        // Null is stored as "" so the isEmpty check in onDraw never meets null.
        this.numText = text == null ? "" : text;
        invalidate();
    }

    public String getNumText() {
        return numText;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numText.isEmpty()) {
            return;
        }
        Drawable thumb = getThumb();
        float x;
        if (thumb != null) {
            Rect bounds = thumb.getBounds();
            // The seek bar draws its thumb after shifting the canvas by the left padding minus the
            // thumb offset, so adding those back turns the thumb's centre into view coordinates.
            x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        } else {
            int track = getWidth() - getPaddingLeft() - getPaddingRight();
            // Without a thumb the position is linear along the padded track: track 200 with
            // progress 25 of 100 gives left padding plus 50. The zero check avoids dividing by a
            // max of 0.
            x = getPaddingLeft() + (getMax() == 0 ? 0 : track * getProgress() / (float) getMax());
        }
        // The baseline sits just above the padded top, so descenders end 2px above the bar area.
        canvas.drawText(numText, x, getPaddingTop() - textPaint.descent() - 2, textPaint);
    }
}
