/*
 * Draws a framing overlay across the whole view, chosen in onDraw from gridMode: a 3x3 or 6x4 grid
 * of inner lines, both diagonals, a 3x3 grid with diagonals, a centered bitmap, or a golden-spiral
 * sketch. updateGridType stores a new mode and invalidates so the view repaints, while setGridType
 * only stores it. Every shape is stroked with the one paint from initPaint. init runs from the
 * constructor, starts in GRID_NONE, which no case in onDraw draws, and loads the center bitmap
 * once.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorratec.common.util.BitmapUtil;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.zyplay.R;

public class AuxiliaryLineView extends View {
    public Bitmap centerBitmap;
    /**
     * Scratch rectangle reused by drawFibonacci for every box and oval, so drawing a frame
     * allocates no rectangles.
     */
    public final RectF gridRect;
    public AuxiliaryLineMode gridMode;
    public Paint paint;

    public AuxiliaryLineView(Context context) {
        this(context, null, 0, 0);
    }

    public AuxiliaryLineView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    public AuxiliaryLineView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public AuxiliaryLineView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.gridRect = new RectF();
        init();
    }

    public void updateGridType(AuxiliaryLineMode auxiliaryLineMode) {
        setGridType(auxiliaryLineMode);
        invalidate();
    }

    public final void drawDiagonal(Canvas canvas) {
        canvas.drawLine(0.0f, 0.0f, getWidth(), getHeight(), this.paint);
        canvas.drawLine(getWidth(), 0.0f, 0.0f, getHeight(), this.paint);
    }

    // Golden spiral: two turns of four clipped quarter-ellipses, each in a shrinking Fibonacci-ratio box
    public final void drawFibonacci(Canvas canvas, Paint paint) {
        // The outer save pairs with the final restore, and each box below saves and restores again
        // so its clip is undone before the next box is clipped.
        canvas.save();
        int width = getWidth();
        int height = getHeight();
        int s1 = 21;
        int s2 = 34;
        int x1 = 0, y1 = 0;
        // The first box is width*21/34 wide; at width 1000 and height 600 it is 617, so box one
        // spans x 0..617 over the full height.
        int r1 = (int) ((double) width * 21 / 34);
        for (int i = 0; i < 2; i++) {
            canvas.save();
            gridRect.set(x1, y1, x1 + r1, y1 + height);
            canvas.clipRect(gridRect);
            canvas.drawRect(gridRect, paint);
            // The oval is twice the box size with the same top-left, so its center is the box's
            // bottom-right corner and the clip leaves only its top-left quarter.
            gridRect.set(x1, y1, x1 + (2 * r1), y1 + (2 * height));
            canvas.drawOval(gridRect, paint);
            canvas.restore();

            // With s3 = 13 the second box takes the remaining 383 in width and 600*13/21 = 371 in
            // height, at x 617..1000, y 0..371, with its oval centered on the box's bottom-left
            // corner.
            int s3 = (s2 - s1);
            int w2 = width - r1;
            int h2 = (int) (height * (double) s3 / s1);
            canvas.save();
            gridRect.set(x1 + r1, y1, x1 + r1 + w2, y1 + h2);
            canvas.clipRect(gridRect);
            canvas.drawRect(gridRect, paint);
            gridRect.set(x1 + r1 - w2, y1, x1 + r1 + w2, y1 + (2 * h2));
            canvas.drawOval(gridRect, paint);
            canvas.restore();

            // s4 = 8 gives h3 = 229 and w3 = 383*8/13 = 235, and width is reused for the leftover
            // 148, so the third box sits at x 765..1000, y 371..600.
            int s4 = (s1 - s3);
            int h3 = height - h2;
            int w3 = (int) (w2 * (double) s4 / s3);
            width = w2 - w3;
            int x2 = x1 + r1 + width;
            canvas.save();
            gridRect.set(x2, y1 + h2, x2 + w3, y1 + h2 + h3);
            canvas.clipRect(gridRect);
            canvas.drawRect(gridRect, paint);
            gridRect.set(x2 - w3, y1 + h2 - h3, x2 + w3, y1 + h2 + h3);
            canvas.drawOval(gridRect, paint);
            canvas.restore();

            // s2 = 5 gives h4 = 229*5/8 = 143 and a remaining height of 86, so the fourth box
            // spans x 617..765, y 457..600 and closes the turn.
            s2 = s3 - s4;
            x1 = x2 - width;
            int h4 = (int) (h3 * (double) s2 / s4);
            height = h3 - h4;
            int y3 = y1 + h2 + height;
            canvas.save();
            gridRect.set(x1, y3, x1 + width, y3 + h4);
            canvas.clipRect(gridRect);
            canvas.drawRect(gridRect, paint);
            gridRect.set(x1, y3 - h4, x1 + (2 * width), y3 + h4);
            canvas.drawOval(gridRect, paint);
            canvas.restore();

            // The next turn starts in the uncovered 148 by 86 corner at x 617, y 371, with r1 =
            // 148*3/5 = 88; the ratios reach 0/1 by the end of the second turn, so the loop count
            // fits these starting values.
            s1 = s4 - s2;
            y1 = y3 - height;
            r1 = (int) ((double) width * s1 / s2);
        }
        canvas.restore();
    }

    /**
     * Draws only the cols-1 inner columns and rows-1 inner rows; the border is not drawn.
     */
    public final void drawGrid(Canvas canvas, int cols, int rows) {
        for (int col = 1; col < cols; col++) {
            // Integer division puts lines on whole pixels. At width 1000 and cols = 3, lines fall at
            // 333 and 666, so the last column is 334 wide.
            canvas.drawLine((getWidth() / cols) * col, 0.0f, (getWidth() / cols) * col, getHeight(), this.paint);
        }
        for (int row = 1; row < rows; row++) {
            canvas.drawLine(0.0f, (getHeight() / rows) * row, getWidth(), (getHeight() / rows) * row, this.paint);
        }
    }

    public final void init() {
        initPaint();
        setGridType(AuxiliaryLineMode.GRID_NONE);
        this.centerBitmap = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_photography_centel));
    }

    public final void initPaint() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(-855638017);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(3.0f);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.gridMode) {
            case GRID_GRID_3x3:
                drawGrid(canvas, 3, 3);
                return;
            case GRID_GRID_6x4:
                drawGrid(canvas, 6, 4);
                return;
            case GRID_DIAGONAL:
                drawDiagonal(canvas);
                return;
            case GRID_CENTER_POINT:
                // Subtracting half the bitmap size puts its center on the view center; a 1080 by
                // 1920 view with a 64 px bitmap draws it at 508, 928.
                canvas.drawBitmap(this.centerBitmap, (getWidth() / 2) - (this.centerBitmap.getWidth() / 2), (getHeight() / 2) - (this.centerBitmap.getHeight() / 2), this.paint);
                return;
            case GRID_GRID_AND_DIAGONAL:
                drawGrid(canvas, 3, 3);
                drawDiagonal(canvas);
                return;
            case GRID_FIBONACCI:
                drawFibonacci(canvas, this.paint);
                return;
            default:
                return;
        }
    }

    public void setGridType(AuxiliaryLineMode auxiliaryLineMode) {
        this.gridMode = auxiliaryLineMode;
    }
}
