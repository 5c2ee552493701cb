/*
 * Draws a circular progress indicator centred in the view: a ring with an arc in the progress
 * colour swept clockwise from the top, plus a small downward arrow in the middle. onMeasure
 * records the size that every draw method uses to find the centre, so drawing relies on
 * measurement having run first. setProgress stores the value and requests a redraw. The ring and
 * arc appear only while progress is above zero, and the arrow is always drawn.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CustomerProgress extends View {
    public int viewWidth, viewHeight;
    public int progressColor = 0xFFE5C079;
    public int ringColor = 0xFF59595E;
    /**
     * Raw pixels, halved with integer division to get the radius, so 46 gives a radius of 23.
     */
    public int ringDiameter = 46;
    public int maxProgress = 100;
    public int progress = 0;
    /**
     * Each draw method replaces this with a fresh Paint, so no setting carries over from one to
     * the next.
     */
    public Paint paint;

    public CustomerProgress(Context context) {
        super(context);
    }

    public CustomerProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void drawTicks(Canvas canvas) {
        paint = new Paint();
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawLine(viewWidth / 2, viewHeight / 2 - 10, viewWidth / 2, viewHeight / 2 + 10, paint);
        // The two diagonals meet the vertical stroke at its lower end, forming an arrow that
        // points down.
        canvas.drawLine(viewWidth / 2 - 10, viewHeight / 2, viewWidth / 2, viewHeight / 2 + 10, paint);
        canvas.drawLine(viewWidth / 2 + 10, viewHeight / 2, viewWidth / 2, viewHeight / 2 + 10, paint);
    }

    public final void drawRing(Canvas canvas) {
        paint = new Paint();
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, ringDiameter / 2, paint);
    }

    public final void drawProgressArc(Canvas canvas) {
        paint = new Paint();
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF rectF = new RectF();
        rectF.left = (viewWidth / 2) - (ringDiameter / 2);
        rectF.top = (viewHeight / 2) - (ringDiameter / 2);
        rectF.right = (viewWidth / 2) + (ringDiameter / 2);
        rectF.bottom = (viewHeight / 2) + (ringDiameter / 2);

        // The arc starts at -90 degrees, the top. The float cast keeps the division from
        // truncating, so progress 25 of 100 gives 0.25 * 360 = 90 degrees.
        canvas.drawArc(rectF, -90, (float) progress / maxProgress * 360, false, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At zero only the arrow shows, and the ring appears once progress begins.
        if (progress > 0) {
            drawRing(canvas);
            drawProgressArc(canvas);
        }
        drawTicks(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so the centre follows the space the parent
        // offers.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

}
