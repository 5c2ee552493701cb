/*
 * Shows a list of TextBean items as text bubbles and tracks at most one selected item by its
 * position. Binding passes the size listener and bean to each row's bubble layout, then marks the
 * row selected when its position matches. The selection methods update the stored position, redraw
 * all rows and tell OnSelectedListener whether a valid selection exists.
 */
package com.dorratec.editor.home;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;

import java.util.List;

import editor.binding.ItemTextBubbleBinding;

import ui.widget.ItemLayoutListener;

import video.TextBean;

import y0.c_2;
import y0.f_2;

public class TextBubbleAdapter extends c_2<TextBean, TextBubbleAdapter.TextBubbleViewHolder> {

    /**
     * NO_POSITION (-1) means nothing is selected; otherwise this holds a data position.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public OnSelectedListener onSelectedListener;
    public ItemLayoutListener sizeChangedListener;

    public TextBubbleAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_text_bubble, data);
    }

    public final void notifyListener() {
        if (onSelectedListener != null) onSelectedListener.onSelectedChanged(hasSelection());
    }

    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
        notifyListener();
    }

    @Override
    public void C(TextBubbleViewHolder helper, TextBean item) {

        helper.bubbleLayout.getTextBubbleView().setOnSizeChangedListener(sizeChangedListener);
        helper.bubbleLayout.setTextBean(item);
        helper.c(R.id.btn_bubble);

        // The layout position is reduced by Z() before comparing, so the stored value is treated
        // as a data position.
        boolean isSelected = selectedPosition == helper.getLayoutPosition() - Z();
        helper.bubbleLayout.setSelected(isSelected);
        if (isSelected) {
            // The raised elevation draws the selected bubble above its neighbours.
            helper.itemView.setElevation(100);
        } else {
            helper.itemView.setElevation(0);
        }
    }

    /**
     * Calling with the current position deselects it; for example, with 3 selected,
     * toggleSelection(3) resets to -1 while toggleSelection(5) moves the selection to 5.
     */
    public void toggleSelection(int position) {
        if (selectedPosition == position) {
            clearSelection();
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
        }
        notifyListener();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean hasSelection() {
        // This is false for -1, and also when items were removed so the stored position now lies
        // past the end.
        return selectedPosition >= 0 && selectedPosition < getItemCount();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setOnSizeChangedListener(ItemLayoutListener listener) {
        this.sizeChangedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelectedChanged(boolean selected);
    }

    public class TextBubbleViewHolder extends f_2 {

        @Nullable
        public TextBubbleLayout bubbleLayout;

        public TextBubbleViewHolder(View itemView) {
            super(itemView);

            ItemTextBubbleBinding binding = ItemTextBubbleBinding.bind(itemView);
            bubbleLayout = binding.textBubbleLayout;
        }
    }
}
