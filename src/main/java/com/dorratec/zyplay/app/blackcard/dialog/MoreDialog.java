/*
 * Shows a bottom popup with a horizontal row of icon-and-label items given through arguments, and
 * reports the tapped index to a listener before closing. newInstance stores drawable resource ids
 * and labels in the arguments. initView turns the ids into drawables, then builds the RecyclerView
 * and a DrawableAdapter that reads labels and drawables by the same index, so labels needs at
 * least as many entries as there are ids. It reuses the function-mode popup layout and the same
 * drag-to-dismiss gesture as FunctionModeDialog.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.PopupModeBinding;
import adapter.BaseListAdapter;
import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import listeners.MoreCloseClickListener;
import app.blackcard.listeners2.MoreTouchListener;

import java.util.ArrayList;
import java.util.List;

public class MoreDialog extends SpcBaseDialogFragment {
    public OnSelectedListener selectedListener;
    public float touchStartY;
    public float deltaX = 0.0F;
    public ConstraintLayout container;
    public RecyclerView recyclerView;
    /**
     * Built in initView from the resource ids in the arguments; rows bind by index into this list
     * and labels.
     */
    public List<Drawable> drawables;
    public List<String> labels;

    /**
     * Static accessors that return the dialog's lists as they are.
     */
    public static List getLabels(MoreDialog dialog) {
        return dialog.labels;
    }

    public static List getDrawables(MoreDialog dialog) {
        return dialog.drawables;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupAdapter() {
        DrawableAdapter drawableAdapter = new DrawableAdapter();
        // The adapter holds the drawables as its items; labels are read from the outer dialog at
        // bind time.
        drawableAdapter.updateItems(this.drawables);
        this.recyclerView.setAdapter(drawableAdapter);
        // onBindViewHolder sets a row click handler only if this field is non-null when the row is
        // bound, so it has to be set before rows bind.
        drawableAdapter.itemClickListener = (view, position) -> {
            OnSelectedListener listener = this.selectedListener;
            if (listener != null) {
                listener.onSelected(position);
            }

            this.dismissDialog();
        };
        // Enables the same drag-to-dismiss gesture as FunctionModeDialog.
        this.container.setOnTouchListener(new MoreTouchListener(this));
    }

    public static void onCancelClick(MoreDialog dialog, View view) {
        dialog.dismissDialog();
    }

    // Drag the popup down to dismiss it; upward drags are clamped at the top
    public static boolean onDragTouch(MoreDialog dialog, View view, MotionEvent event) {
        // Same handling as FunctionModeDialog.onDragTouch: down records Y, move scrolls the
        // container by the delta clamped at the top, and up dismisses past the threshold and snaps
        // back.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float delta = dialog.deltaX = event.getY() - dialog.touchStartY;
                    dialog.container.scrollBy(0, -(int) delta);
                    dialog.touchStartY = event.getY();
                    if (dialog.container.getScrollY() > 0) {
                        dialog.container.scrollTo(0, 0);
                    }
                }
            } else {
                // The threshold is a quarter of the 130 dp window height, and the last move must
                // be downward.
                if (dialog.container.getScrollY() < -DensityUtil.dp2px(130.0F) / 4 && dialog.deltaX > 0.0F) {
                    dialog.dismiss();
                }

                dialog.container.scrollTo(0, 0);
            }
        } else {
            dialog.touchStartY = event.getY();
        }

        return true;
    }

    private void setupRecyclerView() {
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        manager.setOrientation(0);
        this.recyclerView.setLayoutManager(manager);
    }

    /**
     * Resource ids go under "drawable" and labels under "str", the keys initView reads back; the
     * two lists must line up by index.
     */
    public static MoreDialog newInstance(ArrayList<Integer> drawableList, ArrayList<String> strList) {
        MoreDialog dialog = new MoreDialog();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("drawable", drawableList);
        bundle.putStringArrayList("str", strList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getGravity() {
        return 80;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_function_mode;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getDialog().setCanceledOnTouchOutside(true);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.selectedListener = onSelectedListener;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(-1, DensityUtil.dp2px(130.0F));
        window.getAttributes().windowAnimations = R.style.MyPopupWindowStyle;
        window.setAttributes(window.getAttributes());
    }

    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void initView() {
        // Without arguments the popup closes before any list is built.
        if (this.getArguments() == null) {
            this.dismiss();
            return;
        }
        ArrayList<Integer> drawableIds = this.getArguments().getIntegerArrayList("drawable");
        this.labels = this.getArguments().getStringArrayList("str");
        this.drawables = new ArrayList<>();
        // Each id is unboxed and resolved to a Drawable with the fragment's context, keeping the
        // order of the id list.
        for (Integer drawableId : drawableIds) {
            int id = drawableId;
            this.drawables.add(ResourceUtil.getDrawable(this.requireContext(), id));
        }

        // The drawables must be ready before setupAdapter hands them to the adapter.
        this.setupRecyclerView();
        this.setupAdapter();
    }

    @Override
    public void onContentViewCreated(View view) {
        PopupModeBinding binding = PopupModeBinding.bind(view);
        this.recyclerView = binding.rvMode;
        this.container = binding.clContainer;
        binding.viewClose.setOnClickListener(new MoreCloseClickListener(this));
    }

    /**
     * An inner class, so binding can read the dialog's labels and drawables.
     */
    public class DrawableAdapter extends BaseListAdapter {
        public ItemClickListener<Integer> itemClickListener;

        /**
         * Returns false for any pair, as do areContentsSame and the two Drawable overloads below.
         */
        @Override
        public boolean areItemsSame(Object oldItem, Object newItem) {
            return false;
        }

        @Override
        public boolean areContentsSame(Object oldItem, Object newItem) {
            return false;
        }

        @Override
        public View createView(int viewType, Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_function_mode, parent, false);
        }

        public boolean isSameItem(Drawable oldItem, Drawable newItem) {
            return false;
        }

        public boolean isSameContent(Drawable oldItem, Drawable newItem) {
            return false;
        }

        /**
         * Sizes the row, sets white label text, and puts the drawable above the label.
         */
        public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int index) {
            View rootView = viewHolder.getView(R.id.cl_root);
            TextView describeView = (TextView) viewHolder.getView(R.id.function_tv_describe);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // Four items fill the screen width
            layoutParams.width = Windows.getScreenSize(describeView.getContext()).getWidth() / 4;
            // On a 1080 px wide screen each row gets 270 px; the width is recomputed on every
            // bind.
            rootView.setLayoutParams(layoutParams);
            describeView.setTextColor(ResourceUtil.getColor(viewHolder.itemView, R.color.com_color_white));
            describeView.setText(MoreDialog.this.labels.get(index));
            describeView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, MoreDialog.this.drawables.get(index), null, null);
            if (this.itemClickListener != null) {
                // The handler captures this bind's index and reports it as the position.
                rootView.setOnClickListener(clicked -> this.itemClickListener.onItemClick(clicked, index));
            }
        }

        public void setOnItemClickListener(ItemClickListener<Integer> onClickItemListener) {
            this.itemClickListener = onClickItemListener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
            // The cast requires the holder to be an ItemViewHolder.
            onBindViewHolder((ItemViewHolder) viewHolder, index);
        }
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }
}
