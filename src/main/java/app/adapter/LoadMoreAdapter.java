/*
 * Adds an optional footer row after the data rows that shows a load-more state. Item count, view
 * type, view creation and binding each branch on whether a position is that footer; every other
 * position goes to the subclass's createContentView, getItemType and bindItemView. Click and
 * long-click listeners are attached only to rows typed TYPE_DATA, and the grid manager built here
 * gives the footer a whole row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.playcommon.widget.viewgroup.LoadMoreView;

import appcontext.AppContextHolder;

/**
 * 拥有加载更多类型的列表适配器
 *
 * @param <T> item类型
 */
public abstract class LoadMoreAdapter<T> extends DiffListAdapter<T> {
    /**
     * getItemType results share this number space with TYPE_LOAD_MORE, so a subclass returning 1
     * there gets that row built and bound as a footer.
     */
    public static final int TYPE_DATA     = 0x00;
    public static final int TYPE_LOAD_MORE = 0x01;

    public OnItemClickListener<T>     onItemClickListener;
    public OnItemLongClickListener<T> onItemLongClickListener;

    /**
     * 标记当前是否显示分页
     */
    public boolean showLoadMore = true;
    /**
     * Passed unchanged to LoadMoreView.setState each time the footer binds.
     */
    public int     loadMoreState           = 100;
    /**
     * Read only when a footer view is created, so a later change reaches only footer views created
     * afterwards.
     */
    public String  noMoreText;

    @Override
    public final View createItemView(int viewType, Context context, ViewGroup parent) {
        if (viewType == TYPE_LOAD_MORE) {
            LoadMoreView loadMoreView = new LoadMoreView(context, null);
            loadMoreView.setTipNoMoreText(noMoreText);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return loadMoreView;

        }
        return createContentView(viewType, context, parent);
    }

    /**
     * 获取列表总项数
     */
    @Override
    public int getItemCount() {
        // Example: 5 data rows with the footer gives 6, with the footer at position 5; a null list
        // still gives 1.
        if (showLoadMore) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // While showLoadMore is true the footer is always the last position.
        if (showLoadMore && position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }
        return getItemType(position);
    }

    /**
     * 创建一个专用于多种item类型区分的{@link GridLayoutManager}.
     *
     * @param orientation 列表方向。取值{@link RecyclerView#HORIZONTAL}或{@link RecyclerView#VERTICAL}
     * @param spanCount   期望根布局平分的列数。比如3就表示只有一个项会占据1/3的区间。
     * @return 列表布局型管理器
     */
    public GridLayoutManager createGridLayoutManager(@RecyclerView.Orientation int orientation, int spanCount) {
        // Built on the context held by AppContextHolder rather than on an activity.
        GridLayoutManager layoutManager = new GridLayoutManager(AppContextHolder.getInstance().getContext(), spanCount);
        layoutManager.setOrientation(orientation);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with spanCount 3: data rows sit three to a line, each taking 1 span, and
                // the footer takes all 3.
                int itemType = getItemViewType(position);
                if (itemType == TYPE_LOAD_MORE) {
                    return spanCount;
                }
                return 1;
            }
        });
        return layoutManager;
    }


    /**
     * 创建一个专用于多种item类型区分的{@link LinearLayoutManager}.
     * <p>
     * 等同于{@link LinearLayoutManager#LinearLayoutManager(Context)}
     *
     * @param orientation 列表方向。取值{@link RecyclerView#HORIZONTAL}或{@link RecyclerView#VERTICAL}
     * @return 列表布局型管理器
     */
    public LinearLayoutManager createLinearLayoutManager(@RecyclerView.Orientation int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextHolder.getInstance().getContext());

        layoutManager.setOrientation(orientation);
        return layoutManager;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The footer is only refreshed with loadMoreState; bindItemView is never called for it.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_LOAD_MORE) {
            LoadMoreView loadMoreView = (LoadMoreView) holder.itemView;
            loadMoreView.setState(loadMoreState);
            return;
        }

        bindItemView(holder, position);

        // Rows of other business types are bound but get no listeners.
        if (getItemType(position) != TYPE_DATA) {
            //只有数据类型才需要设置一些交互
            return;
        }

        final T value = getItem(position);
        if (value != null && onItemClickListener != null) {
            // The entry is fetched at bind time and captured, so the listener reports the entry
            // this row was bound to.
            holder.itemView.setOnClickListener(v -> onItemClick(value, v));
        }

        if (value != null && onItemLongClickListener != null) {
            // The position passed on is the one from this bind.
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(value, position, v));
        }
    }

    /**
     * 设置加载更多的状态
     */
    public void setLoadMoreState(int state) {
        this.loadMoreState = state;
        // Rebinds only the last position, which is the footer while showLoadMore is true.
        notifyItemChanged(getItemCount() - 1);
    }

    private void onItemClick(T value, View v) {
        onItemClickListener.onItemClick(v, value);
    }

    private boolean onItemLongClick(T value, int position, View v) {
        onItemLongClickListener.onItemLongClick(v, value, position);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

    /**
     * 创建一个项的View。
     *
     * @param viewType 类型值
     * @param context  上下文
     * @param parent   父类
     * @return 根View
     */
    public abstract View createContentView(int viewType, Context context, ViewGroup parent);

    /**
     * 获得当前子项在业务上下文中的类型编码。默认为0。
     *
     * @param position 子项位置
     * @return 子项在业务逻辑中的类型编码
     */
    public int getItemType(int position) {
        return TYPE_DATA;
    }

    /**
     * 绑定一个项ViewHolder。注意：绑定View的时候需要注意逻辑正确。因为存在不同的场景而复用ItemView。
     *
     * @param holder   ViewHolder
     * @param position 子项位置
     */
    public abstract void bindItemView(final ItemViewHolder holder, final int position);


    public void setOnItemClickListener(OnItemClickListener<T> onClickItemListener) {
        this.onItemClickListener = onClickItemListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onLongClickItemListener) {
        this.onItemLongClickListener = onLongClickItemListener;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        // Only the flag changes; getItemCount follows it at once, but no notify call is made here.
        this.showLoadMore = showLoadMore;
    }

    public void setNoMoreText(String tipNoMoreText) {
        this.noMoreText = tipNoMoreText;
    }
}
