/*
 * Draws a circular tilt dial whose cursor follows the device's rotation-vector sensor, and
 * forwards each reading to an optional listener. Lifecycle callbacks manage the sensor: onStart
 * obtains it, onResume and onPause register and unregister, and onDestroy drops the references.
 * Registration also needs the tracking flag, which startTracking and stopTracking switch, so
 * nothing is delivered until both the sensor is obtained and tracking is on. Each event becomes an
 * angle array. Two of its elements are mapped from -90..90 degrees onto 0..1 and then onto pixels
 * inside the dial, with a central dead zone that snaps the cursor to the centre and turns the ring
 * red. Pixel geometry is computed in onSizeChanged and reused by every cursor update.
 */
package com.dorratec.zyplay.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorratec.common.util.DensityUtil;

import app.sensor.control.SensorOrientation;

import app.muxer.GeometryUtils;
import app.util.Logger;

public class SensorView extends View implements DefaultLifecycleObserver, SensorEventListener {

    public static final int    COLOR_WHITE         = 0xFFFFFFFF;
    public static final int    COLOR_RED           = 0xFFFF0000;
    public static final int    DEFAULT_STROKE_WIDTH = 2;
    public static final float  CENTER_X             = 0.5f;
    public static final float  CENTER_Y             = 0.5f;
    public static final int    DEFAULT_CURSOR_RADIUS = 5;
    /**
     * Half-width of the dead zone in normalized units: 0.15 makes any value strictly between 0.35
     * and 0.65 snap to the centre.
     */
    public static final float  DEFAULT_FORBIDDEN_AREA = 0.15f;

    public Paint  paint;
    public int    dialColor;
    public Point  centerPoint = new Point();
    public int    outerRadius;
    /**
     * Starts in dp and is converted to pixels once, in computeLayout; strokeWidth follows the same
     * rule.
     */
    public int    cursorRadius = DEFAULT_CURSOR_RADIUS;
    public int    innerRadius;
    public Point  cursorPoint = new Point();
    public int    strokeWidth = DEFAULT_STROKE_WIDTH;
    public float  forbiddenArea = DEFAULT_FORBIDDEN_AREA;
    /**
     * Cursor position per axis in 0..1, where 0.5 is the dial centre.
     */
    public PointF normalizedPoint = new PointF();
    /**
     * Guards the one-time dp-to-pixel conversion, so repeated size changes don't scale the radii
     * again.
     */
    private boolean pixelsConverted = false;

    //传感器相关
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Gates both registerListener and unregisterListener, so it must be true for either call to
     * act.
     */
    public boolean tracking = false;
    public OnSensorListener listener;

    public interface OnSensorListener {
        void onSensorData(float[] data);
    }

    public void setOnSensorListener(OnSensorListener l) {
        listener = l;
    }

    public SensorView(Context context) {
        this(context, null);
    }

    public SensorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SensorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SensorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        initPaint();
        setNormalizedPoint(CENTER_X, CENTER_Y);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayout(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDial(canvas);
    }

