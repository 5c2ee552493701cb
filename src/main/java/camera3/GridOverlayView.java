/*
 * Draws composition guides over its area according to an AuxiliaryLineMode: a 3x3 or 6x4 grid,
 * diagonals, a centred marker bitmap, grid plus diagonals, or a Fibonacci spiral. Every mode draws
 * with one semi-transparent white stroke paint, and rect serves as scratch space so that drawing
 * allocates nothing. updateGridType stores the mode and redraws, while setGridType only stores it.
 */
package camera3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorratec.common.util.BitmapUtils;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.zyplay.R;

public class GridOverlayView extends View {
    public Paint paint;
    public Bitmap centerBitmap;
    /**
     * Scratch rectangle reused for each clip and oval in drawFibonacci.
     */
    public final RectF rect = new RectF();

    public AuxiliaryLineMode gridType;

    public GridOverlayView(Context context) {
        this(context, null);
    }

    public GridOverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GridOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initResources();
    }

    /**
     * Use this to change the mode at runtime; setGridType alone does not schedule a redraw.
     */
    public void updateGridType(AuxiliaryLineMode gridType) {
        setGridType(gridType);
        invalidate();
    }

    public void setGridType(AuxiliaryLineMode gridType) {
        this.gridType = gridType;
    }

    public final void drawDiagonals(Canvas canvas) {
        canvas.drawLine(0, 0, getWidth(), getHeight(), paint);

        canvas.drawLine(getWidth(), 0, 0, getHeight(), paint);
    }

    /**
     * Each of the two passes draws four nested rectangles (left, top, right, bottom). Each
     * rectangle holds a quarter arc, which gives eight spiral segments in all. Sizes come from
     * Fibonacci ratios and are truncated to int, so rounding error grows towards the centre.
     */
    public final void drawFibonacci(Canvas canvas, Paint paint) {
        canvas.save();
        int width = getWidth();
        int height = getHeight();
        //黄金分割点
        int outWidth = (int) ((double) width * 21 / 34);
        int outLeft = 0;
        int outTop = 0;
        // Ratios step down the Fibonacci sequence: pass one uses 21/34, 13/21, 8/13 and 5/8, and
        // pass two uses 3/5, 2/3, 1/2 and 1/1.
        int numerator = 21;//分子
        int denominator = 34;//分母
        // For a 340 x 210 view, pass one draws left 0-210 by 0-210, top 210-340 by 0-130, right
        // 260-340 by 130-210 and bottom 210-260 by 160-210. It then sets outLeft 210, outTop 130
        // and outWidth 30 for pass two.
        for (int i = 0; i < 2; i++) {
            //左
            canvas.save();
            int leftRight = outLeft + outWidth;
            rect.set(outLeft, outTop, leftRight, outTop + height);
            // Clipping to the rectangle and drawing an oval twice its size leaves a single quarter
            // arc, so the arcs of neighbouring rectangles join into the spiral; restore drops the
            // clip before the next rectangle.
            canvas.clipRect(rect);
            canvas.drawRect(rect, paint);
            rect.set(outLeft, outTop, outWidth * 2 + outLeft, height * 2 + outTop);
            canvas.drawOval(rect, paint);
            canvas.restore();

            //上
            int topNumerator = denominator - numerator;
            int topWidth = width - outWidth;
            int topHeight = (int) (height * (double) topNumerator / numerator);
            int topBottom = outTop + topHeight;
            canvas.save();
            rect.set(leftRight, outTop, leftRight + topWidth, topBottom);
            canvas.clipRect(rect);
            canvas.drawRect(rect, paint);
            rect.set(leftRight - topWidth, outTop, leftRight + topWidth, topHeight * 2 + outTop);
            canvas.drawOval(rect, paint);
            canvas.restore();

            //右
            int rightNumerator = numerator - topNumerator;
            int rightHeight = height - topHeight;
            int rightWidth = (int) (topWidth * (double) rightNumerator / topNumerator);
            // width now holds the leftover width beside the right rectangle, which the bottom
            // rectangle and the next pass's left rectangle both use; height is narrowed the same
            // way below.
            width = topWidth - rightWidth;
            int rightLeft = leftRight + width;
            canvas.save();
            rect.set(rightLeft, topBottom, rightLeft + rightWidth, topBottom + rightHeight);
            canvas.clipRect(rect);
            canvas.drawRect(rect, paint);
            rect.set(rightLeft - rightWidth, topBottom - rightHeight, rightLeft + rightWidth, topBottom + rightHeight);
            canvas.drawOval(rect, paint);
            canvas.restore();

            //下
            denominator = topNumerator - rightNumerator;
            outLeft = rightLeft - width;
            int bottomHeight = (int) (rightHeight * (double) denominator / rightNumerator);
            height = rightHeight - bottomHeight;
            int bottomTop = topBottom + height;
            canvas.save();
            rect.set(outLeft, bottomTop, outLeft + width, bottomTop + bottomHeight);
            canvas.clipRect(rect);
            canvas.drawRect(rect, paint);
            rect.set(outLeft, bottomTop - bottomHeight, width * 2 + outLeft, bottomTop + bottomHeight);
            canvas.drawOval(rect, paint);
            canvas.restore();

            //下一轮的左
            numerator = rightNumerator - denominator;
            outTop = bottomTop - height;
            outWidth = (int) ((double) width * numerator / denominator);
        }
        canvas.restore();
    }

    /**
     * Draws col - 1 vertical and row - 1 horizontal lines; the integer division puts lines at
     * whole multiples, so width 1000 with col 3 gives x 333 and 666.
     */
    public final void drawGrid(Canvas canvas,int col,int row){
        for (int i = 1; i < col; i++) {
            canvas.drawLine(getWidth()/col*i, 0, getWidth()/col*i, getHeight(), paint);
        }
        for (int i = 1; i < row; i++) {
            canvas.drawLine(0, getHeight()/row*i, getWidth(), getHeight()/row*i, paint);
        }
    }

    public final void initResources() {
        initPaint();
        // GRID_NONE falls to the default branch, so a new view draws nothing until a mode is set.
        setGridType(AuxiliaryLineMode.GRID_NONE);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_photography_centel);
        centerBitmap = BitmapUtils.drawableToBitmap(drawable);
    }

    public final void initPaint() {
        paint = new Paint();
        // An ARGB colour with alpha 0xCC: mostly opaque white, so the guides stay visible over
        // bright images without fully hiding them.
        paint.setColor(0xCCFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // gridType must not be null, because a switch on a null enum throws NullPointerException.
        switch (gridType) {
            case GRID_GRID_3x3:
                drawGrid(canvas,3,3);
                break;
            case GRID_GRID_6x4:
                drawGrid(canvas,6,4);
                break;
            case GRID_DIAGONAL:
                drawDiagonals(canvas);
                break;
            case GRID_CENTER_POINT:
                // Centres the bitmap using integer halves; the paint's alpha also applies to the
                // bitmap.
                canvas.drawBitmap(centerBitmap, getWidth() / 2 - centerBitmap.getWidth() / 2, getHeight() / 2 - centerBitmap.getHeight() / 2, paint);
                break;
            case GRID_GRID_AND_DIAGONAL:
                drawGrid(canvas,3,3);
                drawDiagonals(canvas);
                break;
            case GRID_FIBONACCI:
                drawFibonacci(canvas, paint);
                break;
            default:

                break;
        }
    }
}
