/*
 * Turns a touch drag into a rectangle selection and draws it. Finger down records a start point,
 * each move rebuilds a sorted rectangle clamped to the view and two corner-bracket paths, and
 * release keeps the selection only if the finger moved and both sides reach minSize. The state
 * field is shared by the touch, draw and notify code: onDraw picks what to paint from it, and
 * notifyListener picks which callback to fire. setSelectionRect must run before drawing so the
 * bracket paths match the current rectangle.
 */
package com.dorratec.zyplay.app.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义一个选框控件。
 */
public class TrackView extends View {

    //region 变量声明 -> PublicFunction

    /** 调试的时候需要显示坐标 */
    public static final Boolean DEBUG_LABEL = false;

    //endregion

    //region 变量声明 -> ViewSize

    /** 设备的像素密度 */
    public final float density = getContext().getResources().getDisplayMetrics().density;

    /** 选区的最小宽度 */
    public float minSize = 30;

    //endregion

    //region 变量声明 -> Selection

    /** 选区颜色 */
    public int fillColor = 0x33ff0c00;

    /** 描边颜色 */
    public int strokeColor = 0xffff0c00;

    /** 点线框颜色 */
    public int pathColor = 0xffffffff;

    /** 描边线宽 */
    public float strokeWidth = 1 * density;

    /** 点线框线宽 */
    public float pathWidth = strokeWidth * 2;

    /** 内描边尺寸 */
    public float innerInset = 6 * density;

    /** 外描边尺寸 */
    public float outerInset = innerInset * 2;

    //endregion

    //region 变量声明 -> Foo

    /** 事件监听器 */
    public AreaSelectedListener listener;

    @SuppressWarnings("unused")
    public boolean pending;

    /** 起点 X 坐标 */
    public float startX;

    /** Y 起点坐标 */
    public float startY;

    /** X 终点坐标 */
    public float endX;

    /** Y 终点坐标 */
    public float endY;

    /** 控件范围 */
    public RectF viewRect = new RectF();

    /** 选区的有效范围 */
    public RectF selectionRect = new RectF();

    /** 内框 */
    public Path innerPath = new Path();

    /** 外框 */
    public Path outerPath = new Path();

    /** 是否发生过移动 */
    public boolean moved = false;

    /** 当前状态 */
    public AreaSelectedState state = AreaSelectedState.STARTED;

    /** 选区（填充） */
    public Paint fillPaint;

    /** 边框（描边） */
    public Paint strokePaint;

    /** 内框（点线边框） */
    public Paint pathPaint;

    /** 文字样式 */
    public TextPaint textPaint;

    //endregion

    //region 函数声明 -> PublicFunction

    /**
     * 移除选区
     */
    public void invalidateSelection() {
        // INVALID makes onDraw paint nothing. selectionRect keeps its old value, so isLargeEnough
        // and drawLabel still read the last rectangle.
        state = AreaSelectedState.INVALID;
        invalidate();
    }

    /**
     * 设置选区
     *
     * @param selectionRect 选区
     */
    public void setSelectionRect(RectF selectionRect) {
        // The rectangle must be stored before the paths are built, because buildInsetPath reads
        // the selectionRect field rather than a parameter.
        this.selectionRect = selectionRect;
        this.innerPath = buildInsetPath(this.innerInset);
        this.outerPath = buildInsetPath(this.outerInset);
        invalidate();
    }

    //endregion

    //region 函数声明 -> Constructor

    public TrackView(Context context) {
        super(context);
        // Paints are built once, after the field initializers run, so they take the initial colors
        // and widths; later changes to those public fields have no effect until initPaints runs
        // again.
        initPaints();
    }

    public TrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    //endregion

