/*
 * Lets a horizontally swiping child such as a ViewPager keep its gestures inside a pull-to-refresh
 * container. A down event records the start point and clears the drag flag. Once a move's
 * horizontal travel beats both the touch slop and the vertical travel, the layout stops
 * intercepting until up or cancel. All other cases fall through to the normal refresh
 * interception.
 */
package com.dorratec.zyplay.app.cam.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Device-scaled distance a finger must travel before a move counts as a horizontal drag.
     */
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean isBeingDragged;

    public ViewPagerSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 通过判断横向偏移来决定是否拦截事件
        // 禁止 SwipeRefreshLayout 的下拉刷新拦截 ViewPager
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    return false;
                }
                float moveY = ev.getY();
                float moveX = ev.getX();
                float offsetX = Math.abs(moveX - downX);
                float offsetY = Math.abs(moveY - downY);
                // With a slop of 8, a move of 20 px across and 5 px down sets the flag, so later
                // moves return false straight away; 20 across and 30 down falls through to the
                // superclass.
                if (offsetX > touchSlop && offsetX > offsetY) {
                    isBeingDragged = true;
                    return false;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
