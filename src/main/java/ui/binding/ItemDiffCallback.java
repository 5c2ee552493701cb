/*
 * Adapts a per-item DiffUtil.ItemCallback to the list-level DiffUtil.Callback. It holds the old
 * and new lists and forwards each pair of positions to the item callback. Both lists should be set
 * before DiffUtil.calculateDiff runs; a null list counts as empty when sizes are reported.
 */
package ui.binding;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * @see DiffUtil.ItemCallback
 */
public class ItemDiffCallback<T> extends DiffUtil.Callback {
  public List<T> oldItems;
  public List<T> newItems;
  public DiffUtil.ItemCallback<T> itemCallback;

  public ItemDiffCallback(DiffUtil.ItemCallback<T> itemCallback) {
    this.itemCallback = itemCallback;
  }

  @Override
  public int getOldListSize() {
    // A null list reports size zero, so DiffUtil never asks for a position in it.
    return oldItems == null ? 0 : oldItems.size();
  }

  @Override
  public int getNewListSize() {
    return newItems == null ? 0 : newItems.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return itemCallback.areItemsTheSame(oldItems.get(oldItemPosition),
            newItems.get(newItemPosition));
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return itemCallback.areContentsTheSame(oldItems.get(oldItemPosition),
            newItems.get(newItemPosition));
  }

  @Nullable
  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // If the item callback returns a null payload, the row is rebound in full with an empty
    // payload list.
    return itemCallback.getChangePayload(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
  }

  public void setOldItems(List<T> oldItems) {
    this.oldItems = oldItems;
  }

  public void setNewItems(List<T> newItems) {
    this.newItems = newItems;
  }
}
