/*
 * Draws a draggable circular arc with a bitmap thumb and reports the thumb's position as a
 * fraction of the arc. Styled attributes are read once in the constructor to size the paints and
 * pick the thumb image. Each layout pass then derives the circle's centre, bounds, path and
 * sweep-gradient shaders from the measured width, and puts the thumb back at the arc's middle. A
 * press near the circle starts a repeating timer that reports progress while the view is shown,
 * and drags move currentAngle and report it at once. Lifting or cancelling recentres the thumb and
 * stops the timer. A ProgressListener must be set before the arc is touched, because both
 * reporting paths call it directly.
 */
package com.dorratec.zyplay.app.blackcard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

/**
 * 弧形进度条 - 自定义View
 */
public class ArcProgress extends View {

    /**
     * Default period handed to TimerHelper; each instance copies it into tickPeriod at
     * construction, so changing it affects only views created afterwards.
     */
    public static int defaultTickPeriod = 40;

    /**
     * Horizontal gap in pixels between the view edge and the circle; updateLayout subtracts it
     * from half the width to get arcRadius and shifts the bounds right by it.
     */
    public int inset = 0;
    public int measuredWidth;
    public Point center;
    public RectF arcBounds;
    public Paint progressPaint;
    public Paint trackPaint;
    public Paint thumbPaint;
    public Paint shadowPaint;
    public Bitmap thumbBitmap;
    /**
     * Angles in degrees in canvas convention: 0 at three o'clock, increasing clockwise because y
     * grows downward. With the attribute defaults 210 and 120 the arc runs from 210 to 330 through
     * the top at 270; currentAngle is where the thumb sits.
     */
    public float startAngle, sweepAngle, currentAngle;
    /**
     * Larger of half the thumb height and half the track stroke; used as top padding for the
     * circle and twice in the measured height so the thumb is not clipped.
     */
    public int radius;

    /**
     * the strock width of the track of the seekbar
     */
    public int trackStrokeWidth;
    /**
     * the strock width of the progress of the seekbar
     */
    public int progressStrokeWidth;
    /**
     * the stroke width of the thumb and shadow paints
     */
    public int shadowStrokeWidth;
    /**
     * Half the thumb bitmap's size, set in updateLayout and used to centre the bitmap on the
     * circle.
     */
    public int thumbHalfHeight;
    public int thumbHalfWidth;
    /**
     * Holds only the arc segment from startAngle over sweepAngle; rebuilt on every layout.
     */
    public Path arcPath;
    /**
     * Radius of the circle the arc lies on: half the measured width minus inset.
     */
    public int arcRadius;

    /**
     * Handle of the timer started on ACTION_DOWN; each start replaces it and stopTimer cancels the
     * one stored here.
     */
    public TimerHelper.TimerTask2 subscription;
    public int tickPeriod = defaultTickPeriod;
    /**
     * Reused for every thumb draw and reset first, so no transform carries over between frames.
     */
    public Matrix bitmapMatrix = new Matrix();
    public ProgressListener progressListener;
    public boolean isActive = true;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArcProgress(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Falls back to the bundled customArcProgressStyle as the default style resource.
        this(context, attrs, defStyleAttr, R.style.customArcProgressStyle);
    }

    /**
     * The four-argument View constructor needs API 21, hence the annotation on each constructor
     * that reaches it. Attributes must be read before initPaints, because the paints take their
     * stroke widths from them.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * 绘制
     */
    public final void drawPaths(Canvas canvas) {
        // The same arc path is stroked three times in order (wide track, narrower progress stroke,
        // thin thumbPaint stroke), each later stroke landing on top.
        canvas.drawPath(arcPath, trackPaint);
        canvas.drawPath(arcPath, progressPaint);
        canvas.drawPath(arcPath, thumbPaint);
    }

    /**
     * draw the progress of the arc
     */
    public final void drawProgressArc(Canvas canvas) {
        // Sweeps from the top of the circle (270) to the thumb. The sweep is negative when the
        // thumb is left of the top, so that arc is drawn counter-clockwise: currentAngle 300 gives
        // +30, 240 gives -30, and the middle position 270 draws nothing.
        canvas.drawArc(arcBounds, 270, currentAngle - 270, false, shadowPaint);
    }

    /**
     * draw the thumb
     */
    public final void drawThumb(Canvas canvas) {
        bitmapMatrix.reset();
        // The bitmap is first placed so its centre sits on the circle at angle 0, right of the
        // centre, then rotated about the centre by currentAngle, which moves both position and
        // orientation; at 270 the thumb ends up straight above the centre at distance arcRadius.
        bitmapMatrix.postTranslate(center.x + arcRadius - thumbHalfWidth,
                center.y - thumbHalfHeight);
        bitmapMatrix.postRotate(currentAngle, center.x, center.y);
        canvas.drawBitmap(thumbBitmap, bitmapMatrix, thumbPaint);
    }

