/*
 * Paged RecyclerView adapter that surrounds the data rows with a leading empty-view row and a
 * trailing load-more row, so adapter position p shows data index p - 1. Each registered observer
 * is wrapped in a HeaderAdjustingObserver with offset 1, so data-index notifications from the
 * paging differ and from this class reach the RecyclerView as adapter positions. onBindViewHolder
 * fills the footer from loadMoreStatus and hands data rows to bindItem with the shifted index,
 * attaching click listeners per row.
 */
package community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.dorratec.community.R;

import adapter.ItemClickListener;

import app.binding2.BaseLoadMoreViewBinding;

public abstract class LoadMorePagedAdapter<T> extends PagedListAdapter<T, BindingViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_EMPTY = 2;
    /**
     * Passed to the footer's loadMoreView.setState each time that row is bound; change it through
     * setLoadMoreStatus so the row is redrawn.
     */
    public int loadMoreStatus = 100;
    public ItemClickListener<T> onClickItemListener;
    public ItemClickListener<T> onLongClickItemListener;
    /**
     * Maps each caller's observer to the wrapper actually registered with the superclass, so
     * unregistering can find and remove the wrapper.
     */
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> wrappedObservers = new HashMap<>();

    public LoadMorePagedAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /**
     * index is a data index. If it is out of range because the list changed since binding, all rows
     * are refreshed instead. The long click is consumed in both cases.
     */
    public static boolean handleItemClick(LoadMorePagedAdapter loadMorePagedAdapter, int index, View view) {
        // With 3 items the valid indices are 0 to 2, so an index of 3 captured before a removal
        // falls through to the refresh. The long-click listener is not null-checked here;
        // onBindViewHolder only installs this path when it is set.
        if(index >= 0 && index < loadMorePagedAdapter.getDataItemCount()){
            loadMorePagedAdapter.onLongClickItemListener.onItemClick(view, loadMorePagedAdapter.getItem(index));
            return true;
        }
        loadMorePagedAdapter.notifyDataSetChanged();
        return true;
    }

    public int getDataItemCount() {
        return getItemCount() - 2;
    }

    public int getDataItemType(int position) {
        return TYPE_ITEM;
    }

    public GridLayoutManager createGridLayoutManager(Context context, int orientation, int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setOrientation(orientation);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows span the whole row of the grid; each data row takes one
                // span.
                if (TYPE_LOAD_MORE == getItemViewType(position) || TYPE_EMPTY == getItemViewType(position)) {
                    return spanCount;
                }
                return 1;
            }
        });
        return manager;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 3 items the count is 5: position 0 is TYPE_EMPTY, 4 is TYPE_LOAD_MORE and 1 to 3
        // are TYPE_ITEM. With no items, position 0 is the empty row and 1 the footer.
        if (position == 0) {
            return TYPE_EMPTY;
        } else if (position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    public abstract int getItemLayout(int viewType);

    public LinearLayoutManager createLinearLayoutManager(Context context, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        return manager;
    }

    public abstract void bindItem(BindingViewHolder viewHolder, int position);

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if (TYPE_EMPTY == getItemViewType(position)) {
            return;
        }else if (TYPE_LOAD_MORE == getItemViewType(position)) {
            // The cast relies on the footer holder having been inflated from base_load_more_view
            // in onCreateViewHolder.
            BaseLoadMoreViewBinding loadMoreViewBinding = (BaseLoadMoreViewBinding) holder.binding;
            loadMoreViewBinding.loadMoreView.setState(loadMoreStatus);
            return;
        }
        // Converts the adapter position to a data index by skipping the header row, e.g. position
        // 1 binds item 0.
        int i = position - 1;
        bindItem(holder, i);
        // Past the branches above the type is TYPE_ITEM, so this tests whether a loaded item
        // exists at the index; a paged list can hold null placeholders, and those rows get their
        // listeners cleared below.
        if (getItemViewType(position) == 0 && getItem(i) != null) {
            if (onClickItemListener != null) {
                holder.binding.getRoot().setOnClickListener(v -> {
                    // Same stale-index guard as handleItemClick: a row bound before the list
                    // shrank refreshes the list rather than reading past its end.
                    if (i >= 0 && i < getDataItemCount()) {
                        onClickItemListener.onItemClick(v, getItem(i));
                        return;
                    }
                    notifyDataSetChanged();
                });
            }
            if (onLongClickItemListener != null) {
                holder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, i));
            }
        } else {
            holder.binding.getRoot().setOnClickListener(null);
            holder.binding.getRoot().setOnLongClickListener(null);
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_EMPTY == viewType) {
            ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.base_load_empty_view, parent, false);
            return new BindingViewHolder(viewDataBinding);
        }else if (TYPE_LOAD_MORE == viewType) {
            ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.base_load_more_view, parent, false);
            return new BindingViewHolder(viewDataBinding);
        } else {
            ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayout(viewType), parent, false);
            return new BindingViewHolder(viewDataBinding);
        }
    }

    public void setLoadMoreStatus(int status) {
        this.loadMoreStatus = status;
        // Passes a data-style index: the wrapped observers add 1, so with 3 items the value 3
        // reaches the RecyclerView as position 4, the footer.
        notifyItemChanged(getItemCount() - 2);
    }

    public void setOnClickItemListener(ItemClickListener<T> onItemClickListener) {
        this.onClickItemListener = onItemClickListener;
    }

    public void setOnLongClickItemListener(ItemClickListener<T> onItemLongClickListener) {
        this.onLongClickItemListener = onItemLongClickListener;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Offset 1 turns data indices into adapter positions by skipping the header row; onChanged
        // passes through unshifted.
        RecyclerView.AdapterDataObserver wrapper = new HeaderAdjustingObserver(observer, 1);
        wrappedObservers.put(observer, wrapper);
        super.registerAdapterDataObserver(wrapper);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        RecyclerView.AdapterDataObserver wrapper = wrappedObservers.remove(observer);
        super.unregisterAdapterDataObserver(wrapper != null ? wrapper : observer);
    }

}
