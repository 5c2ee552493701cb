/*
 * Draws a music marker: a bubble bitmap at the top, swapped for a selected version when selected,
 * with a short rounded bar beneath it whose width comes from setLineWidth. The constructor loads
 * both bitmaps and the screen width, then builds the paints. onDraw paints only while visible, and
 * the two setters discard their value when the view is not visible.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;

public class MusicLineView extends View {

    public Bitmap normalBubble;
    public Bitmap selectedBubble;
    public Context context;
    public int lineWidth = 1;
    /**
     * Holds the full screen width; the draw methods halve it with integer division to find the
     * middle.
     */
    public int centerX;
    public int strokeWidth = DensityUtil.dpToPx(2.0F);
    public boolean selected;
    public Paint linePaint;
    public Paint bubblePaint;
    public static final String LINE_COLOR = "#4A90E2";

    public MusicLineView(Context context) {
        this(context, null);
    }

    public MusicLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadBubbles();
        initPaints();

    }

    public final void drawBubble(Canvas canvas) {
        Bitmap bubble = selected ? this.selectedBubble : normalBubble;
        // 气泡画到行的最上方，大概y == 0
        canvas.drawBitmap(bubble,  centerX/2 - normalBubble.getWidth() / 2, 0, bubblePaint);
    }


    public final void drawLine(Canvas canvas) {
        float midX = centerX/2;
        // The bar spans from 1dp left of the middle to lineWidth right of it. Vertically it covers
        // the bottom strokeWidth pixels of the bubble: a 40 px bubble and a 6 px stroke give y
        // from 34 to 40.
        float lineStartX = midX - DensityUtil.dpToPx(1.0F),
                lineStartY = normalBubble.getHeight() - strokeWidth,
                lineEndX = midX + lineWidth,
                lineEndY = normalBubble.getHeight();

        RectF lineRF = new RectF(
                lineStartX,
                lineStartY,
                lineEndX,
                lineEndY);

        // Using strokeWidth as the corner radius rounds the bar's ends.
        canvas.drawRoundRect(lineRF, strokeWidth, strokeWidth, linePaint);
    }

    public final void loadBubbles() {
        normalBubble = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_home_music_bubbles);
        selectedBubble = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_home_music_bubbles_selected);
        centerX = Windows.getScreenSize(getContext()).getWidth();
    }

    public void initPaints() {
        bubblePaint = new Paint();
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor(LINE_COLOR));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(strokeWidth);
    }


    /**
     * The width is dropped, not stored, while the view is not visible, so it must be set again
     * after the view is shown.
     */
    public void setLineWidth(int width) {
        if (getVisibility() == VISIBLE) {
            this.lineWidth = width;
            invalidate();
        }
    }

    public boolean getViewSelected() {
        return selected;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() == VISIBLE) {
            drawBubble(canvas);
            drawLine(canvas);
        }
    }

    /**
     * Like setLineWidth, this ignores the call unless the view is visible.
     */
    public void setViewSelected(boolean selected) {
        if (getVisibility() == VISIBLE) {
            this.selected = selected;
            invalidate();
        }
    }
}
