/*
 * Flings the list with velocity it tracks itself, remapped by a quarter-turn rotation so the fling
 * matches content shown rotated on screen. onTouchEvent feeds every event to a VelocityTracker and
 * stores the negated velocity at ACTION_UP. fling then replaces its arguments with those stored
 * values, mapped through rotation, and keeps only the axis the layout manager scrolls.
 */
package com.dorratec.zyplay.app.device.dc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import logging.LogUtil;

public class RotationRecyclerView extends RecyclerView {

    public int lastVelocityY;
    public int lastVelocityX;
    /**
     * 3 is the identity mapping; values outside 0–3 leave fling's own arguments in place.
     */
    public int rotation = 3;
    public VelocityTracker velocityTracker;

    public RotationRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RotationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        LogUtil.d("velocityX = " + velocityX + "   velocityY = " + velocityY);
        if (getLayoutManager() != null) {
            boolean isHorizontal = getLayoutManager().canScrollHorizontally();
            boolean isVertical = getLayoutManager().canScrollVertically();

            // Map the velocity measured on screen to the rotated content
            switch (rotation) {
                // Example with lastVelocityX = 500 and lastVelocityY = -200: case 0 gives (200,
                // 500), case 1 gives (-500, 200), case 2 gives (-200, -500).
                case 0:
                    velocityX = -lastVelocityY;
                    velocityY = lastVelocityX;
                    break;
                case 1:
                    velocityX = -lastVelocityX;
                    velocityY = -lastVelocityY;
                    break;
                case 2:
                    velocityX = lastVelocityY;
                    velocityY = -lastVelocityX;
                    break;
                case 3:
                    velocityX = lastVelocityX;
                    velocityY = lastVelocityY;
                    break;
            }

            // A rotated gesture can carry speed on the axis the layout does not scroll, so that
            // component is dropped.
            if (isHorizontal) {
                velocityY = 0;
            }
            if (isVertical) {
                velocityX = 0;
            }
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onDetachedFromWindow() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        // Captured before super.onTouchEvent, which starts RecyclerView's fling on ACTION_UP, so
        // fling reads this gesture's values; units are pixels per second, capped at the maximum
        // fling velocity.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            velocityTracker.computeCurrentVelocity(1000, getMaxFlingVelocity());
            lastVelocityX = (int) -velocityTracker.getXVelocity();
            lastVelocityY = (int) -velocityTracker.getYVelocity();
            LogUtil.d("xvel = " + lastVelocityX + "   yvel = " + lastVelocityY);
        }
        return super.onTouchEvent(e);
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
