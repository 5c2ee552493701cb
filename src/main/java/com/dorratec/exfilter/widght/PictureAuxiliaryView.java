/*
 * Draws composition aids over the view: a dimmed mask outside a guide-frame ratio, an inset safety
 * rectangle, and grid, diagonal or spiral lines. draw works out the framed rectangle from the
 * measured size and the guide frame and stores it in the bound fields. It then draws the mask, the
 * safety box and the lines in that order, and each helper reads those fields, so the helpers only
 * make sense after that step. The apply methods change one setting and invalidate only on a real
 * change; paints come from the AuxiliaryLine styleable.
 */
package com.dorratec.exfilter.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.exfilter.R;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.SafetyBox;

public class PictureAuxiliaryView extends View {
    /**
     * Framed rectangle in view pixels, recomputed by draw on each pass; frameWidth and frameHeight
     * hold its size, and the helpers read these rather than the view size.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int frameWidth;
    public int frameHeight;

    public Paint auxiliaryLinePaint;
    public Paint safetyBoxPaint;
    public Paint guideFramePaint;

    /**
     * resetDefaults starts these at the values that turn each overlay off, so a new view adds
     * nothing to the drawing.
     */
    public AuxiliaryLineMode auxiliaryLineMode;
    public SafetyBox safetyBox;
    public GuideFrame guideFrame;

    public PictureAuxiliaryView(Context context) {
        this(context, null);
    }