    public final void drawDial(Canvas canvas) {
        // The one Paint is shared by all three circles, so colour, style and width are set again
        // before each.
        paint.setColor(dialColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerPoint.x, centerPoint.y, outerRadius, paint);
        // The filled red disc shows the dead zone; its radius comes from forbiddenArea in
        // computeLayout.
        paint.setColor(COLOR_RED);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerPoint.x, centerPoint.y, innerRadius, paint);
        // The cursor is drawn last so it stays on top of the red disc.
        paint.setColor(COLOR_WHITE);
        canvas.drawCircle(cursorPoint.x, cursorPoint.y, cursorRadius, paint);
    }

    public final void initPaint() {
        paint = new Paint();
        // This starting colour is overwritten in drawDial before anything is drawn.
        paint.setColor(0xCCFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    public final void initSensor(){
        // Only the first call looks the sensor up; releaseSensor nulls the manager, so the next
        // onStart obtains it again.
        if(sensorManager==null){
            sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                SensorOrientation.reset();
            }
        }
    }

    public final void registerListener() {
        if (sensor != null && sensorManager != null && tracking) {
            // The last argument is a sampling period in microseconds: 200000 asks for about five
            // events per second.
            sensorManager.registerListener(this, sensor, 200000);
        }
    }

    public final void unregisterListener() {
        if (sensor != null && sensorManager != null && tracking) {
            sensorManager.unregisterListener(this);
        }
    }

    public final void releaseSensor(){
        // In normal lifecycle order, onPause has already unregistered the listener before
        // onDestroy calls this.
        sensorManager = null;
        sensor = null;
    }

    public final void requestRedraw() {
        invalidate();
    }

    public final void computeLayout(int width, int height) {
        if (!pixelsConverted) {
            cursorRadius = DensityUtil.toPixels(cursorRadius);
            strokeWidth = DensityUtil.toPixels(strokeWidth);
            pixelsConverted = true;
        }
        // Worked example: a 400x300 view with a 4 px stroke gives centre (200,150), defaultSize
        // 150 and outerRadius 146.
        centerPoint.set(width / 2, height / 2);
        int defaultSize = Math.min(width, height) / 2;
        outerRadius = defaultSize - strokeWidth;
        // A normalized offset d from 0.5 maps to d*2*outerRadius pixels, so the dead-zone edge
        // lies forbiddenArea*2*outerRadius from the centre; with the numbers above the disc radius
        // is (int)(43.8 - 4) = 39.
        innerRadius = (int) (forbiddenArea * 2 * outerRadius - strokeWidth);
        updateCursorPosition();
    }

    public final void updateCursorPosition() {
        // The bounds are strict, so exactly 0.35 or 0.65 still maps through the formula below
        // rather than snapping.
        if (normalizedPoint.x > 0.5 - forbiddenArea && normalizedPoint.x < forbiddenArea + 0.5) {
            // Only x is decided here; the old y is kept until the y branch below replaces it.
            cursorPoint.set(centerPoint.x, cursorPoint.y);
        } else {
            // Maps 0..1 onto 0..2*outerRadius pixels, measured from the dial's left edge.
            cursorPoint.set((int) (centerPoint.x - outerRadius + normalizedPoint.x * outerRadius * 2), cursorPoint.y);
        }

        if (normalizedPoint.y > 0.5 - forbiddenArea && normalizedPoint.y < forbiddenArea + 0.5) {
            cursorPoint.set(cursorPoint.x, centerPoint.y);
        } else {
            cursorPoint.set(cursorPoint.x, (int) (centerPoint.y - outerRadius + normalizedPoint.y * outerRadius * 2));
        }

        // The ring turns red only when both axes have snapped to the centre; this is decided
        // before the clamp below.
        dialColor = (cursorPoint.x == centerPoint.x && cursorPoint.y == centerPoint.y) ? COLOR_RED : COLOR_WHITE;

        // The square 0..1 mapping can reach the corners, for example x = y = 1 lies outerRadius*√2
        // from the centre, so points beyond outerRadius - cursorRadius are replaced by
        // GeometryUtils.clampPoint with that limit.
        final int distanceFromCenter = GeometryUtils.distance(new PointF(centerPoint), new PointF(cursorPoint));
        if (distanceFromCenter > outerRadius - cursorRadius) {
            cursorPoint = GeometryUtils.clampPoint(centerPoint, cursorPoint, outerRadius - cursorRadius);
        }
    }

    public void setNormalizedPoint(float x, float y) {
        this.normalizedPoint.x = x;
        this.normalizedPoint.y = y;
        Logger.debug(getClass().getSimpleName(), normalizedPoint.toString());
    }

    public void setForbiddenArea(float forbiddenArea) {
        this.forbiddenArea = forbiddenArea;
    }

    public float getForbiddenArea() {
        return forbiddenArea;
    }

    public float getForbiddenAreaDegree() {
        // Returns the dead-zone half-width in degrees: normalizeDegree spreads 180 degrees over
        // 0..1, so 0.15 gives 27, matching tilts between -27 and 27.
        return forbiddenArea * 2 * 90;
    }

    public void updateTilt(float x, float y) {
        // The two angles become the horizontal and vertical cursor positions; the cursor is
        // recomputed and redrawn right away.
        setNormalizedPoint(normalizeDegree(x), normalizeDegree(y));
        updateCursorPosition();
        requestRedraw();
    }

    public void startTracking() {
        // A repeated start is ignored, so the listener is never registered twice.
        if (tracking) {
            return;
        }
        tracking = true;
        SensorOrientation.reset();
        // tracking is set first because registerListener checks it.
        registerListener();
    }

    public void stopTracking() {
        if (!tracking) {
            return;
        }
        // Unregistering must precede clearing the flag, because unregisterListener does nothing
        // while tracking is false.
        unregisterListener();
        tracking = false;
    }

    public final float normalizeDegree(float x) {
        // Angles outside ±90 are clamped; inside, -45 maps to 0.25, 0 to 0.5 and 90 to 1.
        if (x < -90) {
            return 0;
        }
        if (x > 90) {
            return 1;
        }
        return (x / 90 + 1) * 0.5f;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        initSensor();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        registerListener();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        unregisterListener();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        releaseSensor();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] data = SensorOrientation.getQuaternionEuler(event);
        // Elements 1 and 2 drive the dial's x and y; the listener still receives the whole array.
        updateTilt(data[1], data[2]);
        if (listener != null) {
            listener.onSensorData(data);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
