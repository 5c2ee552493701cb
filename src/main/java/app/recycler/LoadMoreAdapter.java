/*
 * Adds an optional footer row after the content items that shows a LoadMoreView in the state set
 * by setLoadMoreState. While showLoadMore is true the count grows by one and the last position has
 * TYPE_LOAD_MORE; every other position is built and bound by the subclass, and binding attaches
 * click and long-click listeners for non-null items. The layout manager helpers use the context
 * held by AppContextHolder, the grid one letting the footer fill a whole row.
 */
package app.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.playcommon.widget.viewgroup.LoadMoreView;

import appcontext.AppContextHolder;

/**
 * 加载更多适配器
 */

public abstract class LoadMoreAdapter<T> extends BaseListAdapter<T> {

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_LOAD_MORE = 1;

    public boolean showLoadMore = true;
    /**
     * Passed unchanged to LoadMoreView.setState each time the footer is bound.
     */
    public int loadMoreState = 100;
    public String tipNoMoreText;

    public OnItemClickListener<T> onItemClickListener;
    public OnItemLongClickListener<T> onItemLongClickListener;

    public int getSpanSize2(int position) {
        return 0;
    }

    public GridLayoutManager createGridLayoutManager(int orientation, final int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContextHolder.getInstance().getContext(), spanCount);
        gridLayoutManager.setOrientation(orientation);
        // With spanCount 3, each content item takes one span and the footer takes all 3.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 加载更多项占满一行
                return getItemViewType(position) == TYPE_LOAD_MORE ? spanCount : 1;
            }
        });
        return gridLayoutManager;
    }

    public LinearLayoutManager createLinearLayoutManager(int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContextHolder.getInstance().getContext());
        linearLayoutManager.setOrientation(orientation);
        return linearLayoutManager;
    }

    @Override
    public int getItemCount() {
        // E.g. 10 items with the footer shown give 11 rows, the footer at position 10.
        return showLoadMore ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return showLoadMore && position == getItemCount() - 1 ? TYPE_LOAD_MORE : TYPE_CONTENT;
    }

    @Override
    public final View createItemView(int viewType, Context context, ViewGroup parent) {
        if (viewType == TYPE_LOAD_MORE) {
            // The footer takes tipNoMoreText as it is when created; later setTipNoMoreText calls
            // do not reach footers already built.
            LoadMoreView loadMoreView = new LoadMoreView(context, null);
            loadMoreView.setTipNoMoreText(tipNoMoreText);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return loadMoreView;
        }

        return createContentView(viewType, context, parent);
    }

    /**
     * 创建项目ItemView
     */
    public abstract View createContentView(int viewType, Context context, ViewGroup parent);


    @Override
    public final void onBindViewHolder(BaseViewHolder2 viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_LOAD_MORE) {
            LoadMoreView loadMoreView = (LoadMoreView) viewHolder.itemView;
            loadMoreView.setState(loadMoreState);
        } else {
            bindContentViewHolder(viewHolder, position);
            // The adapter position matches the list index here because the footer, when present,
            // is always last.
            final T item = getItem(position);
            if (item != null && onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(view, item));
            }
            if (item != null && onItemLongClickListener != null) {
                // Long clicks go through LongClickWrapper, which keeps the item and the position
                // as of this bind.
                LongClickWrapper wrapper = new LongClickWrapper(this, item, position);
                viewHolder.itemView.setOnLongClickListener(wrapper);
            }
        }
    }

    /**
     * Raw adapter type lets LongClickWrapper pass an untyped item; returning true marks the long
     * click as consumed.
     */
    public static boolean dispatchLongClick(LoadMoreAdapter adapter, Object item, int position, View view) {
        adapter.onItemLongClickListener.onItemLongClick(view, item, position);
        return true;
    }

    /**
     * 绑定项目ItemView数据
     */
    public abstract void bindContentViewHolder(BaseViewHolder2 viewHolder, int position);

    /**
     * 设置加载更多的状态信息
     */
    public void setLoadMoreState(int loadMoreState) {
        // After storing the state, the last position is refreshed, which is the footer while
        // showLoadMore is true.
        this.loadMoreState = loadMoreState;

        //更新Footer
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置长按监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        // Only stores the flag; no notify call is made here, so RecyclerView is not told the count
        // changed.
        this.showLoadMore = showLoadMore;
    }

    public void setTipNoMoreText(String tipNoMoreText) {
        this.tipNoMoreText = tipNoMoreText;
    }

}