    public PictureAuxiliaryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without an explicit style resource, customAuxiliaryLineStyle supplies the defaults for the
     * AuxiliaryLine attributes.
     */
    public PictureAuxiliaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.customAuxiliaryLineStyle);
    }

    public PictureAuxiliaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        resetDefaults();
        initPaints(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns without invalidating when the value is unchanged, so repeated calls cause no redraw;
     * the two apply methods below work the same way.
     */
    public void applyAuxiliaryLineMode(AuxiliaryLineMode auxiliaryLineMode) {
        if (auxiliaryLineMode == this.auxiliaryLineMode) {
            return;
        }
        setAuxiliaryLineMode(auxiliaryLineMode);
        invalidate();
    }

    public void applyGuideFrame(GuideFrame guideFrame) {
        if (guideFrame == this.guideFrame) {
            return;
        }
        setGuideFrame(guideFrame);
        invalidate();
    }

    public void applySafetyBox(SafetyBox safetyBox) {
        if (safetyBox == this.safetyBox) {
            return;
        }
        setSafetyBox(safetyBox);
        invalidate();
    }

    private void setAuxiliaryLineMode(AuxiliaryLineMode auxiliaryLineMode) {
        this.auxiliaryLineMode = auxiliaryLineMode;
    }

    private void setSafetyBox(SafetyBox safetyBox) {
        this.safetyBox = safetyBox;
    }

    private void setGuideFrame(GuideFrame guideFrame) {
        this.guideFrame = guideFrame;
    }

    public final void drawAuxiliaryLines(Canvas canvas) {
        if (auxiliaryLineMode == AuxiliaryLineMode.GRID_NONE) {
            return;
        }

        Paint paint = auxiliaryLinePaint;

        switch (auxiliaryLineMode) {
            case GRID_DIAGONAL:
                //对角线
                drawDiagonals(canvas);
                break;
            case GRID_GRID_3x3:
                //3x3
                drawGrid(canvas, 3, 3);
                break;
            case GRID_GRID_6x4:
                //6x4
                drawGrid(canvas, 6, 4);
                break;
            case GRID_GRID_AND_DIAGONAL:
                //3x3 & 对角线
                drawGrid(canvas, 3, 3);
                drawDiagonals(canvas);
                break;
            case GRID_FIBONACCI:
                //斐波那契
                drawFibonacci(canvas, paint);
                break;
        }
    }

    public final void drawDiagonals(Canvas canvas) {
        canvas.drawLine(left, top, right, bottom, auxiliaryLinePaint);
        canvas.drawLine(right, top, left, bottom, auxiliaryLinePaint);
    }

    /**
     * Fits the largest 34:21 rectangle centred in the frame, then draws a spiral of eight quarter
     * arcs in two passes of four. Each oval is twice the size of its clip rectangle and centred on
     * one of its corners, so only one quarter shows; save and restore keep the clips from
     * stacking. Example: a 1000 x 600 frame at the origin gives goldenWidth 971.4, a 971 x 600
     * window starting at x 14, and a first square 599 wide.
     */
    public final void drawFibonacci(Canvas canvas, Paint lineBackgroundPaint) {

        canvas.save();

        final double numerator = 34;
        final double denominator = 21;
        double height = frameHeight;
        //按34:21比例所需的宽度
        double goldenWidth = height * numerator / denominator;
        float xRatio;
        float yRatio;

        // The frame is too narrow for the full height, so the height is scaled down and the width
        // kept.
        if (frameWidth < (int) goldenWidth) {
            yRatio = (float) (frameWidth * denominator / numerator / height);
            xRatio = 1.0f;
        } else {
            xRatio = (float) (goldenWidth / frameWidth);
            yRatio = 1.0f;
        }

        float winWidth = frameWidth;
        float winHeight = frameHeight;
        int startX = (int) ((1.0f - xRatio) * winWidth / 2.0 + left);
        int startY = (int) ((1.0f - yRatio) * winHeight / 2.0 + top);
        int currentWinWidth = (int) (winWidth * xRatio);
        int currentWinHeight = (int) (winHeight * yRatio);
        int contentWidth = (int) (currentWinWidth * denominator / numerator);
        // The ratio terms walk the Fibonacci sequence backwards: the first pass uses 34, 21, 13
        // and 8 and ends with 5 and 3, and the second uses 5, 3, 2 and 1 and ends with 1 and 0.
        int preNumerator = 34;
        int preDenominator = 21;

        for (int i = 0; i < 2; i++) {

            //左上角
            int endX = startX + contentWidth;
            canvas.save();
            tempRect.set(startX, startY, endX, startY + currentWinHeight);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, lineBackgroundPaint);
            tempRect.set(startX, startY, contentWidth * 2 + startX, currentWinHeight * 2 + startY);
            canvas.drawOval(tempRect, lineBackgroundPaint);
            canvas.restore();

            //右上角
            int thirdTerm = preNumerator - preDenominator;
            // Continuing the example, the strip right of the square is 372 wide and its top part
            // is 600 * 13 / 21 = 371 high, again nearly square.
            int outerWidth = currentWinWidth - contentWidth;
            int outerHeight = (int) (currentWinHeight * (double) thirdTerm / preDenominator);
            int outerEndY = startY + outerHeight;
            canvas.save();
            tempRect.set(endX, startY, endX + outerWidth, outerEndY);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, lineBackgroundPaint);
            tempRect.set(endX - outerWidth, startY, endX + outerWidth, outerHeight * 2 + startY);
            canvas.drawOval(tempRect, lineBackgroundPaint);
            canvas.restore();

            //右下角
            int fourthTerm = preDenominator - thirdTerm;
            int innerHeight = currentWinHeight - outerHeight;
            int innerWidth = (int) (outerWidth * (double) fourthTerm / thirdTerm);
            // currentWinWidth becomes the width left of the lower-right piece, which the
            // lower-left arc and the next pass reuse.
            currentWinWidth = outerWidth - innerWidth;
            int innerStartX = endX + currentWinWidth;
            int innerEndX = innerStartX + innerWidth;
            int innerEndY = outerEndY + innerHeight;
            canvas.save();
            tempRect.set(innerStartX, outerEndY, innerEndX, innerEndY);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, lineBackgroundPaint);
            tempRect.set(innerStartX - innerWidth, outerEndY - innerHeight, innerEndX, innerEndY);
            canvas.drawOval(tempRect, lineBackgroundPaint);
            canvas.restore();

            //左下角
            preNumerator = thirdTerm - fourthTerm;
            startX = innerStartX - currentWinWidth;
            int lowerHeight = (int) (innerHeight * (double) preNumerator / fourthTerm);
            currentWinHeight = innerHeight - lowerHeight;
            int lowerStartY = outerEndY + currentWinHeight;
            canvas.save();
            tempRect.set(startX, lowerStartY, startX + currentWinWidth, lowerStartY + lowerHeight);
            canvas.clipRect(tempRect);
            canvas.drawRect(tempRect, lineBackgroundPaint);
            tempRect.set(startX, lowerStartY - lowerHeight, currentWinWidth * 2 + startX, lowerStartY + lowerHeight);
            canvas.drawOval(tempRect, lineBackgroundPaint);
            canvas.restore();

            //下一轮起点
            preDenominator = fourthTerm - preNumerator;
            startY = lowerStartY - currentWinHeight;
            contentWidth = (int) ((double) currentWinWidth * preDenominator / preNumerator);
        }
        canvas.restore();
    }

    /**
     * Scratch rectangle reused for every clip and oval, so drawing allocates no RectF.
     */
    public final RectF tempRect = new RectF();

    /**
     * Draws columnCount - 1 vertical and rowCount - 1 horizontal lines at equal fractions of the
     * frame; for 3 x 3 on a 900-wide frame at left 0, the vertical lines fall at x 300 and 600.
     */
    public final void drawGrid(Canvas canvas, int columnCount, int rowCount) {
        Paint paint = auxiliaryLinePaint;

        //竖
        for (int i = 1; i < columnCount; i++) {
            float cx = (float) this.frameWidth / columnCount * i + left;
            canvas.drawLine(cx, top, cx, bottom, paint);
        }

        //横
        for (int i = 1; i < rowCount; i++) {
            float cy = (float) this.frameHeight / rowCount * i + top;
            canvas.drawLine(left, cy, right, cy, paint);
        }
    }

    /**
     * left is 0 when the frame spans the full width, so the bars go above and below it; otherwise
     * they go at the sides. A 1000 x 600 view with 4:3 gives an 800-wide frame at left 100, with
     * bars over x 0-100 and 900-1000.
     */
    public final void drawGuideFrameMask(Canvas canvas) {
        if (guideFrame == GuideFrame.GUIDE_NONE) {
            return;
        }

        Paint paint = guideFramePaint;

        if (left == 0) {
            //上
            canvas.drawRect(0, 0, getMeasuredWidth(), top, paint);
            //下
            canvas.drawRect(0, bottom, getMeasuredWidth(), getMeasuredHeight(), paint);
        } else {
            //左
            canvas.drawRect(0, 0, left, getMeasuredHeight(), paint);
            //右
            canvas.drawRect(right, 0, getMeasuredWidth(), getMeasuredHeight(), paint);

        }
    }

    /**
     * ratio is the inset on each side, so the box keeps 1 - 2 * ratio of the frame: for 90%, an
     * 800 x 600 frame is inset by 40 and 30. The locals shadow the fields, so the frame bounds
     * stay intact for the line pass that follows.
     */
    public final void drawSafetyBox(Canvas canvas) {
        if (safetyBox == SafetyBox.PERCENT_100) {
            return;
        }

        float ratio = 0f;
        Paint paint = safetyBoxPaint;

        switch (safetyBox) {
            case PERCENT_90:
                ratio = 0.05f;
                break;
            case PERCENT_85:
                ratio = 0.075f;
                break;
            case PERCENT_80:
                ratio = 0.1f;
                break;
        }

        int offsetX = (int) (frameWidth * ratio);
        int offsetY = (int) (frameHeight * ratio);

        int left, right, top, bottom;
        left = this.left + offsetX;
        right = this.right - offsetX;
        top = this.top + offsetY;
        bottom = this.bottom - offsetY;

        canvas.drawRect(left, top, right, bottom, paint);

    }

    @Override
    public void draw(Canvas canvas) {
        // The base view draws first so the overlays land on top of it.
        super.draw(canvas);

        if (auxiliaryLineMode == AuxiliaryLineMode.GRID_NONE
                && safetyBox == SafetyBox.PERCENT_100
                && guideFrame == GuideFrame.GUIDE_NONE) {
            return;
        }

        //获取宽高比例
        frameWidth = getMeasuredWidth();
        frameHeight = getMeasuredHeight();

        // Starts from the full measured size and shrinks one side to fit the guide ratio, with
        // integer division truncating. A 1080 x 1920 portrait view with 16:9 keeps width 1080 and
        // gets height 9 * 1080 / 16 = 607.
        switch (guideFrame) {
            case GUIDE_16_9: {
                //16:9
                if (frameWidth > 16 * frameHeight / 9) {
                    frameWidth = 16 * frameHeight / 9;
                } else {
                    frameHeight = 9 * frameWidth / 16;
                }
            }
            break;
            case GUIDE_4_3: {
                //4:3
                if (frameWidth > 4 * frameHeight / 3) {
                    frameWidth = 4 * frameHeight / 3;
                } else {
                    frameHeight = 3 * frameWidth / 4;
                }
            }
            break;
            case GUIDE_9_16: {
                //9:16
                if (frameWidth > 9 * frameHeight / 16) {
                    frameWidth = 9 * frameHeight / 16;
                } else {
                    frameHeight = 16 * frameWidth / 9;
                }
            }
            break;
            case GUIDE_1_82: {
                //1.82:1
                if (frameWidth > frameHeight * 1.82f) {
                    frameWidth = (int) (frameHeight * 1.82f);
                } else {
                    frameHeight = (int) (frameWidth / 1.82f);
                }
            }
            break;
            case GUIDE_NONE:
            default:
                break;
        }

        //计算展示位置
        left = (getMeasuredWidth() - frameWidth) >> 1;
        right = (getMeasuredWidth() + frameWidth) >> 1;
        // Each pair halves the leftover space to centre the frame; in the example, top is (1920 -
        // 607) >> 1 = 656 and bottom is 1263.
        top = (getMeasuredHeight() - frameHeight) >> 1;
        bottom = (getMeasuredHeight() + frameHeight) >> 1;

        //绘制遮罩
        drawGuideFrameMask(canvas);

        //绘制安全框
        drawSafetyBox(canvas);

        //绘制辅助线
        drawAuxiliaryLines(canvas);

    }

    public final void resetDefaults() {
        setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        setSafetyBox(SafetyBox.PERCENT_100);
        setGuideFrame(GuideFrame.GUIDE_NONE);
    }

    /**
     * Reads stroke widths and colours from the AuxiliaryLine styleable, using 4 px strokes and
     * built-in colours when an attribute is absent, and recycles the TypedArray once all values
     * are read.
     */
    public final void initPaints(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.AuxiliaryLine, defStyleAttr, defStyleRes);

        safetyBoxPaint = new Paint();
        safetyBoxPaint.setAntiAlias(true);
        safetyBoxPaint.setStyle(Paint.Style.STROKE);
        safetyBoxPaint.setStrokeWidth(ta.getDimension(R.styleable.AuxiliaryLine_SafetyBoxStrokeWidth, 4));
        safetyBoxPaint.setColor(ta.getColor(R.styleable.AuxiliaryLine_SafetyBoxColor, 0xccf7c528));

        guideFramePaint = new Paint();
        guideFramePaint.setAntiAlias(true);
        guideFramePaint.setStyle(Paint.Style.FILL);
        guideFramePaint.setColor(ta.getColor(R.styleable.AuxiliaryLine_GuideFrameColor, 0x88000000));

        auxiliaryLinePaint = new Paint();
        auxiliaryLinePaint.setColor(ta.getColor(R.styleable.AuxiliaryLine_AuxiliaryLineColor, 0xccffffff));
        auxiliaryLinePaint.setStyle(Paint.Style.STROKE);
        auxiliaryLinePaint.setStrokeWidth(ta.getDimension(R.styleable.AuxiliaryLine_AuxiliaryLineStrokeWidth, 4));
        auxiliaryLinePaint.setAntiAlias(true);

        ta.recycle();
    }
}
