/*
 * Adapter base that holds a list of items and, on each setItems call, either swaps the list
 * outright or diffs old against new. Subclasses supply the identity and content comparisons and
 * the item view, which onCreateViewHolder wraps in a BaseViewHolder2. When both lists exist, the
 * diff runs on an AsyncTask background thread and is applied on the main thread only if no newer
 * setItems call came in meanwhile.
 */
package app.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView Adapter基类
 * <p>
 * 该适配器使用DiffUtil，只更新局部变化项。
 * <p>
 * 需要注意：
 * 1. 使用前需要定义好内容是否相同的函数：areContentsSame。对于有些情况，内容的对象引用相同，但是内容却不同，这时候需要判断直接内容是否相同。
 * 2. DiffUtil在子线程计算差异，在主线程更新局部变化项。
 */

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    @Nullable
    public List<T> items; //RecyclerView的adapter应该要有数据，所以要有变量来保存。

    /**
     * Counter bumped by every setItems call; a pending diff applies its result only if the counter
     * still matches the value it captured.
     */
    public int dataVersion = 0;

    public BaseListAdapter() {
    }

    /**
     * Always the raw list size, even in subclasses that override getItemCount to add extra rows.
     */
    public int getListSize() {
        return items == null ? 0 : items.size();
    }

    /**
     * 派遣DiffResult事件
     * <p>
     * 开发者可以重写该方法，来改变默认的DiffResult事件派遣方式。
     */
    public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
        // The default sends the computed insertions, removals, moves and changes to this adapter
        // as fine-grained notify calls.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * 判断两个item是否相同
     *
     * @return true:相同，false:不同
     */
    public abstract boolean areItemsSame(T oldItem, T newItem);

    /**
     * 判断两个item的内容是否相同
     *
     * @return true:相同，false:不同
     */
    public abstract boolean areContentsSame(T oldItem, T newItem);

    @Nullable
    public T getItem(int position) {
        // A null or empty list yields null for any position; otherwise an out-of-range position
        // throws from List.get.
        if (items == null || items.isEmpty()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(viewType, parent.getContext(), parent);
        return new BaseViewHolder2(view);
    }

    /**
     * 创建项目ItemView
     */
    public abstract View createItemView(int viewType, Context context, ViewGroup parent);

    @MainThread
    @SuppressLint("StaticFieldLeak")
    public void setItems(final List<T> newItems) {
        // Pre-increment: if dataVersion is 3, this call holds 4, and a still-running diff holding
        // 3 will discard its result.
        final int version = ++dataVersion;
        final List<T> oldItems = items;

        //从空数据到有数据，全量刷新
        if (oldItems == null) {
            if (newItems == null) {
                return;
            }
            items = newItems;
            notifyDataSetChanged();
            return;
        }

        //从有数据到空数据
        if (newItems == null) {
            // Size is read before items is cleared so the removal notice covers every old row,
            // e.g. 5 old items give notifyItemRangeRemoved(0, 5).
            final int size = oldItems.size();
            items = null;
            notifyItemRangeRemoved(0, size);
            return;
        }

        //新的旧的都有数据，采用DIFF方式进行比较
        AsyncTask<Void, Void, DiffUtil.DiffResult> task = new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
            @Override
            public DiffUtil.DiffResult doInBackground(Void... voids) {
                // Runs off the main thread against the captured oldItems and newItems references,
                // not the items field.
                return DiffUtil.calculateDiff(new DiffUtil.Callback() {

                    @Override
                    public int getOldListSize() {
                        return oldItems.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return newItems.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        T oldItem = oldItems.get(oldItemPosition);
                        T newItem = newItems.get(newItemPosition);
                        return BaseListAdapter.this.areItemsSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        T oldItem = oldItems.get(oldItemPosition);
                        T newItem = newItems.get(newItemPosition);
                        return BaseListAdapter.this.areContentsSame(oldItem, newItem);
                    }
                });
            }

            @Override
            public void onPostExecute(DiffUtil.DiffResult diffResult) {
                // 期间有新的数据提交，丢弃本次结果
                if (version != dataVersion) {
                    return;
                }
                // items changes only here, just before dispatch, so the adapter's count matches
                // the new list when the diff's notifications arrive.
                items = newItems;
                dispatchDiffResult(diffResult);
            }
        };

        task.execute();
    }

}
