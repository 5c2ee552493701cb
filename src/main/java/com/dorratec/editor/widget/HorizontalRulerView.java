package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;

/**
 * The tick marks under the editor's timeline. They move with the frame strip: each scroll of the
 * strip by dx pixels moves the ticks the same way, and reset puts them back at the start.
 */
public class HorizontalRulerView extends View {

    public int tickSpacing = DensityUtil.dp2px(8.0F);
    public int tickHeight = DensityUtil.dp2px(4.0F);
    public int lineColor = 0xFF2C2C33;
    /** How far (px) the strip has been scrolled. */
    public int offset;
    public Paint tickPaint;

    public HorizontalRulerView(Context context) {
        this(context, null);
    }

    public HorizontalRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint = new Paint();
        tickPaint.setStrokeWidth(1);
        tickPaint.setColor(lineColor);
    }

    /** The strip scrolled by dx pixels. */
    public void setCenterPostion(int dx) {
        offset += dx;
        invalidate();
    }

    public void reset() {
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tickSpacing <= 0) {
            return;
        }
        int first = -Math.floorMod(offset, tickSpacing);
        for (int x = first; x <= getWidth(); x += tickSpacing) {
            canvas.drawLine(x, getHeight() - tickHeight, x, getHeight(), tickPaint);
        }
    }
}
