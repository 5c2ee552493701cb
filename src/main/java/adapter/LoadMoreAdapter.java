/*
 * Extends the diffing list adapter with an optional footer row that shows a LoadMoreView. When
 * showLoadMore is true, the count grows by one and the last position reports TYPE_LOAD_MORE. View
 * creation and binding are final here and route data rows to the subclass's createItemView and
 * bindItemView. After binding, click and long-click listeners are attached to TYPE_ITEM rows.
 * setLoadMoreState pushes the footer's state, and the grid manager built here gives the footer the
 * full span.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.playcommon.widget.viewgroup.LoadMoreView;

import appcontext.AppContextHolder;

public abstract class LoadMoreAdapter<T> extends BaseListAdapter<T> {

    public final static int TYPE_ITEM = 0;

    public final static int TYPE_LOAD_MORE = 1;

    public boolean showLoadMore = true;

    public int loadMoreState = 100;

    public ItemClickListener<T> itemClickListener;

    public OnItemLongClickListener<T> itemLongClickListener;

    public String noMoreText;

    @Override
    public final View createView(int viewType, Context context, ViewGroup parent) {
        if (viewType == TYPE_LOAD_MORE) {
            LoadMoreView loadMoreView = new LoadMoreView(context, null);
            // noMoreText is read only when a footer view is created, so setNoMoreText affects only
            // footers made afterwards.
            loadMoreView.setTipNoMoreText(noMoreText);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return loadMoreView;
        }
        return createItemView(viewType, context, parent);
    }

    @Override
    public int getItemCount() {
        if (showLoadMore) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        int count = getItemCount();
        if (showLoadMore && position == count - 1) {
            return TYPE_LOAD_MORE;
        }
        // This method is final, so subclasses add row types through getItemType. The footer check
        // comes first and claims the last position whenever showLoadMore is on.
        return getItemType(position);
    }

    public int getItemType(int position) {
        return TYPE_ITEM;
    }

    public GridLayoutManager createGridLayoutManager(@RecyclerView.Orientation int orientation, int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(AppContextHolder.getInstance().getContext(), spanCount);
        layoutManager.setOrientation(orientation);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position) == TYPE_LOAD_MORE) {
                    // The footer spans every column so that it lies below the grid rather than in
                    // a single cell.
                    return spanCount;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    public LinearLayoutManager createLinearLayoutManager(@RecyclerView.Orientation int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextHolder.getInstance().getContext());
        layoutManager.setOrientation(orientation);
        return layoutManager;
    }

    public abstract View createItemView(int viewType, Context context, ViewGroup parent);

    public abstract void bindItemView(ItemViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LOAD_MORE) {
            LoadMoreView loadMoreView = (LoadMoreView) holder.itemView;
            loadMoreView.setState(loadMoreState);
            return;
        }
        bindItemView(holder, position);
        // Listeners go only on rows whose getItemType is TYPE_ITEM, so a subclass's other row
        // types get none.
        if (getItemType(position) == TYPE_ITEM) {
            T item = getItem(position);
            if (item != null && itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, item));
            }
            if (item != null && itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(LoadMoreAdapter.this, item));
            }
        }
    }

    public void setLoadMoreState(int state) {
        loadMoreState = state;
        // The last position is the footer only while showLoadMore is true. Otherwise this rebinds
        // the last data row.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setItemClickListener(ItemClickListener<T> clickListener) {
        itemClickListener = clickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener<T> longClickListener) {
        itemLongClickListener = longClickListener;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public void setNoMoreText(String text) {
        this.noMoreText = text;
    }


    public static boolean dispatchLongClick(LoadMoreAdapter adapter, Object item, View view) {
        // Reached only through ItemLongClickListener, which onBindViewHolder attaches only while
        // itemLongClickListener is non-null. Returning true marks the long press as consumed.
        adapter.itemLongClickListener.onItemLongClick(view, item);
        return true;
    }
}
