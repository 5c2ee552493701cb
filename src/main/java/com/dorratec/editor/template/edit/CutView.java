/*
 * Draws a rounded trim frame across the view: a filled bar with a transparent window cut from its
 * middle, three grip lines at each end, and a duration label. onDraw hands off to drawDragBar,
 * which renders into an offscreen layer so the XOR paint clears only the bar's own pixels. The
 * frame's left end sits at leftOffset and its right end at rightEdge, which onMeasure recomputes
 * from the screen width. setTemplateTime changes the label and asks for a redraw.
 */
package com.dorratec.editor.template.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;

import app.util.TimeFormatter;

import editor.template.EditorConstants;

public class CutView extends View {

    public static final String TAG = "DragView";

    public static final int  outerRadius = (EditorConstants.MEDIUM_PADDING * 3) / 2;
    public static final int  innerRadius = (EditorConstants.MEDIUM_PADDING * 3) / 2;

    /**
     * Full width of each end grip: the outer rectangle reaches half of it beyond leftOffset and
     * rightEdge, and the inner cut-out begins about half of it inside them.
     */
    public final int handleWidth = DensityUtil.dpToPx(22.0F);

    // 控件高度
    public final float defaultHeight = DensityUtil.dpToPx(56.0F);

    public final int fillColor = 0xFFFFFFFF;
    public final int lineColor = 0xFF939393;
    public       int strokeWidth   = DensityUtil.dpToPx(1.0F);

    public int textSize = DensityUtil.spToPx(14.0F);
    public Paint clearPaint;

    public Paint linePaint;
    public Paint layerPaint;
    public Paint textPaint;

    /**
     * Initialised from defaultHeight, which works only because defaultHeight is declared above it;
     * the three-argument constructor can then override it from XML.
     */
    public float dragHeight = defaultHeight;

    /** drag bar color. */
    public int dragOutColor = Color.WHITE;


    public float leftOffset  = DensityUtil.dpToPx(29.0F);
    /**
     * Placeholder right end, used only until the first onMeasure replaces it.
     */
    public float rightEdge   = 500;

    public long templateTime;

    public CutView(Context context) {
        super(context);
        initPaints();
    }

    public CutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaints();
    }

    public final void drawDragBar(Canvas canvas) {
        // The layer isolates the XOR clearing below; without it the cut-out would also act on
        // whatever is already drawn beneath this view.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), layerPaint);
        final RectF rect = new RectF(leftOffset - handleWidth / 2, 0, rightEdge + handleWidth / 2, dragHeight);
        canvas.drawRoundRect(rect, outerRadius, outerRadius, layerPaint);
        // Inset 5 px at top and bottom. With handleWidth 44 px the window starts at leftOffset +
        // 17 while the bar starts at leftOffset - 22, leaving a 39 px left band and a 5 px frame
        // above and below.
        final RectF innerRect = new RectF(leftOffset + handleWidth / 2 - 5,
                5,
                rightEdge - handleWidth / 2 + 5,
                dragHeight - 5);
        // XOR with an opaque paint over the opaque bar leaves zero alpha wherever both overlap,
        // which punches the transparent window.
        canvas.drawRoundRect(innerRect, innerRadius, innerRadius, clearPaint);

        // Each end gets three lines spaced width apart, each 2 × height tall and centred on the
        // bar's midline. For example, a dragHeight of 112 px centres them on y 56.
        int centerY = (int) (dragHeight / 2f);
        int height = DensityUtil.dpToPx(7.0F);
        int width = DensityUtil.dpToPx(2.5F);
        canvas.drawLine(leftOffset - width, centerY - height, leftOffset - width, centerY + height, linePaint);
        canvas.drawLine(leftOffset, centerY - height, leftOffset, centerY + height, linePaint);
        canvas.drawLine(leftOffset + width, centerY - height, leftOffset + width, centerY + height, linePaint);
        canvas.drawLine(rightEdge - width, centerY - height, rightEdge - width, centerY + height, linePaint);
        canvas.drawLine(rightEdge, centerY - height, rightEdge, centerY + height, linePaint);
        canvas.drawLine(rightEdge + width, centerY - height, rightEdge + width, centerY + height, linePaint);


        drawDuration(canvas);

        // Composites the layer, label included, back onto the view's canvas.
        canvas.restore();
    }

    public final void drawDuration(Canvas canvas) {
        canvas.drawText(TimeFormatter.formatSeconds(templateTime, 1) + "s", leftOffset + DensityUtil.dpToPx(18.0F), dragHeight - DensityUtil.dpToPx(9.0F), textPaint);
    }

    /**
     * Must run after readAttributes so that layerPaint picks up an XML-supplied dragOutColor; the
     * one-argument constructor skips attributes and keeps white.
     */
    public final void initPaints() {
        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        layerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        layerPaint.setColor(dragOutColor);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.DragView);

        dragOutColor = attributes.getColor(R.styleable.DragView_drag_out_color, Color.WHITE);

        dragHeight = attributes.getDimension(R.styleable.DragView_drag_height, defaultHeight);

        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDragBar(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Mirrors leftOffset on the right, so the frame is symmetric within the screen width
        // whatever width this view is measured to.
        rightEdge = Windows.getScreenSize(getContext()).getWidth() - leftOffset;
    }

    public void setTemplateTime(long templateTime) {
        this.templateTime = templateTime;
        // postInvalidate rather than invalidate lets this be called from a thread other than the
        // UI thread.
        postInvalidate();
    }
}
