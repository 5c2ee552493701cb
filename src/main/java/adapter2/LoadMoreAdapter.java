/*
 * Paged adapter that places the data rows between a fixed row at position 0 and a load-more footer
 * at the last position, so it reports two more rows than the paged data holds. Each observer
 * registered with it is wrapped in a HeaderOffsetObserver with offset 1. Notifications raised in
 * data indices, including those from the paging differ, therefore reach the view one row lower.
 * Binding, clicks and span sizes all convert between row and data index by the same offset of one.
 * Subclasses supply the data-row layouts and bindItem.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;

import app.binding2.BaseLoadMoreViewBinding;

import adapter.ItemClickListener;

public abstract class LoadMoreAdapter<T> extends PagedListAdapter<T, BindingViewHolder> {
  public static final int TYPE_ITEM = 0;
  public static final int TYPE_LOAD_MORE = 1;
  public static final int TYPE_EMPTY = 2;

  /**
   * Handed as-is to the footer's load-more view on each bind; setLoadMoreStatus changes it.
   */
  public int loadMoreStatus = 100;
  public ItemClickListener<T> onItemClickListener;
  public ItemClickListener<T> onItemLongClickListener;
  /**
   * Maps each observer to its wrapper so that unregister removes the wrapper that was actually
   * registered.
   */
  private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> wrappedObservers =
      new HashMap<>();

  public LoadMoreAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
    super(diffCallback);
  }

  public int getDataCount() {
    // Equals the paged item count: with 10 items loaded, getItemCount is 12 and this returns 10.
    return getItemCount() - 2;
  }

  @Override
  public int getItemCount() {
    return super.getItemCount() + 2;
  }

  private void onItemClick(int type, View view) {
    // The index is read from the holder at click time. If it is out of range, the data has shrunk, so the
    // whole list is rebound instead.
    if (type >= 0 && type < getDataCount()) {
      onItemClickListener.onClick(view, getItem(type));
    } else {
      notifyDataSetChanged();
    }
  }

  private boolean onItemLongClick(int type, View view) {
    if (type >= 0 && type < getDataCount()) {
      onItemLongClickListener.onClick(view, getItem(type));
    } else {
      notifyDataSetChanged();
    }
    return true;
  }

  public GridLayoutManager createGridLayoutManager(Context context, int orientation, int spanCount) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
    layoutManager.setOrientation(orientation);
    layoutManager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            // The fixed row and the footer span the whole line; each data row takes one span.
            if (TYPE_LOAD_MORE == getItemViewType(position)
                || TYPE_EMPTY == getItemViewType(position)) {
              return spanCount;
            }
            return 1;
          }
        });
    return layoutManager;
  }

  public LinearLayoutManager createLinearLayoutManager(Context context, int orientation) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(orientation);
    return layoutManager;
  }

  @Override
  public final int getItemViewType(int position) {
    // Position 0 is tested first, so with no data the two rows are the fixed row at 0 and the
    // footer at 1.
    if (position == 0) return TYPE_EMPTY;
    else if (position == getItemCount() - 1) return TYPE_LOAD_MORE;
    return getItemType(position);
  }

  public int getItemType(int position) {
    return TYPE_ITEM;
  }

  @Override
  public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
    if (TYPE_EMPTY == getItemViewType(position)) {
      return;
    }
    if (TYPE_LOAD_MORE == getItemViewType(position)) {
      ((BaseLoadMoreViewBinding) holder.binding).loadMoreView.setState(loadMoreStatus);
      return;
    }
    int dataPosition = position - 1;
    bindItem(holder, dataPosition);

    if (getItemViewType(position) == TYPE_ITEM) {
      // Listeners are cleared first because holders are recycled; a row whose item is still null
      // keeps no listener from an earlier item.
      holder.binding.getRoot().setOnClickListener(null);
      holder.binding.getRoot().setOnLongClickListener(null);
      if (getItem(dataPosition) == null) {
        return;
      }
      if (onItemClickListener != null) {
        // The position is read at click time, so the lambda stays correct after rows move;
        // subtracting one turns the row back into a data index.
        holder.binding.getRoot().setOnClickListener(view -> onItemClick(holder.getAdapterPosition() - 1, view));
      }
      if (onItemLongClickListener != null) {
        holder.binding.getRoot().setOnLongClickListener(view -> onItemLongClick(holder.getAdapterPosition() - 1, view));
      }
    }
  }

  @NonNull
  @Override
  public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // View types 1 and 2 always get the built-in layouts, so getItemLayoutRes is only asked for
    // other types.
    if (TYPE_EMPTY == viewType) {
      return new BindingViewHolder(
              DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.base_load_empty_view, parent, false));
    }
    if (TYPE_LOAD_MORE == viewType) {
      return new BindingViewHolder(
          DataBindingUtil.inflate(
              LayoutInflater.from(parent.getContext()), R.layout.base_load_more_view, parent, false));
    }
    return new BindingViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), getItemLayoutRes(viewType), parent, false));
  }

  public void setLoadMoreStatus(int loadStatus) {
    this.loadMoreStatus = loadStatus;
    // The index is given in data terms and the offset observer adds one: with 10 items,
    // getItemCount is 12, this notifies 10, and the view refreshes row 11, which is the footer.
    notifyItemChanged(getItemCount() - 2);
  }

  public abstract int getItemLayoutRes(int viewType);

  public abstract void bindItem(BindingViewHolder holder, int itemPos);

  public void setOnItemClickListener(ItemClickListener<T> listener) {
    this.onItemClickListener = listener;
  }

  public void setOnItemLongClickListener(ItemClickListener<T> listener) {
    this.onItemLongClickListener = listener;
  }

  @Override
  public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
    // offset by the empty view at position 0
    HeaderOffsetObserver wrapper = new HeaderOffsetObserver(observer, 1);
    wrappedObservers.put(observer, wrapper);
    super.registerAdapterDataObserver(wrapper);
  }

  @Override
  public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
    // Falls back to the observer itself when it was never wrapped here.
    RecyclerView.AdapterDataObserver wrapper = wrappedObservers.remove(observer);
    super.unregisterAdapterDataObserver(wrapper != null ? wrapper : observer);
  }
}
