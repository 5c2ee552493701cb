/*
 * Shows a 14-by-5 grid standing for a panorama, a cursor dot and up to two chosen points, A and B,
 * and shades the region they select. Points keep normalised coordinates: x runs from 0 at the left
 * to 1 at the right, and y from 0 at the bottom to 1 at the top. They are turned into pixels on
 * each draw using the size recorded in onSizeChanged, and into degrees using widthValue and
 * heightValue. addClampedPoint and deletePoint change the list, redraw and notify the
 * OnPointChangeListener, while addPoint, removePoint, removeIndex, clearPoints and setPoints do
 * neither. Lifting a finger on a point icon opens a popup with its label and angles, whose click
 * deletes that point.
 */
package com.dorratec.zyplay.app.blackcard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import app.camera.popup.CameraPointPopup;

import java.util.ArrayList;

public class BlackCardPanoramaView extends View {
    /**
     * Limit enforced by addPoint and addClampedPoint; onDraw shades a selection only when exactly
     * this many points exist.
     */
    public static final int MAX_POINTS = 2;
    public int viewWidth;
    public int viewHeight;
    /**
     * Pixel size of one grid cell, from integer division in onSizeChanged.
     */
    public int columnWidth;
    public int rowHeight;

    /**
     * Horizontal span in degrees mapped onto x 0..1; pointXDegree centres it so x 0.5 is 0
     * degrees.
     */
    public double widthValue = 360.0;//初始化水平经度为360度

    /**
     * pointYDegree maps y 0..1 onto -heightValue/2 .. +heightValue/2.
     */
    public double heightValue = 60.0;//初始化垂直纬度为60度
    //选区绘制方式 0：两点之间的矩形，其他：从两点分别延伸到左右边缘
    public int photoDirection = 0;
    public Paint pointPaint;
    public Paint gridPaint;
    public Paint shadePaint;
    public int iconWidth;
    public int iconHeight;
    public Bitmap iconA;
    public Bitmap iconB;
    /**
     * Index 0 is labelled and drawn as A, index 1 as B; addPoint keeps the left-most point first
     * when the second one is added.
     */
    public ArrayList<PanoramaPoint> points = new ArrayList<>();

    /**
     * Starts at (0, 0), which draws at the bottom-left corner; moved only by setCursorPosition.
     */
    public PanoramaPoint cursorPoint;
    /**
     * These rectangles are reused on every draw rather than allocated in onDraw.
     */
    public RectF selectionRect = new RectF();
    public RectF leftShade = new RectF();
    public RectF rightShade = new RectF();

    public OnPointChangeListener onAddAndDeleteListener;
    /**
     * Set by onDraw in the two-sided mode: true when point 0 lies right of point 1.
     */
    public boolean reversed;

    public final void initViews() {
        initPaints();
        loadBitmaps();
    }

    public final void loadBitmaps() {
        iconA = BitmapFactory.decodeResource(getResources(), R.drawable.h_panorama_a);
        iconB = BitmapFactory.decodeResource(getResources(), R.drawable.h_panorama_b);
        // iconB is positioned and hit-tested with iconA's size.
        iconHeight = iconA.getHeight();
        iconWidth = iconA.getWidth();
    }

    public final void initPaints() {
        this.pointPaint = new Paint();
        this.pointPaint.setColor(-1);
        this.pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setStrokeWidth(3.0F);
        this.pointPaint.setAntiAlias(true);
        this.gridPaint = new Paint();
        this.gridPaint.setStrokeWidth(1.0F);
        this.gridPaint.setStyle(Paint.Style.FILL);
        this.gridPaint.setColor(419430399);
        this.gridPaint.setAntiAlias(true);

        // onDraw overwrites this paint's colour and style on every draw; the dash pattern of 20 px
        // on and 10 px off stays and shows on the outline strokes.
        this.shadePaint = new Paint();
        this.shadePaint.setColor(872415231);
        this.shadePaint.setStyle(Paint.Style.STROKE);
        this.shadePaint.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        this.shadePaint.setAntiAlias(true);
        this.shadePaint.setPathEffect(new DashPathEffect(new float[]{20.0F, 10.0F}, 0.0F));

    }

    public BlackCardPanoramaView(Context context) {
        this(context, null);
    }

