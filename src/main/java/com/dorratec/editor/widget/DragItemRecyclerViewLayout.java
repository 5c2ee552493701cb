/*
 * Wraps a thumbnail RecyclerView and a DragView handle overlay taken from its children. It keeps
 * the two handles pinned to the edges of the selected video's item and passes drag gestures to the
 * list and to registered listeners. After inflation the children are bound first, and then the
 * listeners are wired. A click toggles or moves the selection, scrolling re-positions the handles,
 * and scrolling away hides them. Drag callbacks set the dragging and pendingUpdate flags. When
 * frame data arrives during a drag, the list re-applies that drag and the handles are moved again.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import video.VideoBitmap;
import app.editor.VideoFrame;
import app.muxer.Logger;

import com.dorratec.editor.home.VideoFramesView;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import thumbview.BaseThumbRecyclerView;

/**
 * 拖拽RecyclerView布局
 */
public class DragItemRecyclerViewLayout extends FrameLayout {
    public static final String TAG = "DragItemRecyclerViewLay";
    public BaseThumbRecyclerView recyclerView;
    public DragView dragView;
    /**
     * Holds a video index from findVideoIndex, not an adapter position; any negative value makes
     * callHandPosition park the handles off screen.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Last direction stored by onDragOffset; onDragStart, onDragEnd and setVideoFrames report or
     * replay this stored value.
     */
    public boolean directionLeft;
    public boolean dragging;
    /**
     * Set by every drag move and cleared when setVideoFrames replays the drag, so one data refresh
     * replays the accumulated moves once.
     */
    public boolean pendingUpdate = false;
    public List<OnDragItemTimeListener> dragItemTimeListeners = new ArrayList<>();
    public OnCheckListener checkListener;

    public DragItemRecyclerViewLayout(@NonNull Context context) {
        super(context);
    }

    public DragItemRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragItemRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragView getDragView() {
        return dragView;
    }

    public BaseThumbRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isDragShown() {
        return isDragViewVisible();
    }

