/*
 * Draws a ring of dotCount filled dots whose sizes come from a precomputed scale table, and
 * animates them by shifting an index into that table once per frame. A background thread started
 * on attach increments frame and posts a redraw after each frameDelay sleep. onDraw then reads
 * each dot's scale through getAlphaAt. The radius and dotRadius fields start at 0 and are set only
 * in onSizeChanged.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;

public class LoadRoundView extends View {

    /**
     * Read from the dotCount attribute with a default of 0; it sets the number of dots, the table
     * length (three entries per dot) and the divisor of frameDelay.
     */
    public int dotCount;
    public int radius; // 控件最大半径
    public int dotRadius;
    public Paint paint;
    /**
     * Advanced by one per tick on the animation thread and never reset; getAlphaAt wraps it with a
     * modulo, so only its remainder against the table length matters.
     */
    public int frame;
    /**
     * Scale factor per table slot in 0..1; it multiplies the dot radius, not the paint opacity.
     */
    public float[] alphas;

    public Thread thread;
    /**
     * Starts as one full cycle in milliseconds; initAlphas divides it by dotCount, so 8 dots give
     * 125 ms per frame.
     */
    public long frameDelay = 1000;
    public boolean detached = false;
    @ColorInt
    public int color = 0xFFFFFFFF;

    public LoadRoundView(Context context) {
        this(context, null);
    }

    public LoadRoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadRoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.LoadRoundViewStyle);
    }

    public LoadRoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadRoundView, defStyleAttr, defStyleRes);
        dotCount = a.getInteger(R.styleable.LoadRoundView_dotCount, 0);
        color = a.getColor(R.styleable.LoadRoundView_color, color);
        a.recycle();
        initAlphas();
    }

    public final void drawDots(Canvas canvas) {

        for (int i = 0; i < dotCount; i++) {
            float alpha = getAlphaAt(i);


            // Start at -90 degrees, the top. This is float division; with dotCount 8 the step is
            // 45 degrees.
            float rad = 360F / dotCount * i - 90;

            // Centers lie on a circle of radius (radius - dotRadius) around (radius, radius), so a
            // full-size dot just touches the edge of the top-left square of side 2 * radius.
            float dotCx = (float) (radius + (radius - dotRadius) * (Math.cos(Math.toRadians(rad))));
            float dotCy = (float) (radius + (radius - dotRadius) * (Math.sin(Math.toRadians(rad))));


            // 绘制小圆
            float dotRadius = this.dotRadius * alpha ;
            // The local dotRadius shadows the field: a table value of 0 draws a zero-size dot and
            // 1 draws full size.
            canvas.drawCircle(dotCx, dotCy, dotRadius, paint);

        }
    }

    public final float getAlphaAt(int i) {
        // Adding the length keeps the index non-negative when i exceeds frame. With 8 dots (length
        // 24) and frame 8, dot 0 reads slot 8 (scale 0) and dot 1 reads slot 7 (1/8); at frame 9
        // the zero-size slot moves to dot 1.
        int index = (alphas.length + frame - i) % alphas.length;
        return alphas[index];
    }

    public final void initAlphas() {
        initPaint();
        alphas = new float[dotCount * 3];

        // 前 2 * dotCount + 1 项按与 dotCount 的距离变化，其余为 1
        int val = 0;
        // With 8 dots, slots 0..16 hold |8 - i| / 8, falling from 1 to 0 at slot 8 and rising back
        // to 1 at slot 16; slots 17..23 stay at 1.
        for (int i = 0; i < dotCount * 3; i++) {
            if (i > dotCount * 2) {
                alphas[i] = 1;
            } else {
                alphas[i] = Math.abs(dotCount - val) * 1F / dotCount;
                val += 1;
            }
        }
        frameDelay = frameDelay / dotCount;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public final void startThread() {
        // Only one thread runs at a time; a detach ends its loop and the next attach starts a new one.
        if (thread != null) return;
        thread = new Thread(() -> {
            // Both checks matter: detached stops the loop, and comparing against the field makes
            // an old thread quit once the field is cleared or replaced.
            while (!detached && thread == Thread.currentThread()) {
                frame++;
                // postInvalidate is used because this runs off the UI thread; the redraw happens
                // later on the UI thread.
                postInvalidate();
                SystemClock.sleep(frameDelay);
            }
        });
        thread.start();
    }

    /** The frames run while the view is on a window: a view never shown starts no thread. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        startThread();
    }

    @Override
    public void onDetachedFromWindow() {
        detached = true;
        // Clearing the field lets the running loop exit after its current sleep and lets the next
        // attach start a fresh thread.
        thread = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDots(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radius = Math.min(w, h) / 2;
        // The integer division runs before the 1.5 factor: a 100 by 100 view with 8 dots gives
        // radius 50, then 50 / 8 = 6, then 9.
        dotRadius = (int) ((radius / dotCount) * 1.5F);
    }
}
