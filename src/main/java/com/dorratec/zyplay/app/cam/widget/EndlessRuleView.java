/*
 * Draws a horizontal tick ruler with a fixed indicator line at its center. Dragging moves the
 * ticks, and a fast release flings them through a Scroller with no bounds. scrollX (pixels) and
 * scrollPosition (tenths of a value unit) track the offset together, and tickPixels converts ticks
 * into tenths. When a gesture ends, the position is rounded to a whole unit and the listener
 * receives the change since the press. All scroll state is then reset to zero, so each gesture
 * reports a delta. configure instead sets an absolute value and reports it directly.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;

/**
 * 标尺，可滚动，带指示器
 */
public class EndlessRuleView extends View {
    public static final boolean DEBUG = false;

    public int backgroundColor;
    public int tickColor;
    public int majorTickColor;
    public int indicatorColor;
    public float tickStrokeWidth;
    /**
     * 刻度线高度
     */
    public float shortTickHeight;
    public float longTickHeight;
    public float indicatorWidth;
    public float indicatorLength;
    public float minValue;
    public float maxValue;
    public float curValue;
    /**
     * 刻度单位
     */
    public float unit;

    /**
     * 每隔多少个刻度画一条长刻度
     */
    public int perCount;

    /**
     * 相邻刻度之间的像素间距
     */
    public float unitSpacing;

    public int measuredWidth, measuredHeight;

    /**
     * Tenths of a value unit per tick, equal to unit × 10 truncated; unit 0.2 gives 2. It is used
     * as an integer divisor, so unit must be at least 0.1.
     */
    public int tickPixels;
    /**
     * Screen x of the indicator and of the current position on the ruler.
     */
    public int centerX;
    /**
     * Range of positions (in tenths) that spans the view width. For a width of 300 px, a spacing
     * of 30 px and tickPixels 2, this is 10 ticks × 2 = 20.
     */
    public int paddingRange;

    public float tickOffset;
    /**
     * Ruler offset in pixels; positive values move the ticks left.
     */
    public float scrollX;
    public Paint paint;
    public Scroller scroller;
    public VelocityTracker velocityTracker;

    /**
     * 最大滑动速率
     */
    public final int maxFlingVelocity;
    /**
     * 最小滑动速率
     */
    public final int minFlingVelocity;
    /**
     * 最小移动距离
     */
    public final int touchSlop;

    public int touchDownX;
    public int lastTouchX;
    public int lastTouchY;
    /**
     * 是否可以左右滑动，防止误操作而手动左右滑动
     */
    public boolean scrolling;
    /**
     * 滑动至最终位置
     */
    public int scrollPosition;

    /**
     * 按下时的刻度位置，用于计算变化量
     */
    public float scrollStartValue;
    public OnValueChangedListener listener;

    public EndlessRuleView(Context context) {
        this(context, null);
    }