    /**
     * atan2 yields -180..180, so negative results are shifted into [0, 360). A point straight
     * above the centre gives -90, returned as 270.
     */
    public final float angleAt(float x, float y) {
        float angle = (float) (Math.atan2(y - center.y, x - center.x) * 180d / Math.PI);
        if (angle < 0) {
            angle += 360f;
        }
        return angle;
    }

    /**
     * Euclidean distance in pixels from the circle's centre.
     */
    public final float distanceFromCenter(float x, float y) {
        return (float) Math.sqrt((x - center.x) * (x - center.x) +
                (y - center.y) * (y - center.y));
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        // Values are fetched by index into R.styleable.ArcProgress, falling back to the view's
        // style and then to the defaults here; every read has to happen before recycle below.
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr,
                        defStyleRes);
        //get the drawable of the thumb
        Drawable drawable = a.getDrawable(7);
        startAngle = a.getInteger(5, 210);
        sweepAngle = a.getInteger(6, 120);
        /* scale the DIP to PX */
        trackStrokeWidth =
                a.getDimensionPixelSize(4, DensityUtil.dpToPx(6));
        /* scale the DIP to PX */
        progressStrokeWidth =
                a.getDimensionPixelSize(3, DensityUtil.dpToPx(4));
        /* scale the DIP to PX */
        shadowStrokeWidth =
                a.getDimensionPixelSize(0, DensityUtil.dpToPx(1));
        a.recycle(); //start recycling the TypedArray
        if (drawable == null) { //no drawable on xml file
            //default drawable
            thumbBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.h_focal_length_ball);
        } else {
            thumbBitmap = BitmapUtil.toBitmap(drawable);
        }
        //get the radius
        radius = (thumbBitmap.getHeight() / 2) > (this.trackStrokeWidth / 2) ?
                (thumbBitmap.getHeight() / 2) :
                (this.trackStrokeWidth / 2);
    }

    /**
     * 0 with the thumb at startAngle, 1 at startAngle + sweepAngle. With the defaults and
     * currentAngle 300: (300 - 210) / 120 = 0.75; the middle position 270 gives 0.5.
     */
    public float getProgress(){
        return (currentAngle - startAngle) / sweepAngle;
    }

    /**
     * Runs on every layout and needs the measured width and thumbBitmap. It rebuilds all geometry
     * and shaders and moves the thumb back to the middle, discarding any drag position. With width
     * 750 and inset 0, arcRadius is 375 and the centre is (375, radius + 375), so the top of the
     * circle touches y = radius.
     */
    public final void updateLayout() {
        measuredWidth = getMeasuredWidth(); //get the width of this view
        arcRadius = (measuredWidth >> 1) - inset; //the radius of the circle including this arc
        center = new Point((measuredWidth >> 1), radius + arcRadius);
        arcBounds = new RectF(inset, radius, arcRadius * 2 + inset, arcRadius * 2 + radius);
        arcPath = new Path();
        arcPath.addArc(arcBounds, startAngle, sweepAngle);
        currentAngle = startAngle + sweepAngle / 2; //middle of the arc
        thumbHalfHeight = thumbBitmap.getHeight() / 2;
        thumbHalfWidth = thumbBitmap.getWidth() / 2;
        int[] shaderColors = new int[]{0x66FFE86E, 0x66FF5D0B, 0x66FFE86E};
        int[] colors = new int[]{0xFF3A3A3F, 0xFF4A4A52, 0xFF3A3A3F};
        int[] shadowColors = new int[]{0x3319191A, 0x331F1F21, 0x3319191A};
        int[] trackColors = new int[]{0xFFFFE86E, 0xFFFF5D0B, 0xFFFFE86E};
        // A SweepGradient runs clockwise from angle 0 around its centre, so the stops are the
        // arc's start, middle and end as fractions of a full turn. With the defaults these are
        // 210/360, 270/360 and 330/360, putting the middle colour at the top.
        float[] positions = new float[]{startAngle / 360, (startAngle + sweepAngle / 2) / 360,
                (startAngle + sweepAngle) / 360};
        SweepGradient gradient =
                new SweepGradient(center.x, center.y, shaderColors, positions);
        SweepGradient progressGradient = new SweepGradient(center.x, center.y, colors, positions);
        SweepGradient shadowGradient = new SweepGradient(center.x, center.y, shadowColors,
                positions);
        SweepGradient trackGradient = new SweepGradient(center.x, center.y, trackColors,
                positions);
        // The pairing is crossed: trackPaint gets the shadow colours, while shadowPaint, which
        // draws the arc from the top to the thumb, gets the bright track colours.
        thumbPaint.setShader(gradient);
        progressPaint.setShader(progressGradient);
        trackPaint.setShader(shadowGradient);
        shadowPaint.setShader(trackGradient);
    }

    /**
     * Accepts a press whose distance from the centre lies between 150 px inside and 100 px outside
     * the circle, at any angle, so the whole ring counts and not only the drawn arc.
     */
    public final boolean isTouchOnArc(MotionEvent event) {
        float px, py;
        /* get coordinates from event */
        px = event.getX();
        py = event.getY();

        return (distanceFromCenter(px, py) <= arcRadius + 100) &&
                (distanceFromCenter(px, py) >= arcRadius - 150);
    }

    /**
     * Init the Paint objects
     */
    public final void initPaints() {
        // Stroke widths come from readAttributes, so this must run after it; each of the four
        // paints strokes with round caps and joins.
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        // thumbPaint both strokes the thin outline in drawPaths and draws the thumb bitmap, where
        // bitmap filtering smooths the rotated image.
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setFilterBitmap(true);
        thumbPaint.setStrokeWidth(shadowStrokeWidth);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeJoin(Paint.Join.ROUND);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setStrokeWidth(shadowStrokeWidth);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void startTimer() {
        // Each tick reports only while isShown is true, so nothing is sent while the view or an
        // ancestor is hidden; drags report separately from onTouchEvent.
        subscription =
                TimerHelper.startIntervalUnbounded(0L, tickPeriod, new TimerHelper.SafeTimerListener() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onTick(Long tick) {
                        if(isShown()){
                            progressListener.onProgress(getProgress());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void stopTimer() {
        // Cancels only a live task; the field keeps the cancelled handle, which the isCancelled
        // check then skips.
        if (subscription != null && !subscription.isCancelled()) {
            TimerHelper.cancelQuietly(subscription);
        }
    }

    /**
     * onDraw function in android api
     *
     * @param canvas the target Canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Track strokes first, then the arc up to the thumb, then the thumb bitmap on top; all
        // geometry comes from updateLayout, so a layout pass must precede drawing.
        super.onDraw(canvas);
        drawPaths(canvas);
        drawProgressArc(canvas);
        drawThumb(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is recomputed after each layout, which also recentres the thumb.
        updateLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width falls back to 750 px unless the parent gives an exact size. When the height is not
        // exact it is a quarter of the width plus thumb padding above and below. With the default
        // angles, the arc's ends lie 60 degrees from the top and drop arcRadius*(1 - cos 60) =
        // width/4 below it, so the arc fits; width 750 and radius 20 give 187 + 40 = 227.
        int width = 750;
        int height;

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeWidth != MeasureSpec.AT_MOST
                && modeWidth != MeasureSpec.UNSPECIFIED
                && specWidth >= 0) {
            width = specWidth;
        }

        if (modeHeight == MeasureSpec.AT_MOST
                || modeHeight == MeasureSpec.UNSPECIFIED
                || specHeight < 0) {
            height = (width >> 2) + (radius << 1); //make sure the height fits the content
        } else {
            height = specHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or hidden views decline the event so a parent can handle it.
        if (!isEnabled() || !isShown()) {
            return false;
        }
        float angle;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false refuses the whole gesture, so no MOVE or UP of this press
                // reaches the view and the timer never starts.
                if (!isTouchOnArc(event)) {
                    return false;
                }

                ArcProgress.this.startTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                angle = angleAt(event.getX(), event.getY());
                // Maps the touch angle onto the arc. With the defaults (210, 120) the end is 330.
                // Angles above 330 or below 30 pin to the end, and angles between 150 and 210 pin
                // to the start. Angles between 30 and 150, below the centre, are mirrored by 360 -
                // angle, so 90 straight below gives 270 and 60 gives 300. Anything else is used
                // unchanged.
                if (angle > (startAngle + sweepAngle) ||
                        angle < (360 - (startAngle + sweepAngle))) {
                    currentAngle = startAngle + sweepAngle;
                } else if (angle > (360 - startAngle) && angle < startAngle) {
                    currentAngle = startAngle;
                } else if (angle > 360 - (sweepAngle + startAngle) &&
                        angle < 360 - startAngle) {
                    currentAngle = 360 - angle;
                } else {
                    currentAngle = angle;
                }

                // Reports on every move, in addition to the timer ticks.
                progressListener.onProgress(getProgress());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps the thumb back to the middle (progress 0.5) and stops
                // periodic reports; no final progress is sent here.
                currentAngle = startAngle + sweepAngle / 2;
                stopTimer();
                break;
        }
        // Every handled event redraws and returns true so the rest of the gesture keeps arriving.
        invalidate(); //redraw
        return true;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isShown();
    }

    /**
     * Receives getProgress() both from drags and from timer ticks.
     */
    public interface ProgressListener {
        void onProgress(float progress);
    }

}
