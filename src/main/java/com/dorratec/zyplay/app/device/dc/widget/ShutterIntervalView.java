/*
 * Draws each string item of a scroll picker with StaticLayout, scaling its text size and blending
 * its color by how far it sits from slot 0. The base picker calls drawItem with the item's
 * relative slot and the scroll offset moveLength. drawItem sets the size on the shared textPaint
 * and lays the text out centered in the item; updatePaintColor then sets the color before drawing.
 * Sizes, colors, line width and alignment come from XML through initAttributes or from the
 * setters.
 */
package com.dorratec.zyplay.app.device.dc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dorratec.zyplay.R;

import java.util.List;

public class ShutterIntervalView extends AbstractScrollPicker<String> {

    public TextPaint textPaint;
    public int minTextSize = 24;
    public int maxTextSize = 32;
    public int viewWidth;
    public int viewHeight;
    public int maxLineWidth;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int startColor = Color.BLACK;
    public int endColor = Color.GRAY;

    public ShutterIntervalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShutterIntervalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 marks the line width as unset; onSizeChanged replaces it with the item width unless
        // XML supplied one.
        maxLineWidth = -1;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);

        initAttributes(attrs);
    }

    @Override
    public void drawItem(Canvas canvas, List<String> data, int position,
                         int relative, float moveLength, float top) {
        String text = data.get(position);
        float textX;
        float textY;
        int itemSize = getItemSize();
        // Text size is linear in the offset within one item. With min 24, max 32, itemSize 100 and
        // moveLength 25, slot 0 gets 8 * 75 / 100 + 24 = 30, slot -1 gets 8 * 25 / 100 + 24 = 26,
        // and slot 1 stays at 24 because the offset is positive.
        if (relative == -1) {
            // 从{@code MinTextSize}逐渐放大到{@code MaxTextSize}.
            if (moveLength < 0) {
                textPaint.setTextSize(minTextSize);
            } else {
                textPaint.setTextSize((maxTextSize - minTextSize)
                        * moveLength / itemSize + minTextSize);
            }
        } else if (relative == 0) {
            // 从{@code MaxTextSize}逐渐缩小到{@code MinTextSize}
            textPaint.setTextSize((maxTextSize - minTextSize)
                    * (itemSize - Math.abs(moveLength))
                    / itemSize + minTextSize);
        } else if (relative == 1) {
            if (moveLength > 0) {
                textPaint.setTextSize(minTextSize);
            } else {
                // 从{@code MinTextSize}逐渐放大到{@code MaxTextSize}
                textPaint.setTextSize((maxTextSize - minTextSize)
                        * (-moveLength) / itemSize + minTextSize);
            }
        } else {
            // 其它情况则保持{@code minTextSize}不变.
            textPaint.setTextSize(minTextSize);
        }
        // The layout is rebuilt on every draw because the text size changes per item and offset;
        // lines wrap at maxLineWidth.
        StaticLayout staticLayout = new StaticLayout(text, 0, text.length(),
                textPaint, maxLineWidth, alignment, 1, 0, true, null, 0);
        float textWidth = staticLayout.getWidth();
        // In horizontal mode top is the item's offset along x, so it shifts textX instead of
        // textY; the other axis is centered in the item.
        if (isHorizontal()) {
            textX = (getItemWidth() - textWidth) / 2 + top;
            textY = (getItemHeight() - staticLayout.getHeight()) / 2;
        } else {
            textX = (getItemWidth() - textWidth) / 2;
            textY = top + (getItemHeight() - staticLayout.getHeight()) / 2;
        }
        updatePaintColor(relative, itemSize, moveLength);
        // save/restore keeps the translation from carrying into later items drawn on the same
        // canvas.
        canvas.save();
        canvas.translate(textX, textY);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns startColor + (endColor - startColor) * rate, with rate clamped to [0, 1].
     * <p>
     *
     * @param startColor start color
     * @param endColor   end color
     * @param rate       the rate of the gradient
     * @return the interpolated color
     */
    public static int blendColor(int startColor, int endColor, float rate) {
        // Clamping keeps every channel within its endpoints. Example: black to gray (136, 136,
        // 136) at rate 0.5 gives 68 per color channel, with alpha staying 255.
        if (rate < 0)
            rate = 0;
        if (rate > 1)
            rate = 1;
        int alpha = Color.alpha(endColor) - Color.alpha(startColor);
        int red = Color.red(endColor) - Color.red(startColor);
        int green = Color.green(endColor) - Color.green(startColor);
        int blue = Color.blue(endColor) - Color.blue(startColor);

        return Color.argb(Math.round(alpha * rate + Color.alpha(startColor)),
                Math.round(red * rate + Color.red(startColor)),
                Math.round(green * rate + Color.green(startColor)),
                Math.round(blue * rate + Color.blue(startColor)));
    }

    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Each read falls back to the current field, so the field defaults apply when an
            // attribute is missing; alignment codes 2 and 3 select normal and opposite, and
            // anything else centers.
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.StringScrollPicker);
            this.minTextSize = typedArray.getDimensionPixelSize(
                    4,
                    this.minTextSize);
            this.maxTextSize = typedArray.getDimensionPixelSize(
                    3,
                    this.maxTextSize);
            this.startColor = typedArray.getColor(
                    5,
                    this.startColor);
            this.endColor = typedArray.getColor(
                    1,
                    this.endColor);
            this.maxLineWidth = typedArray.getDimensionPixelSize(
                    2,
                    this.maxLineWidth);
            int align = typedArray.getInt(
                    0, 1);
            switch (align) {
                case 2:
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case 3:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                case 1:
                default:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
            }
            typedArray.recycle();
        }
    }

    public final void updatePaintColor(int relative, int itemSize, float moveLength) {
        // Slots other than -1, 0 and 1, and the moving-away side of slots -1 and 1, keep endColor.
        int color = endColor;
        switch (relative) {
            case -1:
                if (moveLength >= 0) {
                    // Rate is the part of the item still to travel; for example, itemSize 100 and
                    // moveLength 25 give 0.75, three quarters of the way to endColor.
                    float rateLeft = (itemSize - Math.abs(moveLength)) / itemSize;
                    color = blendColor(startColor, endColor, rateLeft);
                }
                break;
            case 0:
                // At rest (moveLength 0) the slot-0 item is exactly startColor and drifts toward
                // endColor as it scrolls off, while its size shrinks in step.
                float rate = Math.abs(moveLength) / itemSize;
                color = blendColor(startColor, endColor, rate);
                break;
            case 1:
                if (moveLength <= 0) {
                    float rateRight = (itemSize - Math.abs(moveLength)) / itemSize;
                    color = blendColor(startColor, endColor, rateRight);
                }
                break;
        }
        textPaint.setColor(color);
    }

    //region getter or setter
    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Redraw so the new colors show at once; setAlignment and setMaxLineWidth do not
        // invalidate and apply at the next draw.
        invalidate();
    }

    public void setTextSizes(int minText, int maxText) {
        this.minTextSize = minText;
        this.maxTextSize = maxText;
        invalidate();
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getMaxLineWidth() {
        return maxLineWidth;
    }

    public void setMaxLineWidth(int maxLineWidth) {
        this.maxLineWidth = maxLineWidth;
    }

    public int getMaxTextSize() {
        return maxTextSize;
    }

    public int getMinTextSize() {
        return minTextSize;
    }

    public int getStartColor() {
        return startColor;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The width is filled only while unset, so a value from XML or a setter survives size
        // changes.
        if (maxLineWidth < 0) {
            maxLineWidth = getItemWidth();
        }
    }
}