    //region 函数声明 -> Detach

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, touches no longer reach any listener until setOnAreaSelectedListener is
        // called again.
        listener = null;
    }

    //endregion

    //region 函数声明 -> Draw

    @Override
    public void onDraw(Canvas canvas) {
        if (DEBUG_LABEL) {
            drawLabel(canvas);
        }
        // STARTED draws whatever rectangle was last set, which after a new touch-down is still the
        // previous selection until the first move. INVALID falls to default and draws nothing.
        switch (state) {
            case STARTED:
            case SELECTING:
                drawSelection(canvas);
                return;
            case COMPLETED:
                drawCompleted(canvas);
                return;
            default:
                return;
        }
    }

    //endregion

    //region 函数声明 -> Size

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewRect is the full-view bounds that onAreaSelected receives along with the selection.
        viewRect.set(0, 0, w, h);
    }

    /** 当设置为 wrap content 时，自定义 View 的宽高 */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec, Ratio.WIDTH);
        int heigth = measureDimension(heightMeasureSpec, Ratio.HEIGHT);
        setMeasuredDimension(width, heigth);
    }

    /**
     * EXACTLY returns the spec size as is. Otherwise padding is added to the spec size, and
     * AT_MOST caps the sum at that size. For example, AT_MOST 500 with 10 + 10 padding gives
     * min(500, 520) = 500, while UNSPECIFIED 0 with 8 + 8 padding gives 16.
     */
    public final int measureDimension(int measureSpec, @NonNull Ratio ratio) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return width;
        } else {
            int ret = 0;
            switch (ratio) {
                case WIDTH:
                    ret = width + getPaddingStart() + getPaddingEnd();
                    break;
                case HEIGHT:
                    ret = width + getPaddingTop() + getPaddingBottom();
                    break;
            }
            if (mode == MeasureSpec.AT_MOST) {
                return Math.min(width, ret);
            } else {
                return ret;
            }
        }
    }

    //endregion

    //region 函数声明 -> Event

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // Start coordinates are cut to whole pixels, while end coordinates keep their
                // fractions.
                startX = (int) event.getX();
                startY = (int) event.getY();
                state = AreaSelectedState.STARTED;
                // Touch-down only notifies and does not invalidate, so nothing is redrawn until
                // the first move.
                notifyListener();
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                endX = event.getX();
                endY = event.getY();
                state = AreaSelectedState.SELECTING;
                updateSelection();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                endY = event.getY();
                // isLargeEnough measures the rectangle from the last MOVE, because updateSelection
                // for the UP point runs only afterwards. A tap with no move is always rejected.
                if (moved && isLargeEnough()) {
                    state = AreaSelectedState.COMPLETED;
                    updateSelection();
                    notifyListener();
                } else {
                    state = AreaSelectedState.INVALID;
                    // This call sets INVALID a second time and triggers the redraw that clears the
                    // frame.
                    invalidateSelection();
                    notifyListener();
                }
                break;
        }

        // Returning true claims the whole gesture, so the view keeps receiving MOVE and UP events
        // after DOWN.
        return true;
    }

    //endregion

    //region 函数声明 -> Initial

    /** 初始画笔 */
    public final void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(pathWidth);
        pathPaint.setColor(pathColor);

        textPaint = new TextPaint();
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.BLUE);
        textPaint.setAntiAlias(true);
    }

    //endregion

    //region 函数声明 -> Foo

    /** 规范化选框 */
    public final void updateSelection() {
        setSelectionRect(getRectF());
    }

    /** 检查最小值 */
    public final boolean isLargeEnough() {
        // minSize is compared in raw pixels and is not scaled by density. With minSize 30, a 20 ×
        // 50 drag fails on width.
        boolean a = selectionRect.right - selectionRect.left >= minSize;
        boolean b = selectionRect.bottom - selectionRect.top >= minSize;
        return a && b;
    }

    /** 消息通知 */
    public final void notifyListener() {
        // SELECTING has no callback, so listeners hear only start, completion and invalid, not
        // every move.
        if (null != listener) {
            switch (this.state) {
                case STARTED:
                    listener.onAreaStarted();
                    break;
                case COMPLETED:
                    listener.onAreaSelected(viewRect, selectionRect);
                    break;
                case INVALID:
                    listener.onAreaInvalid();
                    break;
            }
        }
    }

    /** 调试文字 */
    public final void drawLabel(@NonNull Canvas canvas) {
        String text = this.selectionRect.toShortString();
        float textLength = textPaint.measureText(text);
        // The text is centered horizontally on the selection, and positionY is its baseline.
        float positionX = this.selectionRect.centerX() - (textLength / 2);
        float positionY = this.selectionRect.centerY();
        canvas.drawText(text, positionX, positionY, textPaint);
    }

    /** 绘制选择中的选区 */
    public final void drawSelection(@NonNull Canvas canvas) {
        // Fill goes first so the border and brackets are painted on top of it.
        canvas.drawRect(this.selectionRect, this.fillPaint);
        canvas.drawRect(this.selectionRect, this.strokePaint);
        canvas.drawPath(this.innerPath, this.pathPaint);
    }

    /** 绘制已完成的选区 */
    public final void drawCompleted(@NonNull Canvas canvas) {
        // A completed selection drops the fill and border and shows only the outer brackets in the
        // stroke color around the inner brackets.
        canvas.drawPath(this.outerPath, this.strokePaint);
        canvas.drawPath(this.innerPath, this.pathPaint);
    }

    //endregion

    //region 函数声明 -> Utility

    /** 生成选区四角的折线框 */
    public final Path buildInsetPath(float insetSize) {
        // The path has eight open segments, two per corner, each running from a corner inward
        // along an edge by insetSize. For rect (100,100,300,200) with inset 6, startX=106 and
        // endX=294.
        Path path = new Path();
        float startX = selectionRect.left + insetSize;
        float startY = selectionRect.top + insetSize;
        float endX = Math.abs(selectionRect.right - insetSize);
        float endY = Math.abs(selectionRect.bottom - insetSize);
        // The clamping stops the segments from overshooting on small rectangles. For rect
        // (0,0,10,10) with inset 12, startX drops from 12 to 10, and endX=|10-12|=2 is raised to
        // 10, so the right-hand horizontal pieces have zero length.
        startX = startX > selectionRect.right ? selectionRect.right : startX;
        startY = startY > selectionRect.bottom ? selectionRect.bottom : startY;
        endX = endX < startX ? startX : endX;
        endY = endY < startY ? startY : endY;

        path.moveTo(selectionRect.left, selectionRect.top);
        path.lineTo(startX, selectionRect.top);
        path.moveTo(selectionRect.left, selectionRect.top);
        path.lineTo(selectionRect.left, startY);
        path.moveTo(selectionRect.right, selectionRect.top);
        path.lineTo(endX, selectionRect.top);
        path.moveTo(selectionRect.right, selectionRect.top);
        path.lineTo(selectionRect.right, startY);
        path.moveTo(selectionRect.left, selectionRect.bottom);
        path.lineTo(startX, selectionRect.bottom);
        path.moveTo(selectionRect.left, selectionRect.bottom);
        path.lineTo(selectionRect.left, endY);
        path.moveTo(selectionRect.right, selectionRect.bottom);
        path.lineTo(endX, selectionRect.bottom);
        path.moveTo(selectionRect.right, selectionRect.bottom);
        path.lineTo(selectionRect.right, endY);
        // Closing the last contour adds a line back to (right, bottom), which lies on top of the
        // segment just drawn.
        path.close();
        return path;
    }

    /**
     * Builds the rectangle from the start and end fields: it swaps each axis so left ≤ right and
     * top ≤ bottom, then clamps it inside the view by half the bracket line width.
     */
    private RectF getRectF() {
        float startX = this.startX;
        float startY = this.startY;
        float endX = this.endX;
        float endY = this.endY;
        if (startX > endX) {
            float m = startX;
            startX = endX;
            endX = m;
        }
        if (startY > endY) {
            float m = startY;
            startY = endY;
            endY = m;
        }

        // This local hides the strokeWidth field and is half of pathWidth, the width of the inner
        // bracket lines. With density 2, pathWidth is 4, so the margin is 2.
        float strokeWidth = pathWidth / 2;

        float minX = 0 + strokeWidth;
        float maxX = getWidth() - strokeWidth;
        float minY = 0 + strokeWidth;
        float maxY = getHeight() - strokeWidth;

        // Only the low side is raised and only the high side is lowered. In a 400-wide view, a
        // drag from 390 to -10 becomes left=2, right=390.
        startX = startX < minX ? minX : startX;
        startY = startY < minY ? minY : startY;
        endX = endX > maxX ? maxX : endX;
        endY = endY > maxY ? maxY : endY;

        return new RectF(startX, startY, endX, endY);
    }

    //endregion

    //region 变量声明 -> Foo

    /** 设置选区监听器 */
    public void setOnAreaSelectedListener(AreaSelectedListener listener) {
        // Only one listener is held, and setting a new one replaces the old one.
        this.listener = listener;
    }

    /** 当前控件状态 */
    public enum AreaSelectedState {
        STARTED,
        SELECTING,
        COMPLETED,
        INVALID;

        public static AreaSelectedState[] getAllStates() {
            // A new array is returned on each call, in declaration order, so callers may change it
            // freely.
            return new AreaSelectedState[]{
                    STARTED, SELECTING, COMPLETED, INVALID
            };
        }
    }

    /**
     * 选区完成事件监听器
     */
    public abstract static class AreaSelectedListener {
        /**
         * 选区开始
         */
        public void onAreaStarted() {
        }

        /**
         * 选区完成
         *
         * @param viewRect 全控件范围
         * @param selectionRect 有效选区范围
         */
        public abstract void onAreaSelected(RectF viewRect, RectF selectionRect);

        /**
         * 选区无效
         */
        public void onAreaInvalid() {
        }
    }

    /** 测量的方向 */
    public enum Ratio {
        WIDTH,
        HEIGHT;

        /**
         * A new array is returned on each call, holding both directions in declaration order.
         */
        public static Ratio[] getAllRatios() {
            return new Ratio[]{
                    WIDTH, HEIGHT
            };
        }
    }

    //endregion

}
