/*
 * A RecyclerView that reports a leftward drag made while its last item is visible. It also keeps
 * its parent from taking over the touch stream. A touch-down records the start X and arms a
 * one-shot flag. Each later move compares the drag distance with criticalValue and checks whether
 * the adapter's final position is the last visible one. The first qualifying move calls
 * OnBottomListener and disarms the flag until the next touch-down.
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

public class BottomScrollRecyclerView extends RecyclerView {

    /**
     * Minimum leftward drag, in pixels from downX, before onBottom may fire; for example a
     * touch-down at 500 and a move to 290 gives 210, which passes the default of 200.
     */
    public int criticalValue = 200;
    //点下的X坐标
    public int downX;
    //是否应该触发
    public boolean canTrigger = false;
    public OnBottomListener bottomListener;

    public void setCriticalValue(int criticalValue) {
        this.criticalValue = criticalValue;
    }

    public void setOnBottomListener(OnBottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public BottomScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BottomScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is handled here; every event still goes on to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Asking the parent not to intercept keeps the rest of the gesture in this list,
                // even when the parent is also a scrolling container.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) ev.getX();
                // Re-arms the trigger so each new gesture can call onBottom at most once.
                canTrigger = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Stays 0 when the layout manager matches none of the three kinds checked below.
        int lastVisibleItem = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Staggered layouts use the largest last visible position across the spans.
            lastVisibleItem = Arrays.stream(((StaggeredGridLayoutManager) getLayoutManager()).findLastVisibleItemPositions(null)).max().getAsInt();
        }

        // All of these must hold: a move event, a leftward drag past criticalValue, an attached
        // adapter and the adapter's final position being visible.
        if (e.getAction() == MotionEvent.ACTION_MOVE &&
                downX - e.getX() > criticalValue &&
                getAdapter() != null &&
                lastVisibleItem == getAdapter().getItemCount() - 1 &&
                canTrigger) {
            if (bottomListener != null) {
                bottomListener.onBottom();
                // The flag is cleared only when a listener exists, so without one the gesture
                // stays armed.
                canTrigger = false;
            }
        }
        return super.onTouchEvent(e);
    }

    public interface OnBottomListener {
        void onBottom();
    }

}
