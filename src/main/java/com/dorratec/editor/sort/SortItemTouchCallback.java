/*
 * Drives drag-only reordering and drag-to-bottom deletion for a grid of template items, with the
 * drag started by the host rather than by long press. The item list belongs to the editor view
 * model shared with the activity, so moves and removals go through that view model and the adapter
 * is notified afterwards. onChildDraw compares the vertical offset with the gap below the item to
 * tell a listener when the item is over the delete zone. Deletion happens only once the release
 * animation starts while the zone is armed. clearView ends each gesture by refreshing the adapter
 * and resetting the listener state.
 */
package com.dorratec.editor.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.home.EditorViewModel;

import java.util.List;

import app.util.Logger;

import model.TemplateItem;

import recycler.SortAdapter;

import viewmodel.ViewModelHelper;

public class SortItemTouchCallback extends ItemTouchHelper.Callback {
    public static final String TAG = "MyCallBack";
    public int fromPosition;
    public int toPosition;
    public int lastActionState = -1;
    public int dragFlags;
    public int swipeFlags;
    public SortAdapter adapter;
    public List<TemplateItem> items;
    public DragListener dragListener;
    public boolean isAnimating;
    //表示是否满足删除的条件，滑动到接近底部时置为true
    public boolean deleteArmed;
    public EditorViewModel viewModel;

    public SortItemTouchCallback(SortAdapter adapter, Context context) {
        this.adapter = adapter;
        // The context must be a FragmentActivity or this cast throws; items keeps the view model's
        // list reference taken here once.
        viewModel = ViewModelHelper.getViewModel((FragmentActivity) context, EditorViewModel.class);
        items = viewModel.getItems();
    }

    /**
     * Turns off both listener signals and clears isAnimating, but leaves deleteArmed as it is.
     */
    public final void resetDragState() {
        if (dragListener != null) {
            dragListener.onDeleteAreaChanged(false);
            dragListener.onDragStateChanged(false);
        }
        isAnimating = false;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A full refresh after the drop rebinds every holder so positions match the reordered
        // list.
        adapter.notifyDataSetChanged();
        resetDragState();
        if (dragListener != null) {
            dragListener.onDragFinished();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag begins only when ItemTouchHelper.startDrag is called
        // for a holder.
        return false;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this duration when a released item starts to settle, so the
        // flag marks that the finger has lifted.
        isAnimating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager the flags keep their earlier values, which start at zero
        // and allow no movement.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && dragListener != null) {
            dragListener.onDragStateChanged(true);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (null == dragListener) {
            return;
        }
        // With one item or none, super is never called, so the dragged view is not moved.
        if (items.size() > 1) {
            Logger.debug(TAG, "onChildDraw: " + dY + "," + recyclerView.getHeight() + "," + viewHolder.itemView.getBottom() + "," + isAnimating + "," + actionState + "," + 1);
            {
                //说明滑动到底部了
                if (dY >= Math.max(recyclerView.getHeight() - viewHolder.itemView.getBottom(),
                        ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop())) {
                    // The zone is reached when dY covers the gap from the item's bottom to the
                    // list's bottom and is at least touch slop; for example, height 1000 and
                    // bottom 700 need dY of 300 or more.
                    dragListener.onDeleteAreaChanged(true);
                    // Arming changes only while the finger is down, so a released item is deleted
                    // only if it was in the zone at release.
                    if (!isAnimating) {
                        deleteArmed = true;
                    }
                    if (isAnimating && deleteArmed) {
                        //删除
                        Logger.debug(TAG, "onChildDraw: 删除");
                        // Hiding the view keeps the settle animation from showing, and returning
                        // skips super's drawing.
                        viewHolder.itemView.setVisibility(View.INVISIBLE);
                        viewModel.removeItem(viewHolder.getAdapterPosition());
                        //这里remove了一个后，getAdapterPosition位置后面 的所有item都需要刷新
                        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                        resetDragState();
                        return;
                    }
                } else {
                    if (!isAnimating) {
                        deleteArmed = false;
                    }
                    // A hidden item outside the zone is reported as no longer dragged.
                    if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                        dragListener.onDragStateChanged(false);
                    }
                    dragListener.onDeleteAreaChanged(false);
                }
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe flags are always zero, so this only logs.
        Logger.debug(TAG, "onSwiped: " + direction);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // 得到当拖拽的viewHolder的Position
        fromPosition = source.getAdapterPosition();
        // 拿到当前拖拽到的item的Position
        toPosition = target.getAdapterPosition();
        // Adjacent steps carry the item along; for example, a move from 1 to 4 calls
        // moveItem(1,2), (2,3) and (3,4), which matches notifyItemMoved(1,4).
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                viewModel.moveItem(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                viewModel.moveItem(i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        Logger.debug(TAG, "onMove: " + fromPosition + "," + toPosition + "," + lastActionState);
        // Returning true tells the helper that the move was applied.
        return true;
    }

    /**
     * Only onDeleteAreaChanged, onDragStateChanged and onDragFinished are called from this
     * callback.
     */
    public interface DragListener {
        void onDeleteAreaChanged(boolean inDeleteArea);

        void onDragFinished();

        void onItemMoved(int fromPosition, int toPosition);

        void onDragStateChanged(boolean started);

        void onItemRemoved(int adapterPosition);
    }
}
