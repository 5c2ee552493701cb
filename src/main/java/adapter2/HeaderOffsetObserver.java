/*
 * Adapter data observer that forwards every change to a wrapped observer and shifts each position
 * by a fixed header count. Changes reported in data indices therefore land on the matching rows.
 */
package adapter2;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderOffsetObserver extends RecyclerView.AdapterDataObserver {
  public RecyclerView.AdapterDataObserver delegate;
  public int headerCount;

  public HeaderOffsetObserver(RecyclerView.AdapterDataObserver delegate, int headerCount) {
    this.delegate = delegate;
    this.headerCount = headerCount;
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    delegate.onItemRangeChanged(positionStart + headerCount, itemCount);
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
    delegate.onItemRangeChanged(positionStart + headerCount, itemCount, payload);
  }

  @Override
  public void onChanged() {
    // A whole-data change carries no positions, so it passes through unchanged.
    delegate.onChanged();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    delegate.onItemRangeInserted(positionStart + headerCount, itemCount);
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    // Both ends are shifted: with headerCount 1, a move from 2 to 5 is forwarded as a move from 3
    // to 6.
    delegate.onItemRangeMoved(fromPosition + headerCount, toPosition + headerCount, itemCount);
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    delegate.onItemRangeRemoved(positionStart + headerCount, itemCount);
  }
}
