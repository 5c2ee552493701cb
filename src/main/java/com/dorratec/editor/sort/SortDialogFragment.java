/*
 * Shows a fixed-size dialog in which the user reorders or deletes the video frames held by the
 * activity's VideoManagerModel. initView binds the layout and buttons, initData builds a
 * three-column grid whose SortAdapter reads the model's frames, initExtras hooks a
 * SortItemCallback into an ItemTouchHelper, and initListeners styles the window and title. Moves
 * and deletions go into the model while the dialog is open, and the drag listener swaps the
 * confirm button for a delete hint during a drag. Confirm posts the frame count to the model's
 * index LiveData, cancel notifies the optional WaveListener, and both then dismiss.
 */
package com.dorratec.editor.sort;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.playcommon.base.BaseDialogFragment;

import editor.template.GridSpacingDecoration;

import app.edit.ui.SortAdapter;
import app.edit.ui.TouchGestureListener;

import editor.binding.DialogEditSortBinding;

import app.editor.timeline.WaveListener;

/**
 * Description: 排序dialog
 */
public class SortDialogFragment extends BaseDialogFragment {
    public static final String TAG = "SortDialogFragment";
    public DialogEditSortBinding binding;
    public ImageButton cancelButton;
    public ImageButton confirmButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView deleteHint;
    //适配器
    public SortAdapter adapter;
    //拖拽类
    public ItemTouchHelper itemTouchHelper;
    /**
     * Fetched in initData from the hosting activity, so it is the same model that SortItemCallback
     * fetches from that activity.
     */
    public VideoManagerModel viewModel;
    public WaveListener backListener;

    public void setBackListener(WaveListener listener) {
        backListener = listener;
    }

    public VideoManagerModel getViewModel() {
        return viewModel;
    }

    public static SortDialogFragment newInstance() {
        Bundle args = new Bundle();
        SortDialogFragment dialog = new SortDialogFragment();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        // Not cancelable, so the dialog closes only through the confirm or cancel buttons, which
        // both call dismissAllowingStateLoss.
        dialog.setCancelable(false);
        dialog.setArguments(args);
        return dialog;
    }

    public void applyWindowSize(Window window) {
        // Fixed size of 334 by 454 dp, converted to pixels; initListeners calls this while it sets
        // up the window.
        window.setLayout(DensityUtil.dp2px(334), DensityUtil.dp2px(454));
    }

    public void onCancelClick(View view) {
        cancelSort();
    }

    public void onConfirmClick(View view) {
        confirmSort();
    }

    public void confirmSort() {
        // Posts the number of frames left after sorting, e.g. 5 when five remain; postValue hands
        // the value to observers later on the main thread rather than at once.
        viewModel.getIndexLiveData().postValue(viewModel.getFrames().size());
        dismissAllowingStateLoss();
    }

    public void cancelSort() {
        // Reordering and deletion were already written to the model during the drag, so cancel
        // only notifies the listener before closing.
        if (null != backListener)
            backListener.onWaveUpdate();
        dismissAllowingStateLoss();
    }

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_sort;
    }

    @Override
    public void initView(View view) {
        // The title bar's left button acts as cancel and the sort-add button as confirm; both
        // click handlers end in dismissing the dialog.
        binding = DialogEditSortBinding.bind(view);
        cancelButton = binding.dialogSupportTitlebar.titleLeftBtn;
        titleView = binding.dialogSupportTitlebar.titleText;
        recyclerView = binding.rvSortDelete;
        deleteHint = binding.tvDelete;
        confirmButton = binding.sortAddBtn;
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void initData() {
        //间距
        int sortSpace = DensityUtil.dp2px(6.f);
        //设置3列
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Three columns with 6 dp spacing, matching the span count of the layout manager above.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, sortSpace, false));
        recyclerView.setLayoutManager(layoutManager);
        viewModel = ViewModelLocator.get(getActivity(), VideoManagerModel.class);
        //适配器
        adapter = new SortAdapter(viewModel.getFrames());
        // The adapter gets the list returned by viewModel.getFrames(), which SortItemCallback also
        // takes from the model.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released here; the cached view fields keep pointing at the old views
        // until initView runs again.
        binding = null;
    }

    @Override
    public void initExtras(View view) {
        // Needs the adapter created in initData; if this ran first, the callback would hold a null
        // adapter.
        SortItemCallback callback = new SortItemCallback(adapter, getActivity());
        //注册并绑定事件
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The callback turns off long-press drag, so this listener's long click is the only place
        // a drag starts.
        recyclerView.addOnItemTouchListener(new TouchGestureListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) { }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                //长按拖拽
                itemTouchHelper.startDrag(viewHolder);
            }
        });
        //监听
        callback.setDragListener(new SortItemCallback.SortDragListener() {
            @Override
            public void updateDeleteHint(boolean show) {
                // Delete state while the dragged item sits in the delete zone; the else branch
                // restores the drag-to-delete text and colour.
                if (show) {
                    deleteHint.setBackgroundResource(R.color.edit_sort_colot_delete);
                    deleteHint.setText(ResourceUtil.getString(getResources(), R.string.post_delete_tv_s));
                } else if (null != getActivity()) {
                    deleteHint.setText(ResourceUtil.getString(getResources(), R.string.post_delete_tv_d));
                    deleteHint.setBackgroundResource(R.color.edit_sort_colot_drag_delete);
                }
            }

            @Override
            public void onDragEnd() { }

            @Override
            public void setDragging(boolean dragging) {
                // With one frame or fewer the hint never appears, matching the callback, which
                // neither draws nor deletes when one item is left.
                if (dragging && viewModel.getFrames().size() > 1) {
                    deleteHint.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                } else {
                    deleteHint.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemDismissed(int pos) {
                viewModel.removeVideoFrame(pos);
            }

            @Override
            public void onItemMoved(int from, int to) {
                //移动数据
                viewModel.changeVideoIndex(from, to);
            }
        });
    }

    @Override
    public void initListeners(View view) {
        // Window styling runs only when the dialog and its window exist; the title text, colour
        // and 12 sp size sit inside the same check, so they are skipped too.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(R.style.DialogAnimationsFade);
            int padding = DensityUtil.dp2px(20.f);
            window.getDecorView().setPadding(padding, 0, padding, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            applyWindowSize(window);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rectangle_black_16_corner));
            window.setAttributes(params);
            titleView.setText(ResourceUtil.getString(getResources(), R.string.edit_sort_drag_title));
            titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_edit_remind_black, null));
            titleView.setTextSize(12);
        }
    }
}
