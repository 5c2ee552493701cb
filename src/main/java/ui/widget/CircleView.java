/*
 * Draws a circle at the view's center: filled when inactive, and an outline ring around a small
 * solid dot when active. activate and deactivate flip the flag and request a redraw. onMeasure
 * fixes the width to the circle plus a margin, so the center follows size.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleView extends View {

    public Paint paint;
    public int width;
    public int height;
    /**
     * size is the outer diameter and innerSize the inner dot diameter, both in pixels.
     */
    public int size = 64;
    public int innerSize = 30;
    public int color = Color.RED;

    public boolean active;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void drawFilled(Canvas canvas) {
        paint = new Paint();
        paint.setColor(color);
        // With the default size the radius is 32; coordinates use integer division.
        canvas.drawCircle(width / 2, height / 2, size / 2, paint);
    }

    public final void drawRing(Canvas canvas) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        // The Paint still has its default fill style here, so this inner dot of radius 15 is
        // solid. Only the outer circle below is stroked.
        canvas.drawCircle(width / 2, height / 2, innerSize / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);

        canvas.drawCircle(width / 2, height / 2, size / 2, paint);
    }

    public void activate() {
        active = true;
        // postInvalidate lets the state change from any thread.
        postInvalidate();
    }

    public void deactivate() {
        active = false;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (active) drawRing(canvas);
        else drawFilled(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // the view is only as wide as the circle plus a margin
        setMeasuredDimension(width = size + 20, height);
    }

    public int getColor() {
        return color;
    }

    /**
     * No redraw is requested; the new color shows on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
    }

}
