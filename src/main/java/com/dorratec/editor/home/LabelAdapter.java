/*
 * Binds text labels to selectable bubble rows and tracks at most one selected row by data index,
 * with -1 meaning none. convert pushes each row's label, size listener and selection state into
 * its bubble layout and raises the selected row above the others. Selection changes redraw the
 * whole list and tell the optional OnSelectedListener whether a valid selection now exists.
 */
package com.dorratec.editor.home;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.editor.R;

import java.util.List;

import listener.SizeChangedListener;
import editor.binding.ItemTextBubbleBinding;
import app.editor.TextBean;

public class LabelAdapter extends BaseQuickAdapter<TextBean, LabelAdapter.LabelViewHolder> {

  /**
   * Data index of the selected label, not counting any header row; -1 when nothing is selected.
   */
  public int selectedPosition = -1;
  public SizeChangedListener sizeChangedListener;
  public OnSelectedListener selectedListener;

  public LabelAdapter(@Nullable List<TextBean> data) {
    super(R.layout.item_text_bubble, data);
    addChildClickViewIds(R.id.btn_bubble);
  }

  public final void notifySelection() {
    if (selectedListener != null) {
      selectedListener.onSelected(hasSelection());
    }
  }


  public void clearSelection() {
    selectedPosition = -1;
    notifyDataSetChanged();
    notifySelection();
  }

  @Override
  public void convert(LabelViewHolder helper, TextBean item) {
    helper.bubbleLayout.getTextBubbleView().setOnSizeChangedListener(sizeChangedListener);
    helper.bubbleLayout.setTextBean(item);
    // Layout positions count a header row, so with a header, layout position 3 maps to data index
    // 2.
    boolean isSelected =
        selectedPosition == helper.getLayoutPosition() - (hasHeaderLayout() ? 1 : 0);
    helper.bubbleLayout.setSelected(isSelected);
    if (isSelected) {
      // The higher elevation makes the selected bubble draw over neighbouring rows.
      helper.itemView.setElevation(100);
    } else {
      helper.itemView.setElevation(0);
    }
  }

  public class LabelViewHolder extends BaseViewHolder {

    @Nullable
    public TextBubbleLayout bubbleLayout;

    public LabelViewHolder(View itemView) {
      super(itemView);
      bubbleLayout = ItemTextBubbleBinding.bind(itemView).textBubbleLayout;
    }
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }


  public boolean hasSelection() {
    // True only while the index lies between 0 and getItemCount() - 1, so -1, or an index left
    // behind after the list shrinks, reports false.
    return selectedPosition >= 0 && selectedPosition < getItemCount();
  }

  public void setOnSelectedListener(OnSelectedListener selectedListener) {
    this.selectedListener = selectedListener;
  }

  public static interface OnSelectedListener {

    public void onSelected(boolean selected);
  }

  public void setOnSizeChangedListener2(
      SizeChangedListener sizeChangedListener) {
    this.sizeChangedListener = sizeChangedListener;
  }

  public void selectPosition(int position) {
    // Choosing the position that is already selected toggles the selection off.
    if (selectedPosition == position) {
      clearSelection();
    } else {
      selectedPosition = position;
      notifyDataSetChanged();
    }
    notifySelection();
  }
}
