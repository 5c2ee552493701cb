/*
 * Drives drag-to-reorder and drag-to-delete for the sort grid. onMove writes each reorder into
 * VideoManagerModel one step at a time and tells the adapter, while onChildDraw treats dragging an
 * item down to the bottom of the list as a delete request. Two flags carry state between
 * callbacks: pendingDelete is set while the finger holds the item in the delete zone, and
 * animating turns on once ItemTouchHelper asks for an animation duration, so a delete happens only
 * when both hold. finishDrag resets the hint, the dragging state and animating, and runs from
 * clearView or right after a delete.
 */
package com.dorratec.editor.sort;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.home.VideoManagerModel;

import app.edit.ui.SortAdapter;

import java.util.List;

import app.editor.VideoFrame;
import app.util.Logger;

/**
 * Description: 拖拽ItemTouchHelper.Callback
 */
public class SortItemCallback extends ItemTouchHelper.Callback {
    public final static String TAG = "MyCallBack";
    /**
     * Set only when the list uses a GridLayoutManager; otherwise both stay 0 and makeMovementFlags
     * allows no drag or swipe.
     */
    public int dragFlags, swipeFlags;
    public SortDragListener dragListener;
    /**
     * Taken from the model once at construction; only its size is read, to stop drawing and
     * deleting when one frame is left.
     */
    public List<VideoFrame> items;
    public VideoManagerModel viewModel;
    public SortAdapter adapter;
    public boolean animating;
    public boolean pendingDelete;
    public int fromPosition;
    public int toPosition;
    public int lastIndex = -1;

    public SortItemCallback(SortAdapter adapter, Context context) {
        this.adapter = adapter;
        viewModel = ViewModelLocator.get((FragmentActivity) context, VideoManagerModel.class);
        items = viewModel.getFrames();
    }

    public void setDragListener(SortDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag starts only when the dialog calls startDrag from its long-click listener.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        Logger.debug(TAG, "onSwiped: " + direction);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        //得到item原来的position
        fromPosition = viewHolder.getAdapterPosition();
        //得到目标item的position
        toPosition = target.getAdapterPosition();
        //判断item移动的方向
        if (fromPosition < toPosition) {
            // Moves the item one slot at a time, e.g. from 1 to 4 calls changeVideoIndex(1,2),
            // (2,3), (3,4); when from equals to, neither loop runs.
            for (int i = fromPosition; i < toPosition; i++) {
                viewModel.changeVideoIndex(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                viewModel.changeVideoIndex(i, i - 1);
            }
        }
        // Always returns true, so ItemTouchHelper treats every move as done and keeps the dragged
        // view at its new position.
        adapter.notifyItemMoved(fromPosition, toPosition);
        Logger.debug(TAG, "onMove: " + fromPosition + "," + toPosition + "," + lastIndex);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag is reported here; the end is reported through finishDrag.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (null != dragListener) {
                dragListener.setDragging(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this when it animates a released item, so the flag tells
        // onChildDraw the finger has let go.
        animating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every item after the drop so the grid shows the model's final order.
        adapter.notifyDataSetChanged();
        finishDrag();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // With one frame or fewer nothing is drawn, not even the default translation, so the item
        // does not follow the finger.
        if (null != dragListener && items.size() > 1) {
            Logger.debug(TAG, "onChildDraw: " + dY + "," + recyclerView.getHeight() + "," + viewHolder.itemView.getBottom() + "," + animating + "," + actionState + "," + 1);
            //滑动到删除区间
            if (dY >= (recyclerView.getHeight() - viewHolder.itemView.getBottom())) {
                dragListener.updateDeleteHint(true);
                if (!animating) {
                    // Still held by the finger, so the delete is only marked as pending.
                    pendingDelete = true;
                }
                if (animating && pendingDelete) {
                    Logger.debug(TAG, "onChildDraw: 删除");
                    // Hidden at once so it does not show during the release animation; the return
                    // skips super.onChildDraw for this frame.
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    viewModel.removeVideoFrame(viewHolder.getAdapterPosition());
                    adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                    finishDrag();
                    return;
                }
            } else {
                //取消
                if (!animating) {
                    pendingDelete = false;
                }
                // Only the delete branch above makes the view invisible, so the dialog is told
                // dragging has ended.
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    dragListener.setDragging(false);
                }
                dragListener.updateDeleteHint(false);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Leaves pendingDelete as it is; onChildDraw next sets or clears it while animating is false.
     */
    public final void finishDrag() {
        if (null != dragListener) {
            dragListener.updateDeleteHint(false);
            dragListener.setDragging(false);
        }
        animating = false;
    }

    /**
     * Implemented by SortDialogFragment; this class calls only updateDeleteHint and setDragging.
     */
    public interface SortDragListener {
        //移动数据
        void onItemMoved(int oldPosition, int newPosition);

        void onItemDismissed(int position);

        void onDragEnd();

        //显示删除提示
        void updateDeleteHint(boolean show);

        //正在拖拽
        void setDragging(boolean isDragging);
    }
}
