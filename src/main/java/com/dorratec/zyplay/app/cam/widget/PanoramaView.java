/*
 * Lets the user place at most two markers on a panorama strip, stores each as x and y ratios in
 * 0..1, and converts them to pixels for drawing and to angles for display. addPointAt clamps the
 * ratios and attaches a label popup to the point. When the second point lands, it sets a rectangle
 * between the two points and fades it in with ObjectAnimator. Deleting a point from its info popup
 * removes it, dismisses its label, fades the rectangle out, relabels the remaining point from "A"
 * and reports the remaining count to the listener. Y ratios grow upward, so pixel y is flipped
 * against the view height.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;

import popup.LabelPopup;
import popup.PointInfoPopup;

import java.util.ArrayList;

public class PanoramaView extends View {

    /**
     * Degrees spanned by the full width; a ratio maps to (ratio - 0.5) times this, so the default
     * 360 gives -180..180.
     */
    public double widthValue = 360D;
    /**
     * Degrees spanned by the full height; the default 60 maps ratios to -30..30.
     */
    public double heightValue = 60D;

    public static final int MAX_POINTS = 2;

    /**
     * List order decides each point's index and its letter label.
     */
    public ArrayList<PanoramaPoint> points = new ArrayList<>();
    public int pointRadius = DensityUtil.dp2px(4F);

    public int viewWidth;
    public int viewHeight;

    public Paint paint;
    public RectF rect = new RectF();
    /**
     * Opacity factor in 0..1 driven by the fade animators; at 0 onDraw skips the rectangle.
     */
    public float rectAlpha;
    public OnAddAndDeleteListener listener;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanoramaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PanoramaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void init() {
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(0xCCFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setAntiAlias(true);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Pixel corners depend on the view size, so the rectangle is rebuilt here once both points
        // exist.
        if (getPointNum() == MAX_POINTS) {
            rect.set(getPixelX(0), getPixelY(0), getPixelX(1), getPixelY(1));
        }
    }

    public int getAngleX(int index) {
        return toAngleX(points.get(index));
    }

    public int toAngleX(PanoramaPoint panoramaPoint) {
        // The cast truncates toward zero: ratio 0.75 gives 90 with the default width, and ratio
        // 0.1 gives -144.
        return (int) ((panoramaPoint.coordinate.first - 0.5) * widthValue);
    }

    public int getAngleY(int index) {
        return toAngleY(points.get(index));
    }

    public int toAngleY(PanoramaPoint panoramaPoint) {
        return (int) ((panoramaPoint.coordinate.second - 0.5) * heightValue);
    }

    public float getRatioX(int index) {
        return points.get(index).coordinate.first;
    }

    public float getRatioY(int index) {
        return points.get(index).coordinate.second;
    }

    public float getPixelX(int index) {
        return toPixelX(points.get(index));
    }

    public final float toPixelX(PanoramaPoint panoramaPoint) {
        return viewWidth * panoramaPoint.coordinate.first;
    }

    public float getPixelY(int index) {
        return toPixelY(points.get(index));
    }

    public final float toPixelY(PanoramaPoint panoramaPoint) {
        // A ratio of 0 sits at the bottom edge; with height 200, ratio 0.25 gives pixel y 150.
        return viewHeight * (1 - panoramaPoint.coordinate.second);
    }

    public void addPointAt(Float ratioX, Float ratioY) {

        if (getPointNum() >= MAX_POINTS) {
            return;
        }

        // Out-of-range ratios are pinned to the nearest edge rather than rejected.
        if (ratioX < 0) {
            ratioX = 0f;
        } else if (ratioX > 1) {
            ratioX = 1f;
        }
        if (ratioY < 0) {
            ratioY = 0f;
        } else if (ratioY > 1) {
            ratioY = 1f;
        }
        Pair<Float, Float> coordinate = new Pair<>(ratioX, ratioY);

        // The label comes from the count before adding, so the first point is "A" and the second
        // is "B".
        LabelPopup labelPopup = new LabelPopup(getContext(), pointLabel(getPointNum()));

        // The anonymous subclass routes label changes and dismissal to this point's own popup, so
        // deletePoint and refreshLabels never handle popups directly.
        PanoramaPoint panoramaPoint = new PanoramaPoint(coordinate) {
            @Override
            public void setLabel(String label) {
                labelPopup.setLabel(label);
            }

            @Override
            public void dismissPopup() {
                labelPopup.dismiss();
            }
        };
        labelPopup.onClickListener = v -> {
            int popWidth = DensityUtil.dp2px(90F);
            int popHeight = DensityUtil.dp2px(64F);
            // The index is looked up when the label is clicked, so the info popup shows the
            // current letter after earlier deletions. The vertical angle is passed before the
            // horizontal one.
            PointInfoPopup infoPopup = new PointInfoPopup(getContext(), pointLabel(getPointIndex(panoramaPoint)), toAngleY(panoramaPoint), toAngleX(panoramaPoint));
            // The info popup's callback deletes the point through deletePoint, so the listener and
            // the labels are updated as well.
            infoPopup.listener = clicked -> deletePoint(panoramaPoint);
            // The x offset centers the 90 dp popup on the point; the y offset subtracts viewHeight
            // and the popup height from the point's pixel row.
            infoPopup.showAsDropDown(PanoramaView.this, (int) toPixelX(panoramaPoint) - popWidth / 2, (int) toPixelY(panoramaPoint) - viewHeight - popHeight);
        };
        addPoint(panoramaPoint);
        if (getPointNum() == MAX_POINTS) {
            // Pixel corners are captured here and again on resize. The rect does not follow a
            // later point change.
            rect.set(getPixelX(0), getPixelY(0), getPixelX(1), getPixelY(1));
            fadeInRect();
        }
        invalidate();
        int labelWidth = DensityUtil.dp2px(24F);
        int labelHeight = DensityUtil.dp2px(22F);
        // The label uses the same placement as the info popup, with its own 24 by 22 dp size.
        labelPopup.showAsDropDown(this, (int) toPixelX(panoramaPoint) - labelWidth / 2, (int) toPixelY(panoramaPoint) - viewHeight - labelHeight);
        if (listener != null) {
            // The point was just appended, so size minus one is its index.
            listener.onAdd(points.size() - 1, panoramaPoint);
        }

    }

    public ArrayList<PanoramaPoint> getPoints() {
        return points;
    }

    public PanoramaPoint getPoint(int index) {
        return points.get(index);
    }

    public String pointLabel(int i) {
        // 65 is the character code of 'A', so index 0 gives "A" and index 1 gives "B".
        return (char) (65 + i) + "";
    }

    public final void fadeInRect() {
        // ObjectAnimator finds setRectAlpha and getRectAlpha by the property name "rectAlpha", so
        // renaming those methods stops the fade.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "rectAlpha", 0f, 1f);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    public float getRectAlpha() {
        return rectAlpha;
    }

    public final void fadeOutRect() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "rectAlpha", 1f, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    public void setRectAlpha(float rectAlpha) {
        this.rectAlpha = rectAlpha;
        // Each animator step calls this, and the invalidate repaints the rectangle at the new
        // opacity.
        invalidate();
    }

    public boolean addPoint(PanoramaPoint panoramaPoint) {
        // Enforces the two-point cap; returns false without adding.
        if (points.size() >= MAX_POINTS) {
            return false;
        }
        points.add(panoramaPoint);
        return true;
    }

    /**
     * Only the upper bound is checked, so callers must pass a non-negative index. Unlike
     * deletePoint, this leaves popups, labels, the rectangle and the listener untouched.
     */
    public boolean removePointAt(int i) {
        if (points.size() <= i) {
            return false;
        }
        points.remove(i);
        return true;
    }

    public final boolean removePointSilently(PanoramaPoint panoramaPoint) {
        // Removes the point without dismissing its popup, relabeling or notifying the listener.
        return points.remove(panoramaPoint);
    }

    public final void deletePoint(PanoramaPoint panoramaPoint) {
        if (points.remove(panoramaPoint)) {
            panoramaPoint.dismissPopup();
            invalidate();
            // Exactly one left means the count just dropped from two, which is when the rectangle
            // should fade away.
            if (points.size() == 1) {
                fadeOutRect();
            }
            // Relabeling after removal turns a surviving "B" into "A".
            refreshLabels();
            if (listener != null) {
                // Passes the count that remains, not the removed point's index.
                listener.onDelete(points.size(), panoramaPoint);
            }
        }
    }

    public void deletePointAt(int index) {
        // Out-of-range indexes, including negative ones, are ignored.
        if (index >= 0 && getPointNum() > index) {
            deletePoint(points.get(index));
        }

    }

    public final void refreshLabels() {
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setLabel(pointLabel(i));
        }
    }

    public int getPointNum() {
        return points.size();
    }

    public double getHeightValue() {
        return heightValue;
    }

    public void setHeightValue(double heightValue) {
        this.heightValue = heightValue;
    }

    public double getWidthValue() {
        return widthValue;
    }

    public void setWidthValue(double widthValue) {
        this.widthValue = widthValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (rect != null && rectAlpha > 0) {
            // At full rectAlpha the alpha byte is 153 of 255, about 60 percent; it is combined
            // with the RGB value by OR.
            int alpha = (int) (rectAlpha * 153.0);
            paint.setColor((alpha << 24) | 0x38b6ff);

            canvas.drawRect(rect, paint);
        }
        for (int i = 0; i < points.size(); i++) {
            // Highlighted points fill in yellow and the others in blue; the flag is only read
            // here.
            if (points.get(i).highlighted) {
                paint.setColor(0xFFF7C528);
            } else {
                paint.setColor(0xFF38B6FF);
            }
            int radius = pointRadius;
            canvas.drawCircle(getPixelX(i), getPixelY(i), radius, paint);
            paint.setColor(Color.WHITE);
            // A white outline at the same radius, with the paint's stroke width of 3, rings each
            // dot.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getPixelX(i), getPixelY(i), radius, paint);
            // The style is reset so that the next fill, and the rectangle on the next frame, draw
            // filled.
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public OnAddAndDeleteListener getOnAddAndDeleteListener() {
        return listener;
    }

    public void setOnAddAndDeleteListener(OnAddAndDeleteListener listener) {
        this.listener = listener;
    }

    public void setPoints(ArrayList<PanoramaPoint> points) {
        // Replacing the list does not rebuild the rectangle, labels or popups.
        this.points = points;
    }

    /**
     * A non-static inner class, so each point belongs to an enclosing PanoramaView instance.
     */
    public abstract class PanoramaPoint {

        public PanoramaPoint(Pair<Float, Float> coordinate) {
            this.coordinate = coordinate;
        }

        public boolean highlighted = false;
        public Pair<Float, Float> coordinate;

        public abstract void setLabel(String label);

        public abstract void dismissPopup();
    }

    public interface OnAddAndDeleteListener {
        /**
         * 添加时返回添加的pointIndex
         *
         * @param index 添加的pointIndex
         */
        void onAdd(int index, PanoramaPoint addedPoint);

        /**
         * 删除时会返回当前剩余点数
         *
         * @param leftPointCount 当前剩下的点数量
         */
        void onDelete(int leftPointCount, PanoramaPoint deletedPoint);
    }

    /**
     * Returns -1 when the point is no longer in the list.
     */
    public final int getPointIndex(PanoramaPoint panoramaPoint) {
        return points.indexOf(panoramaPoint);
    }

}
