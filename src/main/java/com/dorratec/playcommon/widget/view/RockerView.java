/*
 * Shows a joystick on a transparent SurfaceView, with an area image, a rocker image and an
 * optional arrow image, and reports drags to a RockerListener. Touch handling on the UI thread
 * moves targetPoint inside a circle around currentPoint. A draw thread repaints every refreshCycle
 * ms, and a callback thread repeats hold events every callbackInterval ms. The touchDown flag and
 * the three points are shared across these threads. Both threads park on their own Thread object
 * while untouched and are woken on ACTION_DOWN. surfaceCreated starts the threads and
 * surfaceDestroyed stops them; onSizeChanged must set width, height and areaRect before
 * resetPosition places the control.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.media3.PointMath;
import com.dorratec.common.util.TimeConverter;
import com.dorratec.playcommon.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View which emulates a joystick (or any symmetrical vector control).
 * <p>
 * Upon touch this view will report touch events to a listener. It reports the angle
 * of the touch relative to the center of the area, as well as the distance along that angle.
 */
@SuppressWarnings({"WeakerAccess"})
public class RockerView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /* Listener to receive joystick events. */
    private RockerListener listener;

    // Shared by all three bitmaps; its alpha follows the view alpha through setAlpha.
    private Paint paint;

    /* Anchor point of the arrow image. */
    private Point centerPoint;

    /* Coordinates of the center of the rocker area. */
    private Point currentPoint;

    /* Coordinates of the rocker. */
    private Point targetPoint;

    /* Radius of outer circle (area). */
    private int areaRadius = -1;
    /* Radius of inner circle (rocker). */
    private int rockerRadius = -1;

    // Both are required: readAttributes takes areaRadius and rockerRadius from half of each
    // bitmap's width.
    private Bitmap areaBitmap;
    private Bitmap rockerBitmap;

    // Optional; drawArrow skips it when null, and also while the control is not touched.
    private Bitmap arrowBitmap;

    // When true, a touch outside the area is rejected and release snaps the rocker back to
    // currentPoint. When false, a touch moves the whole control and release returns it to the
    // reset position.
    private boolean lockPosition;
    // Loop flags for the two worker threads; clearing one and interrupting the thread ends its
    // loop.
    private AtomicBoolean drawRunning = new AtomicBoolean(true);
    private AtomicBoolean callbackRunning = new AtomicBoolean(true);

    // Every position the control's center may take, inset by areaRadius so the area image stays
    // inside the view.
    private Rect areaRect;

    private int width;
    private int height;

    // Each thread also serves as its own wait/notify monitor in waitThread and notifyThread.
    private Thread drawThread, callbackThread;

    private SurfaceHolder holder;
    private int refreshCycle = DEFAULT_REFRESH_CYCLE;
    private int callbackInterval = DEFAULT_CALLBACK_INTERVAL;

    // Values of resetStart that decide which edges resetPoint is measured from; 0 and 3 are
    // handled as literals in resetPosition.
    private static final int RESET_MODE_1 = 1;
    private static final int RESET_MODE_2 = 2;

    /**
     * Create a new joystick view.
     *
     * @param context Application context
     */
    public RockerView(Context context) {
        this(context, null);
    }

    // Written on the UI thread and read by both worker threads, so it is atomic; while false, the
    // workers block in waitThread.
    private AtomicBoolean touchDown = new AtomicBoolean();

    // With the flag on, the area is drawn even without a touch and the idle alpha dimming is
    // skipped; the frame is redrawn at once.
    public void setNotTouchDrawArea(boolean onlyDrawArea) {
        this.notTouchDrawArea = onlyDrawArea;
        invalidate();
        drawFrame();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    // The surface content is not refreshed by ordinary view drawing, so a frame is pushed by hand.
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        drawFrame();
    }


    // Idle alpha is 0.6 and touched alpha is 1; setAlpha also redraws the frame.
    private void setTouchDown(boolean down) {
        this.touchDown.set(down);
        if (!isNotTouchDrawArea()) {
            setAlpha(down ? 1.f : 0.6f);
        }
    }

    private boolean notTouchDrawArea;

    private boolean isNotTouchDrawArea() {
        return notTouchDrawArea;
    }

    // Converts resetPoint to view coordinates per resetStart, then keeps the center inside
    // areaRect. Example: view 400x300, areaRadius 60, resetPoint (50,-1), mode 1: x becomes 350
    // and y stays -1. Neither coordinate is within areaRect (60,60,340,240), so the fallback gives
    // (200,150), and since width > height, x becomes 266.
    private void resetPosition() {
        int x = resetPoint.x;
        int y = resetPoint.y;
        switch (resetStart) {
            case RESET_MODE_1://右上
                // A non-positive coordinate, such as the -1 default, is not mirrored; it falls
                // outside areaRect and is replaced below.
                if (x > 0) {
                    x = width - x;
                }
                break;
            case RESET_MODE_2://左下
                if (y > 0) {
                    y = height - y;
                }
                break;
            case 0:// 左上

                break;
            case 3: //右下
                if (x > 0) {
                    x = width - x;
                }
                if (y > 0) {
                    y = height - y;
                }
                break;
        }
        if (areaRect != null && !areaRect.contains(x, y)) {
            // Only the out-of-range axis is recentred: if x is usable, y goes to mid-height, and
            // the reverse.
            if (x >= areaRect.left && x <= areaRect.right) {
                y = height / 2;
            } else if (y >= areaRect.top && y <= areaRect.bottom) {
                x = width / 2;
            } else {
                x = width / 2;
                y = height / 2;
                if (height > width) {
                    y = height * 2 / 3;
                } else if (height < width) {
                    x = width * 2 / 3;
                }
            }
        }
        // All three points coincide, so the rocker rests on the area center with no offset to
        // report.
        centerPoint.set(x, y);
        currentPoint.set(x, y);
        targetPoint.set(x, y);
    }

    Point resetPoint = new Point();
    int resetStart;

    /**
     * Create a new joystick view.
     *
     * @param context Application context
     * @param attrs   XML attributes to configure this view
     */
    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.customRockerViewAttr);
    }

    /**
     * Create a new joystick view.
     *
     * @param context  Application context
     * @param attrs    XML attributes to configure this view
     * @param defStyle Style
     */
    public RockerView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, R.style.customRockerViewStyle);
    }

    /**
     * Create a new joystick view.
     *
     * @param context  Application context
     * @param attrs    XML attributes to configure this view
     * @param defStyle Style
     */
    public RockerView(Context context, AttributeSet attrs, int defStyle, int defaultStyleRes) {
        super(context, attrs, defStyle, defaultStyleRes);

        readAttributes(context, attrs, defStyle, defaultStyleRes);

        centerPoint = new Point();
        currentPoint = new Point();
        targetPoint = new Point();

        initPaint();
        // In the layout editor no surface or threads are set up; onDraw renders a preview instead.
        if (isInEditMode()) {
            return;
        }

        setupFocus();
        setupSurfaceHolder();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The paint starts at whatever alpha the view already has.
        paint.setAlpha((int) (255 * getAlpha()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, holder is null, so reattaching registers the surface callback again.
        if (holder == null && !isInEditMode()) {
            setupSurfaceHolder();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the worker loops and drops the holder; onAttachedToWindow sets it up again.
        drawRunning.set(false);
        callbackRunning.set(false);
        touchDown.set(false);
        if (holder != null) {
            holder.removeCallback(this);
            holder = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Preview in the layout editor only; at runtime the surface threads draw
        if (isInEditMode()) {
            canvas.drawColor(Color.WHITE);
            drawAreaImage(canvas);
            drawRockerImage(canvas);
        }
    }

    private void setupSurfaceHolder() {
        holder = getHolder();
        holder.addCallback(this);
        // A transparent format plus the CLEAR fill in drawFrame lets views behind the control show
        // through.
        holder.setFormat(PixelFormat.TRANSPARENT);
    }


    private void setupFocus() {
        setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Puts the surface above the window so the joystick is not hidden behind it.
        setZOrderOnTop(true);
    }

    private void startThreads() {
        try {
            drawRunning.set(true);
            drawThread = new Thread(this);
            drawThread.start();

            callbackRunning.set(true);
            callbackThread = new Thread(new Runnable() {
                long lastTime;

                @Override
                public void run() {
                    while (callbackRunning.get()) {
                        long executionStartTime = SystemClock.elapsedRealtime();
                        // Hold events go out at most once per callbackInterval ms, 40 by default.
                        if (executionStartTime - lastTime >= callbackInterval) {
                            lastTime = executionStartTime;
                            if (isShown()) {
                                dispatchHoldEvent();
                            }
                        }
                        // The thread sleeps between touches; onTouchEvent wakes it on ACTION_DOWN.
                        if (!touchDown.get()) {
                            waitThread(callbackThread);
                        }
                    }
                }
            });
            callbackThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Interrupting breaks any wait in waitThread; the loop then sees its flag false and exits.
    private void stopThreads() {
        try {
            drawRunning.set(false);
            if (drawThread != null) {
                drawThread.interrupt();
                drawThread = null;
            }
            callbackRunning.set(false);
            if (callbackThread != null) {
                callbackThread.interrupt();
                callbackThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        startThreads();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stopThreads();
    }


    // Runs on the callback thread and reports only while the rocker is off center. Unlike move
    // events, which use the raw touch point, it measures angle and distance to the clamped
    // targetPoint.
    private void dispatchHoldEvent() {
        if (listener != null && (targetPoint.x != currentPoint.x || targetPoint.y != currentPoint.y)) {
            float offset = toDegrees(PointMath.angleBetween(currentPoint, new Point(targetPoint.x, targetPoint.y)));
            float distance = PointMath.distanceBetweenCoords(currentPoint.x, currentPoint.y, targetPoint.x, targetPoint.y);
            int distanceZone = getDistanceZone((int) distance);
            // event 2: periodic report while the rocker is held
            listener.onRockerMoved(2, (int) offset, distance, distanceZone);
        }
    }

    /**
     * Surface的run
     *
     * @see RockerView#drawThread
     */
    @Override
    public void run() {
        if (isInEditMode()) {
            return;
        }
        // Frames are drawn at most once per refreshCycle ms, 30 by default. The loop keeps
        // checking the clock until that much time has passed.
        long lastTime = SystemClock.elapsedRealtime();
        while (drawRunning.get()) {
            long nowTime = SystemClock.elapsedRealtime();
            if (nowTime - lastTime < refreshCycle) continue;
            lastTime = nowTime;
            // False means no usable surface or canvas, so the thread ends without clearing the
            // canvas.
            if (!drawFrame()) {
                return;
            }
            if (!touchDown.get()) {
                waitThread(drawThread);
            }
        }
        // Reached only when drawRunning is cleared, so the last frame is erased.
        clearCanvas();
    }

    // touchDown is checked again under the monitor lock. notifyThread is called after touchDown is
    // set and takes the same lock, so a touch that starts just before the wait cannot be missed.
    // An interrupt just returns, and the caller's loop rechecks its flag.
    private void waitThread(Thread t) {
        if (t != null) {
            synchronized (t) {
                try {
                    if (!touchDown.get()) {
                        t.wait();
                    }
                } catch (InterruptedException ignore) {
                }
            }
        }
    }

    private void notifyThread(Thread t) {
        if (t != null) {
            synchronized (t) {
                t.notify();
            }
        }
    }


    private ViewTreeObserver.OnDrawListener visibilityDrawListener;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The old listener is removed first, so repeated layouts never stack listeners. The new
        // one redraws only when isShown flips.
        super.onLayout(changed, left, top, right, bottom);
        if (visibilityDrawListener != null) {
            getViewTreeObserver().removeOnDrawListener(visibilityDrawListener);
        }
        visibilityDrawListener = new ViewTreeObserver.OnDrawListener() {
            private boolean wasShown;

            @Override
            public void onDraw() {
                if (wasShown != isShown()) {
                    wasShown = isShown();
                    drawFrame();
                }
            }
        };
        getViewTreeObserver().addOnDrawListener(visibilityDrawListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Used for wrap_content and unspecified specs. Example: areaRadius 100, rockerRadius 30
        // gives 260 px for each side.
        int defaultSize = (areaRadius + rockerRadius) * 2;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED || widthSize < 0) {
            widthSize = defaultSize;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED || heightSize < 0) {
            heightSize = defaultSize;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Empty if the view is smaller than 2*areaRadius on a side; resetPosition then falls back
        // to the midpoint.
        areaRect = new Rect(areaRadius, areaRadius, width - areaRadius, height - areaRadius);
        resetPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Measured from currentPoint, the area center, not from centerPoint.
            float distanceToCenter = PointMath.distanceBetweenCoords(currentPoint.x, currentPoint.y, event.getX(), event.getY());

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!isEnabled() || !isShown()) {
                    return false;
                }
                // A press inside the area keeps the control where it is. A press outside moves the
                // control there, or rejects the press if lockPosition is set.
                if (distanceToCenter > areaRadius) {
                    if (lockPosition) {
                        setTouchDown(false);
                        return false;
                    } else if (areaRect.contains((int) event.getX(), (int) event.getY())) {
                        centerPoint.set((int) event.getX(), (int) event.getY());
                        currentPoint.set((int) event.getX(), (int) event.getY());
                        targetPoint.set((int) event.getX(), (int) event.getY());
                    } else {
                        // Clamps the press into areaRect per axis. Example: areaRadius 60, width
                        // 400: x 20 becomes 60, x 390 becomes 340.
                        int moveX = event.getX() < areaRadius ? areaRadius : (int) (event.getX() > width - areaRadius ? width - areaRadius : event.getX());
                        int moveY = event.getY() < areaRadius ? areaRadius : (int) (event.getY() > height - areaRadius ? height - areaRadius : event.getY());
                        centerPoint.set(moveX, moveY);
                        currentPoint.set(moveX, moveY);
                        targetPoint.set(moveX, moveY);
                    }
                }
                // Set before notifyThread so the woken threads see the touch.
                setTouchDown(true);
                notifyThread(drawThread);
                notifyThread(callbackThread);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves are ignored when the press was rejected.
                if (!touchDown.get()) return true;
                // The rocker may travel at most areaRadius - rockerRadius from the center.
                // Example: 100 - 30 keeps its edge on the area rim; farther touches are projected
                // onto that circle.
                if (distanceToCenter <= areaRadius - rockerRadius) {
                    targetPoint.set((int) event.getX(), (int) event.getY());
                } else {
                    targetPoint = PointMath.projectPoint(currentPoint, new Point((int) event.getX(), (int) event.getY()), areaRadius - rockerRadius);
                }

                if (listener != null) {
                    // The angle, distance and zone come from the raw finger position, so distance
                    // can exceed the rocker limit. onRockerOffset gets the unclamped x and y
                    // offsets.
                    float angle = PointMath.angleBetween(currentPoint, new Point((int) event.getX(), (int) event.getY()));
                    float offset = toDegrees(angle);
                    float distance = PointMath.distanceBetweenCoords(currentPoint.x, currentPoint.y, event.getX(), event.getY());
                    int distanceZone = getDistanceZone((int) distance);
                    // event 1: touch move
                    listener.onRockerMoved(1, (int) offset, distance, distanceZone);
                    listener.onRockerOffset((int) (event.getX() - currentPoint.x), (int) event.getY() - currentPoint.y);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Release either snaps the rocker back to the area center or moves the whole
                // control to its reset position.
                if (lockPosition) {
                    targetPoint = new Point(currentPoint);
                } else {
                    resetPosition();
                }
                setTouchDown(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Rounds radians to whole degrees in 0..360. Example: -π/2 gives -90, then 270.
    private int toDegrees(float angleInRadians) {
        int degs = (int) Math.round(angleInRadians / Math.PI * 180d);
        if (degs < 0) {
            degs += 360;
        }
        return degs;
    }

    // Negative angles lose their sign, and non-negative ones map to 360 minus the value. Example:
    // -π/2 gives 90, π/2 gives 270, 0 gives 360.
    private int toAbsAngle(float angleInRadians) {
        int degs = (int) Math.round(angleInRadians / Math.PI * 180d);
        if (degs < 0) {
            degs = -degs;
        } else {
            degs = 180 - degs + 180;
        }
        return degs;
    }

    // Zone 1 is below areaRadius, zone 3 is beyond twice it, and zone 2 covers both bounds.
    // Example with 100: 50→1, 100→2, 200→2, 201→3.
    private int getDistanceZone(int distance) {
        if (distance < areaRadius) {
            return 1;
        } else if (distance > areaRadius * 2) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Register a listener to be called back whenever this view is touched.
     *
     * @param listener Listener to register
     */
    public void setListener(@NonNull RockerListener listener) {
        this.listener = listener;
    }

    /**
     * Draw the current frame, using the current surface canvas.
     *
     * @return False if there is no usable surface or canvas, true otherwise.
     * @see #drawThread
     */
    private boolean drawFrame() {
        // A hidden view gets a cleared surface and returns true, so the draw loop keeps running.
        if (!isShown()) {
            clearCanvas();
            return true;
        }
        if (holder == null)
            return false;
        final Surface surface = holder.getSurface();
        if (surface != null && !surface.isValid()) return false;
        // The context must be a FragmentActivity; the cast sits outside the try, so any other
        // context throws to the caller.
        if (getContext() != null && ((FragmentActivity) getContext()).isFinishing()) return false;

        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return false;
            }
            // Clear previous frame
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            // Draw order is arrow, then area, then rocker, so the rocker ends up on top.
            drawArrow(canvas);
            drawAreaImage(canvas);
            drawRockerImage(canvas);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A drawing error is logged but still returns true, so one bad frame does not end the
            // draw thread.
            return true;
        } finally {
            // The canvas is posted only while the surface is still valid, because it may be
            // destroyed while the draw is in progress.
            if (canvas != null && holder != null && surface != null && surface.isValid()) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Uses the same guards and lock/post steps as drawFrame, but only erases the surface.
    private void clearCanvas() {
        if (holder == null) return;
        final Surface surface = holder.getSurface();
        if (surface != null && !surface.isValid()) return;
        if (getContext() != null && ((FragmentActivity) getContext()).isFinishing()) return;

        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            // Clear previous frame
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null && holder != null && surface != null && surface.isValid()) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void drawArrow(Canvas canvas) {
        if (arrowBitmap == null || !touchDown.get()) return;
        Matrix matrix = new Matrix();
        // Centers the bitmap on the origin, rotates it by the drag angle in degrees, then moves it
        // to centerPoint. Rotating last would swing it around the corner instead.
        matrix.postTranslate(-arrowBitmap.getWidth() / 2, -arrowBitmap.getHeight() / 2); // 将图片大小位移至原点
        matrix.postRotate(toDegrees(PointMath.angleBetween(currentPoint, new Point(targetPoint.x, targetPoint.y))));
        matrix.postTranslate(centerPoint.x, centerPoint.y);
        canvas.drawBitmap(arrowBitmap, matrix, paint);
    }

    private void drawAreaImage(Canvas canvas) {
        // Without a touch, the area is drawn only when notTouchDrawArea is on; the rocker is
        // always drawn.
        if (!touchDown.get() && !isNotTouchDrawArea()) return;
        if (areaBitmap != null) {
            // The area bitmap is scaled into a square of side 2*areaRadius centered on
            // currentPoint.
            Rect area = new Rect(currentPoint.x - areaRadius, currentPoint.y - areaRadius, currentPoint.x + areaRadius, currentPoint.y + areaRadius);
            canvas.drawBitmap(areaBitmap, null, area, paint);
        }
    }

    private void drawRockerImage(Canvas canvas) {
        if (rockerBitmap != null) {
            Rect rocker = new Rect(targetPoint.x - rockerRadius, targetPoint.y - rockerRadius, targetPoint.x + rockerRadius, targetPoint.y + rockerRadius);
            canvas.drawBitmap(rockerBitmap, null, rocker, paint);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // paint may still be null if this runs before initPaint in the constructor.
        if (paint != null) {
            paint.setAlpha((int) (255 * alpha));
        }
        drawFrame();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling a visible control drops any touch in progress and returns the rocker the same
        // way as a release.
        if (isShown() && !enabled) {
            setTouchDown(false);
            if (lockPosition) {
                targetPoint = new Point(currentPoint);
            } else {
                resetPosition();
            }
        }
        drawFrame();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle, int defaultStyleRes) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.RockerView, defStyle, defaultStyleRes);
        // lockPosition defaults to true, and refreshCycle to 30 ms.
        lockPosition = attributeArray.getBoolean(R.styleable.RockerView_rv_lockPosition, true);
        refreshCycle = attributeArray.getInteger(R.styleable.RockerView_refresh_cycle, DEFAULT_REFRESH_CYCLE);

        Drawable arrowImg = attributeArray.getDrawable(R.styleable.RockerView_arrow_img);
        Drawable areaImg = attributeArray.getDrawable(R.styleable.RockerView_area_img);
        Drawable rockerImg = attributeArray.getDrawable(R.styleable.RockerView_rocker_img);
        // A default of -1 leaves the coordinate unmirrored in resetPosition and pushes the center
        // into its fallback.
        int resetX = (int) attributeArray.getDimension(R.styleable.RockerView_reset_point_x, -1);
        int resetY = (int) attributeArray.getDimension(R.styleable.RockerView_reset_point_y, -1);
        resetStart = attributeArray.getInt(R.styleable.RockerView_reset_point_start, 0);
        // All values are read before recycling; the TypedArray must not be touched after this.
        attributeArray.recycle();
        resetPoint = new Point(resetX, resetY);
        if (arrowImg != null) {
            arrowBitmap = TimeConverter.drawableToBitmap(arrowImg);
        }
        if (areaImg != null) {
            areaBitmap = TimeConverter.drawableToBitmap(areaImg);
        }
        if (rockerImg != null) {
            rockerBitmap = TimeConverter.drawableToBitmap(rockerImg);
        }

        // Radii come from the bitmaps' intrinsic widths, and the bitmaps are later scaled to
        // exactly these sizes.
        areaRadius = areaBitmap.getWidth() / 2;
        rockerRadius = rockerBitmap.getWidth() / 2;
    }

    public static int DEFAULT_REFRESH_CYCLE = 30;
    public static int DEFAULT_CALLBACK_INTERVAL = 40;

    String eventTag = "event-rockerview";

    public interface RockerListener {
        /**
         * event is 1 for touch moves and 2 for periodic hold reports. offset is in degrees 0..360.
         */
        void onRockerMoved(int event, int offset, float distance, int distanceZone);

        void onRockerOffset(int offsetX, int offsetY);
    }
}