    public BlackCardPanoramaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public BlackCardPanoramaView(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BlackCardPanoramaView(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // cursorPoint has to exist before the first draw, since onDraw draws it unconditionally.
        this.cursorPoint = new PanoramaPoint(new Pair<>(0f, 0f));
        initViews();
    }

    /**
     * Returns false once MAX_POINTS are held. With one point present, the new one goes before it
     * if its x is smaller, otherwise after, so index 0 stays left-most and an equal x goes second.
     * Neither redraws nor notifies.
     */
    public boolean addPoint(PanoramaPoint point) {
        if(points.size() >= MAX_POINTS){
            return false;
        }
        if(points.size() == 1){//第二个点的位置通过左右排序
            if(point.coordinate.first < points.get(0).coordinate.first){//第二个点在第一个点左边，排在第一位
                points.add(0, point);
            } else {
                points.add(point);
            }
        } else {
            points.add(point);
        }
        return true;
    }

    /**
     * Matches by identity, since PanoramaPoint does not override equals; no redraw or
     * notification.
     */
    public final boolean removePoint(PanoramaPoint point) {
        return points.remove(point);
    }


    public void setCursorPosition(float x, float y) {

        // Takes normalised coordinates; postInvalidate allows calls from a non-UI thread.
        this.cursorPoint.coordinate = new Pair<>(x, y);
        this.postInvalidate();

    }

    /**
     * No redraw or notification; reset redraws after calling it.
     */
    public final void clearPoints() {
        this.points.clear();
    }


    /**
     * Returns false when index is at or past the end; like removePoint it neither redraws nor
     * notifies.
     */
    public boolean removeIndex(int index) {
        if (this.points.size() <= index) {
            return false;
        }
        this.points.remove(index);
        return true;
    }

    /**
     * Ignores out-of-range indexes, then removes and notifies through deletePoint.
     */
    public void deletePointAt(int index) {
        if (index < 0 || getPointNum() <= index) {
            return;
        }
        PanoramaPoint point = this.points.get(index);
        this.deletePoint(point);
    }

    /**
     * Notifies only when the point was really in the list. The first argument is the number of
     * points left after removal, not the removed point's former index, so deleting A from [A, B]
     * reports 1.
     */
    public final void deletePoint(PanoramaPoint point) {
        if (points.remove(point)){
            //抛出删除点消息
            if (this.onAddAndDeleteListener != null) {
                this.onAddAndDeleteListener.onPointRemoved(this.points.size(), point);
            }
            this.invalidate();

        }

    }

    /**
     * 解除Listener监听绑定，完全销毁Listener
     */
    public void clearListener() {
        onAddAndDeleteListener = null;
    }

    /**
     * Does nothing when the list is full. Each coordinate is clamped into 0..1, so (1.3, -0.2)
     * becomes (1, 0). Inputs must not be null, as they are unboxed in the comparisons. The
     * listener gets the index the point ended up at after addPoint's ordering.
     */
    public void addClampedPoint(Float xInput, Float yInput) {
        if (this.getPointNum() < MAX_POINTS) {

            if (xInput < 0) {
                xInput = 0f;
            } else if (xInput > 1) {
                xInput = 1f;
            }

            if (yInput < 0) {
                yInput = 0f;
            } else if (yInput > 1) {
                yInput = 1f;
            }

            Pair coordinate = new Pair<>(xInput, yInput);
            PanoramaPoint clampedPoint = new PanoramaPoint(coordinate);
            this.addPoint(clampedPoint);
            this.invalidate();

            //添加成功，对外抛出消息
            if (this.onAddAndDeleteListener != null) {
                this.onAddAndDeleteListener.onPointAdded(this.indexOfPoint(clampedPoint), clampedPoint);
            }
        }
    }

    /**
     * Clears without notifying the listener.
     */
    public void reset() {
        clearPoints();
        invalidate();
        photoDirection = 0;
    }

    /**
     * 绘制分隔线
     *
     * @param canvas
     */
    public final void drawGrid(Canvas canvas) {
        //画横向背景线
        for (int i = 1; i < 5; i++) {
            // Only interior lines: 4 horizontal and 13 vertical, none on the borders. With width
            // 1000, columnWidth is 71, so the last column is 77 px wide because of integer
            // division.
            canvas.drawLine(0, rowHeight * i, viewWidth, rowHeight * i, this.gridPaint);
        }
        //画竖向背景线
        for (int i = 1; i < 14; i++) {
            canvas.drawLine(columnWidth * i, 0, columnWidth * i, viewHeight, this.gridPaint);
        }

    }

    public PanoramaPoint getPoint(int index) {
        return this.points.get(index);
    }

    public double getHeightValue() {
        return heightValue;
    }


    public OnPointChangeListener getOnAddAndDeleteListener() {
        return onAddAndDeleteListener;
    }

    public int getPointNum() {
        return this.points.size();
    }

    public ArrayList<PanoramaPoint> getPoints() {
        return points;
    }

    public double getWidthValue() {
        return widthValue;
    }

    public final int indexOfPoint(PanoramaPoint point) {
        return this.points.indexOf(point);
    }

    /**
     * 65 is 'A' in ASCII, so index 0 gives A and 1 gives B.
     */
    public String getLabel(int index) {
        return "" + (char) (index + 65);
    }

    public float getPointScreenX(int index) {
        return pointScreenX(points.get(index));
    }

    /**
     * Normalised x scaled by the view width: 0.3 in a 1000 px view is 300.
     */
    public final float pointScreenX(PanoramaPoint pt) {
        return pt.coordinate.first * this.viewWidth;
    }

    public float getPointScreenY(int index) {
        return pointScreenY(this.points.get(index));
    }

    /**
     * y is flipped so normalised 0 is the bottom edge; y 0.25 in a 400 px high view is drawn at
     * 300.
     */
    public final float pointScreenY(PanoramaPoint pt) {
        return (1f - pt.coordinate.second) * this.viewHeight;
    }

    public int getPointYDegree(int index) {
        return pointYDegree(this.points.get(index));
    }

    /**
     * Centres y on 0.5, scales by heightValue and truncates toward zero: with 60 degrees, y 0.9
     * gives 24 and y 0.1 gives -24.
     */
    public int pointYDegree(PanoramaPoint pt) {
        return (int) ((pt.coordinate.second - 0.5) * this.heightValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.drawGrid(canvas);
        // The cursor is a 10 px circle drawn before the selection and icons, so both can cover it.
        canvas.drawCircle(this.pointScreenX(this.cursorPoint), this.pointScreenY(this.cursorPoint), 10.0f, this.pointPaint);
        // Mode 0 shades the rectangle between the two points, first filled and then outlined with
        // the dashed stroke over the same rectangle.
        if (this.getPointNum() == MAX_POINTS) {
            if (photoDirection == 0) {
                shadePaint.setColor(872415231);
                shadePaint.setStyle(Paint.Style.FILL);
                selectionRect.set(this.getPointScreenX(0), this.getPointScreenY(0), this.getPointScreenX(1), this.getPointScreenY(1));
                canvas.drawRect(selectionRect, this.shadePaint);

                shadePaint.setColor(-1711276033);
                shadePaint.setStyle(Paint.Style.STROKE);
                selectionRect.set(this.getPointScreenX(0), this.getPointScreenY(0), this.getPointScreenX(1), this.getPointScreenY(1));
                canvas.drawRect(selectionRect, this.shadePaint);
            } else {
                // Other modes shade from each point outwards to the nearer side edge, each shade
                // spanning vertically between the two points' y values. Points at x 300 and 700 in
                // a 1000 px view shade 0..300 and 700..1000, leaving the middle clear.
                if (this.getPointScreenX(0) > this.getPointScreenX(1)) {
                    reversed = true;
                    rightShade.set(this.getPointScreenX(0), this.getPointScreenY(0), viewWidth, this.getPointScreenY(1));
                    leftShade.set(this.getPointScreenX(1), this.getPointScreenY(1), 0, this.getPointScreenY(0));

                } else {
                    reversed = false;
                    rightShade.set(this.getPointScreenX(1), this.getPointScreenY(1), viewWidth, this.getPointScreenY(0));
                    leftShade.set(this.getPointScreenX(0), this.getPointScreenY(0), 0, this.getPointScreenY(1));
                }

                shadePaint.setColor(872415231);
                shadePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rightShade, this.shadePaint);
                canvas.drawRect(leftShade, this.shadePaint);

                shadePaint.setColor(-1711276033);
                shadePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rightShade, this.shadePaint);
                canvas.drawRect(leftShade, this.shadePaint);

            }

        }

        // Icons are drawn last so they sit above the shading, centred on each point; index 0 uses
        // iconA and any later one iconB.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                canvas.drawBitmap(iconA,
                        this.getPointScreenX(i) - (iconWidth >> 1),
                        this.getPointScreenY(i) - (iconHeight >> 1),
                        this.pointPaint);

            } else {
                canvas.drawBitmap(iconB,
                        this.getPointScreenX(i) - (iconWidth >> 1),
                        this.getPointScreenY(i) - (iconHeight >> 1),
                        this.pointPaint);

            }
        }
    }

    /**
     * Returns true when point 0 lies right of point 1, the same test that sets reversed; needs two
     * points.
     */
    public boolean isFirstLeftOfSecond() {
        return this.getPointScreenX(0) > this.getPointScreenX(1);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Grid cell sizes follow each size change.
        columnWidth = w / 14;//将View的宽度分为14等分
        rowHeight = h / 5;//将View的高度分为5等分
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every action so the gesture's UP is delivered; only UP acts, opening the menu
        // for a hit point.
        int action = event.getAction();//获取当前的手势动作事件
        if (action == MotionEvent.ACTION_UP) {
            int pointIndex = findPointAt(event.getX(), event.getY());
            if (pointIndex != -1) {
                //手指抬起时命中已有的点，弹出该点的菜单
                showPointMenu(pointIndex);
            }
        }
        return true;
    }

    /**
     * The hit box is the icon-sized rectangle centred on each point; with overlapping icons the
     * lower index wins. Returns -1 when nothing is hit.
     */
    public final int findPointAt(float x, float y) {
        for (int i = 0; i < points.size(); i++) {
            if (Math.abs(x - getPointScreenX(i)) < iconWidth / 2 &&
                    Math.abs(y - getPointScreenY(i)) < iconHeight / 2) {
                return i;
            }
        }
        return -1;
    }

    public int getPointXDegree(int index) {
        return pointXDegree(this.points.get(index));
    }

    public int pointXDegree(PanoramaPoint pt) {
        // x 0.5 maps to 0 degrees; with 360, x 0.25 gives -90 and x 1 gives 180, truncated toward
        // zero.
        return (int) ((pt.coordinate.first - 0.5) * this.widthValue);
    }

    public float getPointNormX(int index) {
        return this.points.get(index).coordinate.first;
    }

    public float getPointNormY(int index) {
        return this.points.get(index).coordinate.second;
    }

    public void setHeightValue(double heightValue) {
        this.heightValue = heightValue;
    }

    /**
     * 外部调用，设置点位添加或删除的监听器
     *
     * @param onAddAndDeleteListener
     */
    public void setOnAddAndDeleteListener(OnPointChangeListener onAddAndDeleteListener) {
        this.onAddAndDeleteListener = onAddAndDeleteListener;
    }

    public void setPhotoDirection(int photoDirection) {
        this.photoDirection = photoDirection;
        this.invalidate();
    }

    /**
     * Replaces the list reference unchanged: no ordering, size check or redraw, and later changes
     * by the caller show up here.
     */
    public void setPoints(ArrayList<PanoramaPoint> points) {
        this.points = points;
    }

    public void setWidthValue(double widthValue) {
        this.widthValue = widthValue;
    }

    /**
     * 显示选中点菜单
     *
     * @param position
     */
    public final void showPointMenu(int position) {
        // The delete lambda captures the point object rather than its index, so it still removes
        // the right point if the list changes while the popup is open.
        PanoramaPoint mCurrentSelectedPoint = points.get(position);
        DensityUtil.dpToPx(90.0F);
        int marginTop = DensityUtil.dpToPx(56.0F);
        CameraPointPopup popup = new CameraPointPopup(getContext(),
                getLabel(indexOfPoint(mCurrentSelectedPoint)),
                pointYDegree(mCurrentSelectedPoint),
                pointXDegree(mCurrentSelectedPoint));
        popup.clickListener = it -> deletePoint(mCurrentSelectedPoint);
        // The x offset puts the popup 15 dp left of the point. The y offset subtracts viewHeight
        // from the point's y, then lifts it by 56 dp and half an icon height.
        popup.showAsDropDown(this,
                (int) pointScreenX(mCurrentSelectedPoint) - DensityUtil.dpToPx(15.0F),
                (int) pointScreenY(mCurrentSelectedPoint) - viewHeight - marginTop - iconHeight / 2);
    }

    /**
     * 全景取景点，坐标为归一化的 (x, y)
     */
    public class PanoramaPoint {
        /**
         * Normalised x and y, replaced as a whole rather than mutated.
         */
        public Pair<Float, Float> coordinate;

        public PanoramaPoint(Pair<Float, Float> coordinate) {
            this.coordinate = coordinate;
        }
    }

    /**
     * 提供给外部实现的删除和添加的点的监听器,可以接受到添加和删除点的消息通知
     */
    public interface OnPointChangeListener {
        /**
         * onPointAdded gets the point's index after ordering; onPointRemoved gets the count of
         * points left.
         */
        void onPointAdded(int index, PanoramaPoint addPoint);

        void onPointRemoved(int index, PanoramaPoint removePoint);
    }
}