    /**
     * Scans direct children only; if two children share a type the later one wins, and
     * setupListeners needs both fields to be non-null.
     */
    public final void bindChildViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child instanceof DragView) {
                dragView = (DragView) child;
            } else if (child instanceof BaseThumbRecyclerView) {
                recyclerView = (BaseThumbRecyclerView) child;
            }
        }
    }

    public final void setupListeners() {
        // Clicking a video whose handles already show hides them, and any other click shows them:
        // with video 2 selected and visible, a click inside video 2 hides the handles, while a
        // click in video 3 shows them and selects 3. Listeners are told of the selection in both
        // cases.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            VideoFramesRecyclerView recyclerView = (VideoFramesRecyclerView) this.recyclerView;
            final int videoIndex = recyclerView.findVideoIndex(position);
            boolean useOldIndex = selectedPosition == videoIndex && isDragViewVisible();
            setDragViewVisible(!useOldIndex);
            selectedPosition = videoIndex;

            callHandPosition(selectedPosition);
            for (OnDragItemTimeListener listener : dragItemTimeListeners) {
                listener.onItemSelected(selectedPosition);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Item edges move with every scroll step, so the handles are recomputed on each
                // callback to stay attached.
                callHandPosition(selectedPosition);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {

            }
        });
        recyclerView.addHandScrollListener(new BaseRecyclerView.HandScrollListener() {
            @Override
            public void onHandScrollStart() {

            }

            @Override
            public void onHandScrollStop() {

            }

            @Override
            public void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            // Fired by the list when the user scrolls the selection away, so the handles are
            // hidden instead of tracked.
            @Override
            public void onHandScrolledAway() {
                // 滚动离开后，手柄不显示
                setDragViewVisible(false);
            }
        });
        dragView.setOnDragListener(new DragView.DragListener() {
            @Override
            public void onDragStarted(boolean directionLeft) {
                onDragStart();
            }

            @Override
            public void onDragFinished(boolean directionLeft) {
                onDragEnd();
            }

            @Override
            public void onDragMoved(float deltaOffset, boolean directionLeft) {
                // The fractional part of the drag delta is dropped by the int cast.
                onDragOffset((int) deltaOffset, directionLeft);
            }
        });
    }

    /**
     * Only wires listeners and does not bind children, so bindChildViews must already have filled
     * both fields.
     */
    public final void initViews() {
        setupListeners();
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * 拖拉手是否显示
     */
    public boolean isDragViewVisible() {
        return dragView.getVisibility() == VISIBLE;
    }

    public void addOnDragItemTimeListener(OnDragItemTimeListener listener) {
        dragItemTimeListeners.add(listener);
    }

    public void removeOnDragItemTimeListener(OnDragItemTimeListener listener) {
        dragItemTimeListeners.remove(listener);
    }

    // 刷新视频帧数据后，再刷新拖拽手柄
    public void setVideoFrames(List<VideoFrame> frames, List<VideoBitmap> bitmaps) {
        // The cast requires the bound child to be a VideoFramesRecyclerView rather than another
        // BaseThumbRecyclerView.
        VideoFramesRecyclerView recyclerView = (VideoFramesRecyclerView) this.recyclerView;
        recyclerView.setData(frames, bitmaps);
        // Replays only while a drag is in progress and a move has not yet been applied to the
        // fresh data; the handles are then moved to the new item edges.
        if (dragging && pendingUpdate) {
            pendingUpdate = false;
            recyclerView.onDragging(selectedPosition, directionLeft);
            callHandPosition(selectedPosition);
        }
    }

    // 视频被删除了
    public void setDeletePosition(int position) {
        // Only replaces the index; the handles are not moved here.
        selectedPosition = position;
    }

    public void setDragViewVisible(boolean visible) {
        // Returning on an unchanged state keeps the list and checkListener from being notified
        // twice for the same visibility.
        if (visible == isDragViewVisible()) {
            return;
        }
        if (visible) {
            dragView.setVisibility(VISIBLE);
        } else {
            dragView.setVisibility(GONE);
        }
        recyclerView.onDragViewVisibilityChanged(visible);
        if(checkListener != null){
            checkListener.onCheckedChanged(visible);
        }

    }

    public void setOnCheckListener(OnCheckListener listener){
        checkListener = listener;
    }

    public void notifyFramesChanged() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Example: an item spanning 100 to 300 with PADDING 10 gives moveHands(110, 290), so both
     * handles are inset by PADDING.
     */
    public final void callHandPosition(int position) {
        Logger.log(TAG, "callHandPosition: " + position);
        if (position >= 0) {
            int x = recyclerView.getItemLeft(position);
            int offset = VideoFramesView.PADDING;
            int y = recyclerView.getItemRight(position) - offset;
            dragView.moveHands(x + offset, y);
        } else {
            // 移出屏幕外
            dragView.moveHands(-1000, -1000);
        }
    }

    public void onDragStart() {
        // Set before notifying, so listeners calling isDragging during onItemDragStart see true.
        dragging = true;
        for (OnDragItemTimeListener listener : dragItemTimeListeners) {
            listener.onItemDragStart(directionLeft, selectedPosition);
        }

    }

    public void onDragOffset(int offset, boolean directionLeft) {
        pendingUpdate = true;
        this.directionLeft = directionLeft;
        recyclerView.onDragStart(selectedPosition, offset, directionLeft);
        for (OnDragItemTimeListener listener : dragItemTimeListeners) {
            listener.onItemDrag(selectedPosition, offset, directionLeft);
        }
    }

    public void onDragEnd() {
        Log.d("DragItemRecyclerViewLay", "getDuration:" + selectedPosition);
        // Cleared before the list and listeners are told, and the handles are re-placed afterwards
        // from the item edges the list now reports.
        dragging = false;
        recyclerView.onDragEnd(selectedPosition, directionLeft);
        for (OnDragItemTimeListener listener : dragItemTimeListeners) {
            listener.onItemDragEnd(directionLeft, selectedPosition);
        }

        callHandPosition(selectedPosition);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must precede setupListeners, which dereferences both children.
        bindChildViews();
        setupListeners();
    }

    public static int getSelectedPosition(DragItemRecyclerViewLayout layout) {
        return layout.selectedPosition;
    }

    public static void moveHandTo(DragItemRecyclerViewLayout layout, int position) {
        layout.callHandPosition(position);
    }

    /**
     * During a drag, callbacks arrive as onItemDragStart, then one onItemDrag per move, then
     * onItemDragEnd; onItemSelected comes only from item clicks.
     */
    public interface OnDragItemTimeListener {
        /**
         * 拖动某个item
         *
         * @param iIndex        item的index
         * @param offset
         * @param directionLeft
         */
        void onItemDrag(int iIndex, int offset, boolean directionLeft);

        void onItemDragEnd(boolean directionLeft, int index);

        void onItemDragStart(boolean directionLeft, int index);

        void onItemSelected(int index);
    }
    /**
     * Receives the new handle visibility, and only when it actually changes.
     */
    public interface OnCheckListener {
        void onCheckedChanged(boolean isChecked);
    }
}
