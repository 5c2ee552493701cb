/*
 * An on-screen joystick drawn on a transparent SurfaceView: a base image with four white arrows, a
 * ball that follows the finger, and a gray arrow over the direction the ball points. The
 * constructor reads styled attributes, derives the base and ball radii from their bitmaps, then
 * positions the arrows using those radii. Once the surface exists, one thread redraws every
 * drawInterval ms and a second reports the ball position to the listener every callbackInterval
 * ms. Touch handling on the UI thread moves centerPoint and currentPoint, which both threads read.
 * Destroying the surface stops both threads.
 */
package com.dorratec.zyplay.app.blackcard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import app.muxer.GeometryUtils;

public class RockerView extends SurfaceView implements Runnable,
        SurfaceHolder.Callback {

    /**
     * Millisecond gaps compared against SystemClock.elapsedRealtime by the draw and callback
     * loops.
     */
    public static int DEFAULT_DRAW_INTERVAL = 30;
    public static int DEFAULT_CALLBACK_INTERVAL = 40;

    public final static int STATE_MOVING = 1;
    public final static int STATE_END = 2;

    public SurfaceHolder surfaceHolder;
    /**
     * Loop conditions of the two threads; volatile so a change made on another thread is seen by
     * the loops.
     */
    public volatile boolean drawing = true;
    public Thread drawThread;
    public Paint paint;
    /**
     * Set from the defaultPointX and defaultPointY attributes, each -1 when absent; resetPosition
     * interprets it according to directionMode.
     */
    public Point defaultPoint = new Point();

    public int viewWidth;
    public int viewHeight;

    public Bitmap leftWhiteBitmap, rightWhiteBitmap, upWhiteBitmap, downWhiteBitmap, leftGrayBitmap, rightGrayBitmap,
            upGrayBitmap, downGrayBitmap;
    public Matrix rightMatrix, leftMatrix, upMatrix, downMatrix;
    public Bitmap backgroundBitmap, baseBitmap, ballBitmap;

    public boolean keepPosition;
    public volatile boolean running = true;

    public int drawInterval = DEFAULT_DRAW_INTERVAL;
    public int callbackInterval = DEFAULT_CALLBACK_INTERVAL;
    /**
     * Serialises surface canvas use between the draw loop, clearCanvas and surfaceDestroyed.
     */
    public final Object lock = new Object();

    public Point startPoint = new Point();
    /**
     * Centre of the base; currentPoint is the centre of the ball, and startPoint is set together
     * with centerPoint.
     */
    public Point centerPoint = new Point();
    public Point currentPoint = new Point();
    /**
     * Whether a touch gesture is currently in progress
     */
    public boolean touching;
    /**
     * Half the widths of the base and ball bitmaps, filled in by initAttributes; -1 only before
     * that runs.
     */
    public int rockerRadius = -1;
    public int ballRadius = -1;
    /**
     * Attribute value 0 to 3 that selects which coordinates of defaultPoint resetPosition measures
     * from the right or bottom edge.
     */
    public int directionMode;
    public Thread callbackThread;
    public String logTag = "event-rockerview";
    /**
     * The view inset by rockerRadius on every side: any base centred inside it fits fully in the
     * view.
     */
    public Rect activeArea;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RockerView(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.customRockerViewAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.customRockerViewStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RockerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // initAttributes must come first because loadBitmaps places the arrows using rockerRadius.
        // In edit mode the surface and threads are skipped, and onDraw paints a static preview.
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
        loadBitmaps();

        if (isInEditMode())
            return;

        setupView();
        setupSurface();
    }

    /**
     * White arrows are drawn as idle markers and gray ones as the highlight; drawDirection draws a
     * gray arrow with the white arrow's matrix, so it lands on the same spot.
     */
    public final void loadBitmaps() {
        leftWhiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_left_white);
        leftGrayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_left_gray);
        rightWhiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_right_white);
        rightGrayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_right_gray);
        upWhiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_on_white);
        upGrayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_on_gray);
        downWhiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_under_white);
        downGrayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.controller_under_gray);

        rightMatrix = new Matrix();
        leftMatrix = new Matrix();
        upMatrix = new Matrix();
        downMatrix = new Matrix();

        // Arrows sit 12dp inside the edges of a 2*rockerRadius square anchored at the view origin;
        // drawing translates that square onto the base at centerPoint. For example, with
        // rockerRadius 100, a 40px-wide right arrow and 12dp
        // = 36px, x = 200 - 40 - 36 = 124.
        rightMatrix.postTranslate(rockerRadius * 2 - rightWhiteBitmap.getWidth() - DensityUtil.dp2px(12.0F), rockerRadius - (rightWhiteBitmap.getHeight() >> 1));
        leftMatrix.postTranslate(DensityUtil.dp2px(12.0F), rockerRadius - (leftWhiteBitmap.getHeight() >> 1));
        upMatrix.postTranslate(rockerRadius - (upWhiteBitmap.getWidth() >> 1), DensityUtil.dp2px(12.0F));
        downMatrix.postTranslate(rockerRadius - (downWhiteBitmap.getWidth() >> 1), rockerRadius * 2 - downWhiteBitmap.getHeight() - DensityUtil.dp2px(12.0F));
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Unset attributes fall back to the default style resources passed by the constructors.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RockerView, defStyleAttr, defStyleRes);

        // keepPosition defaults to true, so the base stays put unless the attributes turn that
        // off.
        keepPosition = typedArray.getBoolean(R.styleable.RockerView_isKeepPosition, true);
        drawInterval = typedArray.getInteger(R.styleable.RockerView_drawInterval, DEFAULT_DRAW_INTERVAL);
        Drawable backgroundDrawable = typedArray.getDrawable(R.styleable.RockerView_backgroundResource);
        Drawable baseDrawable = typedArray.getDrawable(R.styleable.RockerView_baseResource);
        Drawable ballDrawable = typedArray.getDrawable(R.styleable.RockerView_ballPressedResource);

        int defaultPointX = (int) typedArray.getDimension(R.styleable.RockerView_defaultPointX, -1);
        int defaultPointY = (int) typedArray.getDimension(R.styleable.RockerView_defaultPointY, -1);

        directionMode = typedArray.getInt(R.styleable.RockerView_directionMode, 0);

        typedArray.recycle();

        defaultPoint = new Point(defaultPointX, defaultPointY);

        if (backgroundDrawable != null)
            backgroundBitmap = BitmapUtil.drawableToBitmap(backgroundDrawable);
        if (baseDrawable != null)
            baseBitmap = BitmapUtil.drawableToBitmap(baseDrawable);
        if (ballDrawable != null)
            ballBitmap = BitmapUtil.drawableToBitmap(ballDrawable);

        // Requires both the base and ball drawables to be supplied through attributes or the
        // default style; otherwise these bitmaps stay null here.
        rockerRadius = baseBitmap.getWidth() / 2;
        ballRadius = ballBitmap.getWidth() / 2;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Style.STROKE);
        // Stroke alpha follows the view alpha, so a view alpha of 0.5 gives paint alpha 127;
        // setAlpha keeps the two in step afterwards.
        paint.setAlpha((int) (255 * getAlpha()));
    }

    public final void setupView() {
        setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Drawing on top, together with the transparent pixel format in setupSurface, lets the
        // cleared parts of the surface show the content behind it.
        setZOrderOnTop(true);
    }

    public final void setupSurface() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the holder nulled, the draw loop returns at its next null check and clearCanvas
        // does nothing.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }
    }

    /**
     * At runtime the surface is filled by the draw thread, not by onDraw, so only the editor
     * preview is painted here.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawColor(Color.WHITE);
            drawRocker(canvas);
            drawBall(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs are honoured; AT_MOST and UNSPECIFIED get the base diameter, so
        // wrap_content with rockerRadius 100 measures 200 by 200.
        int defaultSize = rockerRadius * 2;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int measureWidth = defaultSize;
        int measureHeight = defaultSize;

        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = width >= 0 ? width : defaultSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight = height >= 0 ? height : defaultSize;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }


    // Converts radians to degrees in the range [0, 360)
    public final int getAngle(float angle) {
        int degree = (int) Math.round(angle / Math.PI * 180);
        return degree < 0 ? degree + 360 : degree;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Recomputed for every size so resetPosition, which needs it, can keep the default
        // position inside the new bounds.
        activeArea = new Rect(rockerRadius, rockerRadius, viewWidth - rockerRadius, viewHeight - rockerRadius);
        resetPosition();
    }

    /**
     * Negates negative angles and subtracts others from 360: -π/2 gives 90, π/2 gives 270, and 0
     * gives 360.
     */
    public final int getInvertedAngle(float angle) {
        int degree = (int) Math.round(angle / Math.PI * 180);
        if (degree < 0) {
            return -degree;
        } else {
            return 360 - degree;
        }
    }

    /**
     * With rockerRadius 100: length 50 gives 1, lengths 100 to 200 give 2, and 201 gives 3.
     */
    public final int getDistanceLevel(int length) {
        if (length < rockerRadius) {
            return 1;
        } else if (length > rockerRadius * 2) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed while the view is disabled or hidden.
        if (!isEnabled() || !isShown()) {
            return false;
        }
        try {
            // Distance from the base centre to the finger, used both for the down hit-test and for
            // the move clamp.
            int length = (int) GeometryUtils.getDistance(centerPoint.x,
                    centerPoint.y, event.getX(), event.getY());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touching = true;
                // A press outside the base either ignores the whole gesture (keepPosition, where
                // touching stays false so later moves return early) or moves the base to the
                // finger.
                if (length > rockerRadius) {
                    if (keepPosition) {
                        touching = false;
                        return true;
                    } else {
                        if (activeArea.contains((int) event.getX(), (int) event.getY())) {
                            startPoint.set((int) event.getX(), (int) event.getY());
                            centerPoint.set((int) event.getX(), (int) event.getY());
                            currentPoint.set((int) event.getX(), (int) event.getY());
                        } else {
                            // Clamps the new centre into activeArea so the base stays fully
                            // visible: with viewWidth 1000 and rockerRadius 100, x 40 becomes 100
                            // and x 980 becomes 900.
                            int x = event.getX() < rockerRadius ? rockerRadius : event.getX() > viewWidth - rockerRadius ? viewWidth - rockerRadius : (int) event.getX();
                            int y = event.getY() < rockerRadius ? rockerRadius : event.getY() > viewHeight - rockerRadius ? viewHeight - rockerRadius : (int) event.getY();
                            startPoint.set(x, y);
                            centerPoint.set(x, y);
                            currentPoint.set(x, y);
                        }
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!touching) return true;
                // The ball follows the finger inside a circle of radius rockerRadius - ballRadius
                // - 30dp; outside it is placed on that circle toward the finger. For example, with
                // radii 150 and 40 and 30dp = 60px, the limit is 50px.
                if (length <= (rockerRadius - ballRadius - DensityUtil.dp2px(30.0F))) {
                    currentPoint.set((int) event.getX(), (int) event.getY());
                } else {
                    currentPoint = GeometryUtils.getBorderPoint(centerPoint, new Point(
                                    (int) event.getX(), (int) event.getY()),
                            rockerRadius - ballRadius - DensityUtil.dp2px(30.0F));
                }

                if (listener != null) {
                    // Direction and distance here come from the raw finger position, not the
                    // clamped ball, so distance level 3 can be reported; centerXCoordinate holds
                    // that distance.
                    int direction = getAngle((float) GeometryUtils.getRadian(
                            centerPoint, new Point((int) event.getX(), (int) event.getY())));
                    int centerXCoordinate = (int) GeometryUtils.getDistance(centerPoint.x, centerPoint.y, event.getX(), event.getY());
                    int distanceLevel = getDistanceLevel(centerXCoordinate);
                    listener.onRockerMove(STATE_MOVING, direction, centerXCoordinate, distanceLevel);
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // onRockerEnd fires only for a gesture that was accepted, with the angle of the
                // clamped ball. The ball then snaps back to the base centre (keepPosition), or the
                // whole joystick returns to its default position.
                if (touching && listener != null)
                    listener.onRockerEnd(STATE_END, getAngle((float) GeometryUtils.getRadian(centerPoint, new Point(currentPoint.x, currentPoint.y))));
                touching = false;
                if (keepPosition) {
                    currentPoint = new Point(centerPoint);
                } else {
                    resetPosition();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public final void resetPosition() {
        int dx = defaultPoint.x;
        int dy = defaultPoint.y;
        // Only positive coordinates are mirrored, so the -1 meaning "unset" is left as is. Mode 1
        // measures x from the right edge, mode 2 measures y from the bottom, and mode 3 does both;
        // for example, mode 1 with width 1000 and dx 200 gives 800.
        switch (directionMode) {
            case 1:
                if (dx > 0) {
                    dx = viewWidth - dx;
                }
                break;
            case 2:
                if (dy > 0) {
                    dy = viewHeight - dy;
                }
                break;
            case 3:
                if (dx > 0) {
                    dx = viewWidth - dx;
                }
                if (dy > 0) {
                    dy = viewHeight - dy;
                }
                break;
            default:
                break;
        }
        //位置要在viewport内
        if (activeArea != null && !activeArea.contains(dx, dy)) {
            // If only y is out of range it is centred, and if only x is out of range it is
            // centred. If both are out, the point goes to the middle, pushed to two-thirds along
            // the longer side: an unset point in a 1000x500 view becomes (666, 250). Before the
            // first size change activeArea is null, so nothing is corrected.
            if (dx >= activeArea.left && dx <= activeArea.right) {
                dy = viewHeight / 2;
            } else if (dy >= activeArea.top && dy <= activeArea.bottom) {
                dx = viewWidth / 2;
            } else {
                int x = viewWidth / 2;
                int y = viewHeight / 2;
                if (viewHeight > viewWidth) {
                    y = 2 * viewHeight / 3;
                } else if (viewHeight < viewWidth) {
                    x = 2 * viewWidth / 3;
                }
                dx = x;
                dy = y;
            }
        }
        startPoint.set(dx, dy);
        centerPoint.set(dx, dy);
        currentPoint.set(dx, dy);
    }

    /**
     * The draw thread runs this view's run method. The callback loop spins without sleeping,
     * calling notifyListener whenever callbackInterval ms have passed; lastCallbackTime starts at
     * 0, so the first check fires at once. Listener calls from here arrive off the UI thread.
     */
    public final void startThreads() {
        try {
            drawing = true;
            drawThread = new Thread(this);
            drawThread.start();
            running = true;
            callbackThread = new Thread(new Runnable() {
                private long lastCallbackTime;

                @Override
                public void run() {
                    while (running) {
                        long currentTimeMillis = SystemClock.elapsedRealtime();
                        long duration = currentTimeMillis
                                - lastCallbackTime;
                        if (duration >= callbackInterval) {
                            lastCallbackTime = currentTimeMillis;
                            if (isShown())
                                notifyListener();
                        }
                    }
                }
            });
            callbackThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the flags is what ends both loops; the threads are interrupted but not joined.
     * surfaceDestroyed calls this while holding lock, so an in-progress frame finishes before the
     * flags change.
     */
    public final void stopThreads() {
        try {
            drawing = false;
            if (drawThread != null) {
                drawThread.interrupt();
                drawThread = null;
            }

            running = false;
            if (callbackThread != null) {
                callbackThread.interrupt();
                callbackThread = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the ball bitmap into a 2*ballRadius square centred on currentPoint.
     */
    public final void drawBall(Canvas canvas) {
        if (ballBitmap != null) {
            Rect rect = new Rect(currentPoint.x - ballRadius, currentPoint.y - ballRadius,
                    currentPoint.x + ballRadius, currentPoint.y + ballRadius);
            canvas.drawBitmap(ballBitmap, null, rect, paint);
        }
    }

    /**
     * Scales the base into a 2*rockerRadius square on centerPoint, then draws the white arrows in
     * a coordinate space moved to that square's corner; save and restore keep the move from
     * affecting later drawing.
     */
    public final void drawRocker(Canvas canvas) {
        if (baseBitmap != null) {
            Rect rect = new Rect(centerPoint.x - rockerRadius, centerPoint.y - rockerRadius,
                    centerPoint.x + rockerRadius, centerPoint.y + rockerRadius);
            canvas.drawBitmap(baseBitmap, null, rect, paint);
            canvas.save();
            canvas.translate(centerPoint.x - rockerRadius, centerPoint.y - rockerRadius);
            canvas.drawBitmap(leftWhiteBitmap, leftMatrix, paint);
            canvas.drawBitmap(rightWhiteBitmap, rightMatrix, paint);
            canvas.drawBitmap(upWhiteBitmap, upMatrix, paint);
            canvas.drawBitmap(downWhiteBitmap, downMatrix, paint);
            canvas.restore();
        }
    }

    @Override
    public void run() {
        if (isInEditMode()) {
            return;
        }
        // The loop spins until drawInterval ms have passed since the last frame.
        long lastTime = SystemClock.elapsedRealtime();
        Canvas canvas = null;
        while (drawing) {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastTime < drawInterval) {
                continue;
            }
            lastTime = currentTime;
            // While hidden, each frame only clears the surface. A null holder, an invalid surface,
            // a finishing activity or a null canvas each end the thread at once, without the final
            // clear.
            if (!isShown()) {
                clearCanvas();
            } else {
                if (surfaceHolder == null) return;
                Surface surface = surfaceHolder.getSurface();
                if (surface != null && !surface.isValid()) {
                    return;
                }
                // Requires the view's context to be a FragmentActivity for this cast.
                if (getContext() != null && ((FragmentActivity) getContext()).isFinishing())
                    return;

                synchronized (lock) {
                    try {
                        canvas = surfaceHolder.lockCanvas();
                        if (canvas == null)
                            return;
                        // CLEAR mode is needed to erase the previous frame, since drawing a
                        // transparent colour with normal blending would leave it in place.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        // Drawn bottom to top: base with white arrows, ball, then the gray
                        // direction highlight.
                        drawRocker(canvas);
                        drawBall(canvas);
                        drawDirection(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The frame is posted only if the surface is still valid after drawing; a
                        // failed post is printed and the loop continues.
                        if (canvas != null && surfaceHolder != null && surface != null && surface.isValid()) {
                            try {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Reached once drawing becomes false, leaving the surface empty after the last frame.
        clearCanvas();
    }

    /**
     * Same guards and locking as the draw loop, but posts a fully cleared frame.
     */
    public final void clearCanvas() {
        if (surfaceHolder == null) {
            return;
        }
        Surface surface = surfaceHolder.getSurface();
        if (surface != null && !surface.isValid())
            return;
        if (getContext() != null && ((FragmentActivity) getContext()).isFinishing())
            return;

        synchronized (lock) {
            Canvas canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas();
                if (canvas == null)
                    return;
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null && surfaceHolder != null && surface != null && surface.isValid()) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void drawDirection(Canvas canvas) {
        int direction = getAngle((float) GeometryUtils.getRadian(centerPoint,
                new Point(currentPoint.x, currentPoint.y)));
        canvas.save();
        canvas.translate(centerPoint.x - rockerRadius, centerPoint.y - rockerRadius);
        // Sectors in degrees: over 45 and under 135 gives down, 135 to 225 inclusive gives left,
        // over 225 and under 315 gives up, and over 315 or between 0 and 45 exclusive gives right.
        // Exactly 0, 45 or 315 highlights no arrow.
        if (direction > 45 && direction < 135) {
            canvas.drawBitmap(downGrayBitmap, downMatrix, paint);
        } else if (direction >= 135 && direction <= 225) {
            canvas.drawBitmap(leftGrayBitmap, leftMatrix, paint);
        } else if (direction > 225 && direction < 315) {
            canvas.drawBitmap(upGrayBitmap, upMatrix, paint);
        } else if (direction > 315 || (direction > 0 && direction < 45)) {
            canvas.drawBitmap(rightGrayBitmap, rightMatrix, paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // paint is null until initPaint runs in the constructor.
        if (paint != null)
            paint.setAlpha((int) (255 * alpha));
    }

    public OnRockerListener listener;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling a visible view ends any current gesture exactly as ACTION_UP does; while
        // hidden, the touch state is left unchanged.
        if (isShown() && !enabled) {
            if (touching && listener != null)
                listener.onRockerEnd(STATE_END, getAngle((float) GeometryUtils.getRadian(centerPoint, new Point(currentPoint.x, currentPoint.y))));
            touching = false;
            if (keepPosition) {
                currentPoint = new Point(centerPoint);
            } else {
                resetPosition();
            }
        }
    }

    /**
     * Calls come from the UI thread (touch and setEnabled) and from the callback thread
     * (notifyListener), so implementations must handle both threads.
     */
    public interface OnRockerListener {
        /**
         * @param state      the receipt of the rocker status, {@link #STATE_MOVING} or
         *                   {@link #STATE_END}
         * @param direction  the angle of rocker move direction
         * @param distance   the distance to center point
         * @param threeLevel distance is three levels, 1,2,3
         */
        void onRockerMove(int state, int direction, float distance, int threeLevel);

        /**
         * Reports the ball's last direction in degrees when an accepted gesture ends.
         */
        void onRockerEnd(int state, int direction);
    }

    public void setListener(@NonNull OnRockerListener listener) {
        this.listener = listener;
    }

    public final void notifyListener() {
        // Runs on the callback thread, and only while the ball is off center; reports the clamped
        // ball position with STATE_MOVING.
        if (listener != null && (currentPoint.x != centerPoint.x || currentPoint.y != centerPoint.y)) {
            int direction = getAngle((float) GeometryUtils
                    .getRadian(centerPoint, new Point(currentPoint.x, currentPoint.y)));
            int used = (int) GeometryUtils.getDistance(
                    centerPoint.x,
                    centerPoint.y,
                    currentPoint.x,
                    currentPoint.y
            );
            int distanceLevel = getDistanceLevel(used);
            listener.onRockerMove(STATE_MOVING, direction, used, distanceLevel);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startThreads();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Holding lock means a frame still being drawn finishes before the loops are told to stop.
        synchronized (lock) {
            stopThreads();
        }
    }
}
