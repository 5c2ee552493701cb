/*
 * Drives drag-to-reorder and drag-to-delete for a grid of video frames held in a shared view
 * model. Drags are started from outside; onMove shifts the dragged frame in the view model and
 * tells the adapter, while onChildDraw checks whether the dragged item has reached the
 * RecyclerView's bottom edge and reports delete-zone changes to a DragListener. The animating
 * flag, raised when ItemTouchHelper asks for the release animation's duration, separates dragging
 * from release, so an item armed in the zone while dragging is removed once it is released there.
 * clearView then refreshes the adapter and resets the state.
 */
package com.dorratec.editor.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.ui.SortAdapter;
import app.util.Logger;

import com.dorratec.editor.home.VideoManagerModel;

import java.util.List;

import video.VideoFrames;

import viewmodel.ViewModelHelper;

public class SortTouchCallback extends ItemTouchHelper.Callback {

    public static final String TAG = "MyCallBack";
    public SortAdapter adapter;
    public int dragFlags, swipeFlags, fromPosition, toPosition;
    public List<VideoFrames> items;
    public int lastPosition = -1;
    /**
     * Set only while the item is still being dragged inside the delete zone, and cleared only
     * while dragging outside it.
     */
    public boolean deleteArmed;
    /**
     * True from the release animation's start until resetDragState.
     */
    public boolean animating;

    public DragListener dragListener;
    public VideoManagerModel viewModel;

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }


    public SortTouchCallback(SortAdapter sortAdapter,Context context) {
        this.adapter = sortAdapter;
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        viewModel = (VideoManagerModel) ViewModelHelper.get((FragmentActivity) context, VideoManagerModel.class);
        // Shared with the view model, so its size reflects removals made through removeVideoFrame.
        this.items=viewModel.getFrames();
    }
    /**
     * Drags are started manually, not by long press.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        Logger.debug(TAG, "onSwiped: "+ direction);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every visible item so the grid shows the view model's final order.
        adapter.notifyDataSetChanged();
        resetDragState(); // Reset related status when the release animation is completed
        if (dragListener != null) {
            dragListener.onDragFinished(); // Confirm the drag is complete
        }
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        animating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }



    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {

        // Grid items can be dragged in all four directions and cannot be swiped
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // With one frame or none, even the default translation is skipped, so the item does not
        // follow the finger.
        if(null==dragListener||items.size()<=1){
            return;
        }
        Logger.debug(TAG, "onChildDraw: "+dY+","+recyclerView.getHeight()+","+viewHolder.itemView.getBottom()+","+animating+","+actionState+",1");
        // The zone is reached when the downward offset covers the space below the item: with a
        // 1000 px list and an item bottom at 800, dY must be at least 200.
        if (dY > 0 && dY >= (recyclerView.getHeight() - viewHolder.itemView.getBottom())) {
            dragListener.onDeleteZoneChanged(true);
            if (!animating) {   // Entered the delete zone while still dragging
                deleteArmed = true;
            }

            // Released inside the delete zone: remove the item directly
            if (animating && deleteArmed) {
                Logger.debug(TAG, "onChildDraw: 删除");
                viewHolder.itemView.setVisibility(View.INVISIBLE);

                viewModel.removeVideoFrame(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                resetDragState();
                // Returning here skips the default drawing for the removed item.
                return;
            }

        } else {
            // During the release animation the armed state is kept, so passing through this branch
            // then does not disarm it.
            if (!animating) {
                deleteArmed = false;
            }
            // An invisible view belongs to an item hidden by a deletion, so the listener is told
            // dragging has stopped.
            if (View.INVISIBLE==viewHolder.itemView.getVisibility()){
                dragListener.onDragStateChanged(false);
            }
            dragListener.onDeleteZoneChanged(false);
        }

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Clearing animating lets the next drag's onChildDraw treat movement as dragging again;
     * deleteArmed is left unchanged.
     */
    public final void resetDragState() {
        if (dragListener != null) {
            dragListener.onDeleteZoneChanged(false);
            dragListener.onDragStateChanged(false);
        }
        animating = false;
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        fromPosition = source.getAdapterPosition();
        toPosition = target.getAdapterPosition();
        // Moving from 1 to 4 calls moveVideo(1,2), (2,3), (3,4) in turn, one adjacent step at a
        // time.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                viewModel.moveVideo(i,i+1);
            }
        } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    viewModel.moveVideo(i,i-1);
                }

        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        Logger.debug(TAG, "onMove: "+fromPosition+","+toPosition+","+lastPosition);

        // Returning true tells ItemTouchHelper the move was accepted.
        return true;
    }

    /**
     * Notifies the listener when a drag starts.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the drag state is reported here; the end of a drag arrives through clearView.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (dragListener != null) {
                dragListener.onDragStateChanged(true); // Confirm the beginning of the drag
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    public interface DragListener {
        void onDragStateChanged(boolean isDragging);

        void onDeleteZoneChanged(boolean isInDeleteZone);

        void onItemMoved(int fromPosition, int toPosition);

        void onItemRemoved(int position);

        void onDragFinished();
    }
}
