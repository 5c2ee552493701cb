/*
 * Draws a horizontally scrollable bar chart: a rounded frame with horizontal grid lines and scale
 * values to its left, one colored bar per data entry, and each entry's label under its bar.
 * onLayout sizes the frame and label areas and splits the frame height into equal rows, one per
 * gap between adjacent scale values. onDraw shifts both areas by the current scroll offset, then
 * draws the grid, labels and bars in that order. Bar heights come from getScaleFraction, which
 * interpolates each value piecewise-linearly between the scale entries. getMaximumScroll widens
 * the base scroll range by the width of all bars. The paints must exist before layout, because the
 * bottom margin is measured with the text paint.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import view.BleScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelScrollView extends BleScanner {

    /**
     * Bars in drawing order; index i sets the bar's x position, so list order is left-to-right
     * order.
     */
    public List<Bar> data;
    /**
     * Scale values in ascending order, lowest first; getScaleFraction's interpolation only matches
     * the grid when the entries ascend.
     */
    public List<Integer> verticalScale;

    /**
     * Frame area, of width getRectWidth and height getRectHeight. It is re-created on each layout
     * and moved by updateRectPositions before each draw.
     */
    public RectF plotRect;
    /**
     * Same width as plotRect but full view height, so labels drawn below the frame stay inside the
     * clip.
     */
    public RectF labelRect;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint barPaint;

    public int gridCornerRadius = DensityUtil.dp2px(4);
    /**
     * Pixel distance between grid lines; onLayout overwrites this whenever verticalScale is set.
     */
    public int rowHeight = DensityUtil.dp2px(50);
    public int labelPadding = DensityUtil.dp2px(2);
    /**
     * Raw pixels, not dp; it is used both as the paint stroke and as the thickness of each grid
     * line.
     */
    public int strokeWidth = 2;

    /**
     * Gap between the frame's left edge and the first bar; getMaximumScroll adds it once on each
     * side.
     */
    public int barOffset = DensityUtil.dp2px(8);
    /**
     * Horizontal step between bars is barGap + barWidth, so bar i starts at barOffset + i ×
     * (barGap + barWidth).
     */
    public int barGap = DensityUtil.dp2px(20);
    public int barWidth = DensityUtil.dp2px(10);
    public int barCornerRadius = DensityUtil.dp2px(2);

    /**
     * Each constructor creates the paints at once, because getScaleOffsetY reads textPaint during
     * layout.
     */
    public ChannelScrollView(Context context) {
        super(context);
        initPaints();
    }

    public ChannelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaints();
    }

    public ChannelScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rebuilds all three paints, for example after strokeWidth has been changed, because the
     * paints copy it only when they are created.
     */
    public final void reinitPaints() {
        initPaints();
    }

    /**
     * Fills the chart with 21 bars whose values run 0, -5, …, -100 and whose labels run "0" to
     * "20". The colors cycle through three resources by i % 3. All values fall inside the
     * five-entry scale.
     */
    public final void initSampleData() {
        // Five scale values give four rows, and each row spans an unequal value range.
        verticalScale = new ArrayList<>();
        verticalScale.addAll(Arrays.asList(
                -100,
                -95,
                -70,
                -30,
                -5));
        data = new ArrayList<>();
        final int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.cam_green),
                ContextCompat.getColor(getContext(), R.color.cam_red),
                ContextCompat.getColor(getContext(), R.color.cam_blue)
        };
        // For i = 10 this gives value -50 with the second color (10 % 3 = 1).
        for (int i = 0; i < 21; i++) {
            data.add(new Bar(-i * 5, (String.valueOf(i) + ""), colors[i % 3]));
        }
    }

    /**
     * Grid and text share one color. barPaint's initial color is replaced by each bar's own color
     * in drawBars.
     */
    public final void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.com_color_white_40));
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dp2px(9));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.com_color_white_40));
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        barPaint = new Paint();
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.cam_focus));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
    }

    /**
     * Runs the base layout, then recomputes both areas and the row height from the new size.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        plotRect = new RectF(0, 0, getRectWidth(), getRectHeight());
        // Uses the full height rather than getRectHeight, so the label row below the frame falls
        // inside this area.
        labelRect = new RectF(0, 0, getRectWidth(), getHeight());

        if (verticalScale != null) {
            // N scale values leave N − 1 rows. For 5 values and a 400 px frame, rowHeight = 400 /
            // 4 = 100.
            final int maxCount = verticalScale.size() - 1;
            if (maxCount > 0) {
                rowHeight = getRectHeight() / maxCount;
            } else {
                rowHeight = getRectHeight();
            }
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Must run before drawing, because the clip areas and the frame outline are read from
        // plotRect and labelRect.
        updateRectPositions();
        drawGrid(canvas);
        drawLabels(canvas);
        drawBars(canvas);
    }

    /**
     * Adding getScrollX cancels the scroll translation the canvas has during drawing. The frame
     * and clip areas therefore stay still on screen while the bars and labels, drawn at unscrolled
     * x, move.
     */
    public final void updateRectPositions() {
        final int offsetX = getScrollX() + getBarStartX();
        plotRect.offsetTo(offsetX, 0);
        labelRect.offsetTo(offsetX, 0);
    }

    /**
     * Draws the frame outline, then one value per scale entry from the largest at the top to the
     * smallest at the bottom. Only the inner rows also get a line, because the frame outline
     * already marks the top and bottom edges.
     */
    public final void drawGrid(final Canvas canvas) {
        canvas.drawRoundRect(plotRect, gridCornerRadius, gridCornerRadius, gridPaint);

        if (verticalScale != null) {
            // Like the frame, the grid and scale text are anchored to the screen rather than to
            // the content.
            final int startX = getBarStartX() + getScrollX();
            final int endX = getWidth() + getScrollX();

            for (int i = 0; i < verticalScale.size(); i++) {
                // Reversed index: row 0 at the top shows the last (largest) scale value.
                String scale = "" + verticalScale.get(verticalScale.size() - 1 - i);
                int startY = rowHeight * i;
                int endY = startY + strokeWidth;
                // The top value's baseline is lowered by one text height so the text is not cut
                // off above y = 0.
                if (i == 0) {
                    canvas.drawText(
                            scale,
                            startX - measureTextWidth(textPaint, scale) - labelPadding,
                            startY + getTextHeight(textPaint),
                            textPaint
                    );
                } else if (i == verticalScale.size() - 1) {
                    // The bottom row lies on the frame's lower edge; a baseline at startY keeps
                    // the text just above it.
                    canvas.drawText(
                            scale,
                            startX - measureTextWidth(textPaint, scale) - labelPadding,
                            startY,
                            textPaint
                    );
                } else {
                    // Inner rows draw a line from the frame's left edge to the right edge of the
                    // visible view, and center the text on it by half a text height.
                    canvas.drawLine(
                            startX,
                            startY,
                            endX,
                            endY,
                            gridPaint
                    );
                    canvas.drawText(
                            scale,
                            startX - measureTextWidth(textPaint, scale) - labelPadding,
                            startY + getTextHeight(textPaint) / 2,
                            textPaint
                    );
                }
            }
        }
    }

    /**
     * Clipped to labelRect so that labels scrolled past the left edge do not draw over the scale
     * values.
     */
    public final void drawLabels(final Canvas canvas) {
        canvas.save();
        canvas.clipRect(labelRect);

        if (data != null) {
            // One baseline for all labels: the bottom of the frame, plus padding, plus a full text
            // height.
            final float baseline = getBarEndY() + labelPadding + getTextHeight(textPaint);
            for (int i = 0; i < data.size(); i++) {
                // Same x as the bar's left edge, so each label starts under its bar.
                final int offset = barOffset + (barGap + barWidth) * i;
                canvas.drawText(
                        data.get(i).label,
                        getBarStartX() + offset,
                        baseline,
                        textPaint
                );
            }
        }

        canvas.restore();
    }

    /**
     * Clipped to plotRect, so bars taller than the frame (fraction 1.1) are cut at its top edge.
     */
    public final void drawBars(final Canvas canvas) {
        canvas.save();
        canvas.clipRect(plotRect);

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                final Bar bar = data.get(i);
                // This is the lower edge, placed barCornerRadius below the frame bottom. The clip
                // cuts off the bottom rounded corners, so each bar sits flat on the frame.
                final float top = getBarEndY() + barCornerRadius;
                // The upper edge rises by fraction × frame height. For a fraction of 0.625 and a
                // 400 px frame, the bar rises 250 px.
                final float bottom = getBarEndY() - getScaleFraction(bar.value) * getRectHeight();
                final int offset = barOffset + (barGap + barWidth) * i;
                final float left = getBarStartX() + offset;
                final float right = left + barWidth;
                barPaint.setColor(bar.color);
                canvas.drawRoundRect(left, bottom, right, top, barCornerRadius, barCornerRadius, barPaint);
            }
        }

        canvas.restore();
    }

    /**
     * Bars and the frame start to the right of the scale-text margin.
     */
    public int getBarStartX() {
        return getScaleOffsetX();
    }

    /**
     * Same value as getRectHeight, because the frame starts at y = 0.
     */
    public int getBarEndY() {
        return getHeight() - getScaleOffsetY();
    }

    public int getRectWidth() {
        return getWidth() - getScaleOffsetX();
    }

    public int getRectHeight() {
        return getHeight() - getScaleOffsetY();
    }

    /**
     * Adds the width of all bars, plus barOffset on both sides, to the base scroll range. The
     * result is never below zero.
     */
    @Override
    public int getMaximumScroll() {
        int maximumScroll = super.getMaximumScroll();
        if (data != null && !data.isEmpty()) {
            final int size = data.size();
            // For the 21 sample bars: (20 + 10) dp × 21 = 630 dp, plus 16 dp of offsets.
            final int barsWidth = (barGap + barWidth) * size;
            maximumScroll = (barOffset * 2 + barsWidth + maximumScroll);
        }
        return Math.max(0, maximumScroll);
    }

    public int getScaleOffsetX() {
        return DensityUtil.dp2px(20);
    }

    /**
     * Bottom margin is a fixed 6 dp plus one text height from textPaint, so textPaint must be
     * non-null before this is called.
     */
    public int getScaleOffsetY() {
        final int textHeight = (int) getTextHeight(textPaint);
        return DensityUtil.dp2px(6) + textHeight;
    }

    /**
     * Full line height, from the font's lowest bottom to its highest top, rather than the size of
     * one glyph.
     */
    public final float getTextHeight(final Paint paint) {
        return paint.getFontMetrics().bottom - paint.getFontMetrics().top;
    }

    /**
     * Finds the first pair of scale entries that encloses the value and returns (pair index +
     * position within the pair) / number of pairs. Values at or below the first entry give 0.
     * Values above the last entry give 1.1, so the bar overshoots the frame and is clipped.
     */
    @FloatRange(from = 0, to = 1.1f)
    public final float getScaleFraction(float value) {
        float fraction = 0;
        if (verticalScale != null) {
            for (int i = 0; i < verticalScale.size(); i++) {
                // Comparisons use the unboxed int entries against the float value.
                if (value > verticalScale.get(i)) {
                    // Reached only for values above every entry, because no earlier pair matched
                    // before the loop got here.
                    if (i == verticalScale.size() - 1) {
                        fraction = 1.1f;
                    } else if (value <= verticalScale.get(i + 1)) {
                        // Example with scale −100, −95, −70, −30, −5 and value −50: the pair (−70,
                        // −30) at i = 2 matches, giving (2 + 20 / 40) / 4 = 0.625.
                        fraction = (i + (value - verticalScale.get(i)) / (verticalScale.get(i + 1) - verticalScale.get(i))) / (verticalScale.size() - 1);
                        break;
                    }
                }
            }
        }
        // Clamps the result so a negative fraction can never produce a bar that grows downward.
        return Math.max(0, fraction);
    }

    public List<Bar> getData() {
        return data;
    }

    /**
     * Notifies the base class after the list changes, so scroll limits that depend on data can be
     * recomputed.
     */
    public void setData(final List<Bar> data) {
        this.data = data;
        onContentChanged();
    }

    /**
     * Does not recompute rowHeight; that happens only on the next onLayout.
     */
    public void setVerticalScale(List<Integer> verticalScale) {
        this.verticalScale = verticalScale;
    }

    /**
     * Adds up each character's width rounded up to whole pixels, so the result can be slightly
     * larger than the exact text width. Null or empty text gives 0.
     */
    public int measureTextWidth(Paint paint, String text) {
        if (text == null || text.length() <= 0) {
            return 0;
        } else {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            int width = 0;
            for (int i = 0; i < len; ++i) {
                width += (int) (Math.ceil(widths[i]));
            }
            return width;
        }
    }

    /**
     * One chart entry: its value is mapped by getScaleFraction to a bar height, its label is drawn
     * under the bar, and its color fills the bar.
     */
    public static class Bar {
        /**
         * Bar 的实际值
         */
        public float value;
        /**
         * 显示的名字
         */
        public String label;

        /**
         * Packed ARGB color, copied into barPaint just before this bar is drawn.
         */
        @ColorInt
        public int color;


        public Bar(float value, String label, @ColorInt int color) {
            this.value = value;
            this.label = label;
            this.color = color;
        }

        public float getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public int getColor() {
            return color;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