    public EndlessRuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read first, because updateScale needs unit and unitSpacing, and initPaint
     * needs tickStrokeWidth. Fling velocities are fixed pixel-per-second limits, not scaled by
     * screen density.
     */
    public EndlessRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = 30;
        maxFlingVelocity = 2000;
        updateScale();
        initPaint(context);
    }

    /**
     * An exact spec is used as given. A height with an AT_MOST spec is capped at 80 dp. Every
     * other case returns the spec size, which may be 0 when unspecified.
     */
    public final int measureSize(boolean isWidth, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            return size;
        }

        if (specMode == MeasureSpec.AT_MOST && !isWidth) {
            return Math.min(size, dpToPx(80));
        }

        return size;
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()
        );
    }

    public final int spToPx(float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()
        );
    }

    /**
     * Each attribute has a default, and the default long tick height is 1.6 × the short tick
     * height. The array is recycled once all values have been read.
     */
    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EndlessRuleView);

        backgroundColor = array.getColor(7, Color.TRANSPARENT);
        tickColor = array.getColor(11, Color.parseColor("#99ffffff"));
        majorTickColor = array.getColor(10, Color.WHITE);
        tickStrokeWidth = array.getDimension(6, dpToPx(1));
        shortTickHeight = array.getDimension(5, dpToPx(10));
        longTickHeight = array.getDimension(3, shortTickHeight * 1.6f);
        indicatorColor = array.getColor(8, Color.parseColor("#48b975"));
        indicatorWidth = array.getDimension(9, dpToPx(3));
        indicatorLength = array.getDimension(2, dpToPx(35));
        unit = array.getFloat(1, 0.2f);
        perCount = array.getInt(4, 5);
        unitSpacing = array.getDimension(0, dpToPx(10));

        array.recycle();
    }

    /**
     * The paint is shared by ticks and indicator, so each draw step sets its own stroke width and
     * cap.
     */
    public final void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(tickStrokeWidth);
        scroller = new Scroller(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        drawTicks(canvas);
        drawIndicator(canvas);
    }

    /**
     * paddingRange is only computed here on the first measure; later changes go through
     * updateScale.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = measureSize(true, widthMeasureSpec);
        measuredHeight = measureSize(false, heightMeasureSpec);
        centerX = measuredWidth >> 1;
        if (paddingRange == 0) {
            paddingRange = (int) (measuredWidth / unitSpacing * tickPixels);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Draws two extra ticks beyond each side of the visible span, so ticks never pop in at the
     * edges while scrolling. Positions step by tickPixels while x on screen steps by unitSpacing,
     * and ticks near the ends are drawn in fixed dimmer colors.
     */
    public final void drawTicks(Canvas canvas) {
        paint.setStrokeWidth(tickStrokeWidth);
        // Java integer division truncates toward zero, which is one more reason for the two-tick
        // margin.
        int firstIndex = ((int) scrollX - centerX) / (int) unitSpacing;
        // 两侧各多画两个刻度
        int edge = tickPixels << 1;
        int startBound = firstIndex * tickPixels - edge;
        int endBound = startBound
                + edge
                + paddingRange
                + edge;
        // Screen x of the tick at startBound: the center, minus the distance between the scroll
        // offset and that tick.
        float ruleX = centerX - (scrollX - startBound / tickPixels * unitSpacing);
        int totalPerUnitBound = perCount * tickPixels;
        // Example with paddingRange 20 and tickPixels 2: (4 + 20 + 4) / 2 = 14, and the loop draws
        // ticks i = 0 to 14.
        int count = (endBound - startBound) / tickPixels;
        int i = 0;
        for (int x = startBound; x <= endBound; x += tickPixels) {
            float startY;
            float endY;
            // Every perCount-th tick is long. It extends upward only, so long and short ticks
            // share the same bottom edge.
            if (x % totalPerUnitBound == 0) {
                startY = (measuredHeight / 2) - (longTickHeight - shortTickHeight / 2);
                endY = (measuredHeight / 2) + shortTickHeight / 2;
                // With count 14: ticks 0 to 3 and 10 to 14 get the faintest color, ticks 4 and 9
                // get the middle color, and 5 to 8 get the normal color.
                if (i > 3 && i < count - 4) {
                    if (i > 4 && i < count - 5) {
                        paint.setColor(majorTickColor);
                    } else {
                        paint.setColor(Color.parseColor("#33ffffff"));
                    }
                } else {
                    paint.setColor(Color.parseColor("#19ffffff"));
                }
            } else {
                startY = (measuredHeight / 2) - shortTickHeight / 2;
                endY = (measuredHeight / 2) + shortTickHeight / 2;
                if (i > 3 && i < count - 4) {
                    if (i > 4 && i < count - 5) {
                        paint.setColor(tickColor);
                    } else {
                        paint.setColor(Color.parseColor("#33ffffff"));
                    }
                } else {
                    paint.setColor(Color.parseColor("#19ffffff"));
                }
            }

            canvas.drawLine(ruleX, startY, ruleX, endY, paint);
            ruleX += unitSpacing;
            i++;
        }
    }


    /**
     * indicatorLength is overwritten with the view height, so the indicator always spans the full
     * height. The cap is set back to BUTT afterward, because drawTicks uses the same paint.
     */
    public final void drawIndicator(Canvas canvas) {
        paint.setColor(indicatorColor);
        paint.setStrokeWidth(indicatorWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        indicatorLength = measuredHeight;
        canvas.drawLine(centerX, 0, centerX, indicatorLength, paint);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * Consumes every event. Dragging starts only after the finger has moved at least touchSlop
     * horizontally, and at least as far horizontally as vertically. After that, every move shifts
     * the ruler by the finger's x change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press during a fling keeps the earlier scrollStartValue, so the reported
                // change covers both gestures; the press also stops the fling without snapping.
                boolean wasFlinging = !scroller.isFinished();
                scroller.forceFinished(true);
                touchDownX = x;
                scrolling = false;
                if (!wasFlinging) {
                    scrollStartValue = scrollPosition;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastTouchX;
                if (!scrolling) {
                    // 水平方向滑动
                    int dy = y - lastTouchY;
                    if (Math.abs(dx) >= Math.abs(dy) && Math.abs(x - touchDownX) >= touchSlop) {
                        scrolling = true;
                        // Moving the finger right (dx > 0) lowers scrollX, so the ticks follow the
                        // finger.
                        scrollX += -dx;
                        syncValueFromScroll();
                    }
                } else {
                    scrollX += -dx;
                    syncValueFromScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at 2000. Releases below 30 px/s snap at
                // once instead of flinging.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                if ((Math.abs(xVelocity)) >= minFlingVelocity) {
                    scroller.fling((int) scrollX, 0, -xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    invalidate();
                } else {
                    snapToNearestTick();
                }
                break;
        }
        lastTouchX = x;
        lastTouchY = y;
        // ACTION_CANCEL only releases the tracker; it neither snaps nor notifies the listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.recycle();
            velocityTracker = null;
        }

        return true;
    }

    /**
     * Each step calls syncValueFromScroll, whose invalidate schedules the next frame and keeps the
     * fling going. Once the scroller reaches its final x, the ruler snaps and reports.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() != scroller.getFinalX()) {
                scrollX = scroller.getCurrX();
                syncValueFromScroll();
            } else {
                snapToNearestTick();
            }
        }
    }

    public final void syncValueFromScroll() {
        // Truncates to whole ticks. With a spacing of 30 px, scrollX 95 and tickPixels 2: 3 ticks
        // → position 6 → curValue 0.6.
        scrollPosition = ((int) (scrollX / unitSpacing)) * tickPixels;
        curValue = scrollPosition / 10f;

        invalidate();
    }

    /**
     * Rounds to the nearest tick, then to a whole value unit. With scrollX 95, a spacing of 30 and
     * tickPixels 2: round(3.17) = 3 → 6 → round(0.6) = 1 → position 10. The listener receives (10
     * − start) / 10, and then all state is reset to zero.
     */
    public final void snapToNearestTick() {
        scrollPosition = Math.round(Math.round((scrollX / unitSpacing)) * tickPixels / 10f) * 10;
        scrollX = scrollPosition / tickPixels * unitSpacing;
        curValue = scrollPosition / 10f;
        if (listener != null) {
            listener.onValueChanged((scrollPosition - scrollStartValue) / 10);
        }
        invalidate();

        resetScrollState();
    }

    /**
     * Returns the ruler to its origin, so the next gesture's change is measured from zero.
     */
    public void resetScrollState() {
        curValue = 0;
        scrollPosition = 0;
        scrollX = 0;
        scrollStartValue = 0;
    }

    /**
     * Example: curValue 1.0 and unit 0.2 give position 10, tickPixels 2, 5 ticks, and scrollX = 5
     * × unitSpacing.
     */
    public final void updateScale() {
        scrollPosition = (int) (curValue * 10);
        tickPixels = (int) (unit * 10);
        float tickCount = (scrollPosition / tickPixels);
        scrollX = tickCount * unitSpacing;
        tickOffset = scrollPosition % tickPixels / tickPixels * unitSpacing;
        if (measuredWidth != 0) {
            paddingRange = (int) (measuredWidth / unitSpacing * tickPixels);
        }
    }

    /**
     * @param minValue    显示的最小刻度
     * @param maxValue    显示的最大刻度
     * @param curValue    当前刻度
     * @param unit        刻度单位
     * @param tickPerUnit 每隔多少个刻度画一条长刻度
     */
    public void configure(float minValue, float maxValue, float curValue, float unit, int tickPerUnit) {
        // Rejects a current value outside [minValue, maxValue] or a reversed range before any
        // state is changed.
        if (minValue > maxValue || curValue < minValue || curValue > maxValue) {
            throw new IllegalArgumentException(String.format(
                    "The given values are invalid, check firstly: minValue=%f, maxValue=%f, curValue=%s", minValue, maxValue, curValue));
        }

        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.curValue = curValue;
        this.unit = unit;
        this.perCount = tickPerUnit;

        updateScale();

        if (listener != null) {
            // Reports the absolute current value, unlike gestures, which report changes.
            listener.onValueChanged(this.curValue);
        }

        postInvalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
