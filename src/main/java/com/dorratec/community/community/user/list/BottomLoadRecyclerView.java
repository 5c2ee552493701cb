/*
 * A RecyclerView that fires a one-shot callback when the user drags left past a threshold while
 * the last adapter item is visible. On each ACTION_DOWN, dispatchTouchEvent records the starting
 * x, asks the parent not to intercept, and re-arms the trigger flag. onTouchEvent then checks each
 * ACTION_MOVE against that start. After the listener runs, the flag stays off until the next
 * ACTION_DOWN, so one gesture yields at most one call.
 */
package com.dorratec.community.community.user.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import java.util.Arrays;

/**
 * 向左滑动到最后一项时触发回调
 */
public class BottomLoadRecyclerView extends RecyclerView {
    public boolean canTriggerBottom = false;
    public OnBottomListener bottomListener;
    public int touchStartX;
    /**
     * Measured in pixels of leftward travel, because the check subtracts the current x from
     * touchStartX.
     */
    public int criticalValue = 200;    // 触发回调的滑动距离

    public BottomLoadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BottomLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置临界的值
     */
    public void setCriticalValue(int value) {
        this.criticalValue = value;
    }

    /**
     * 设置触底回调
     */
    public void setOnBottomListener(OnBottomListener listener) {
        this.bottomListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN 时通知父控件不要拦截TouchEvent
            getParent().requestDisallowInterceptTouchEvent(true);
            touchStartX = (int) e.getX();
            canTriggerBottom = true;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // This stays 0 when the layout manager is none of the handled types, so only a one-item
        // adapter would match the last position.
        int findLastVisibleItemPosition = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            findLastVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            findLastVisibleItemPosition = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) getLayoutManager()).findLastVisibleItemPositions(null);
            // The largest entry across the spans is used as the last visible position.
            findLastVisibleItemPosition = Arrays.stream(positions).max().getAsInt();
        }

        // Example: with touchStartX at 500 and the default of 200, a move gets past this check
        // only once x drops below 300, and only while the item at itemCount - 1 is visible.
        if (e.getAction() == MotionEvent.ACTION_MOVE
                && (touchStartX - e.getX()) > criticalValue
                && getAdapter() != null && findLastVisibleItemPosition == (getAdapter().getItemCount() - 1)
                && canTriggerBottom) {
            if (bottomListener != null) {
                bottomListener.onBottom();
                // The flag is cleared only when a listener exists, so without one the gesture
                // stays armed.
                canTriggerBottom = false;
            }
        }
        return super.onTouchEvent(e);
    }

    public interface OnBottomListener {
        void onBottom();
    }
}
