/*
 * Keeps a RecyclerView adapter's list in step with each newly submitted list. submitList handles
 * the null cases on the main thread with plain notify calls. Otherwise it computes a DiffUtil
 * result in a background AsyncTask, comparing entries through the subclass's isItemSame and
 * isContentSame. A version counter shared between the calls and the task lets only the latest
 * submission take effect, and items is swapped just before the result is dispatched.
 */
package app.adapter;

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
 * 基于{@link DiffUtil},分析数据的差异性，自动刷新相同的旧数据。
 */
public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {


    /**
     * 当前版本。若发生变化则表示数据集有更新。
     */
    public int version = 0;

    /**
     * 数据集
     */
    @Nullable
    public List<T> items;


    /**
     * 创建子Item的View。
     *
     * @param viewType 类型值
     * @return 根View
     */
    public abstract View createItemView(int viewType, Context context, ViewGroup parent);

    /**
     * Tells DiffUtil whether two entries are the same element, so a row can be kept or moved
     * instead of being removed and reinserted.
     */
    public abstract boolean isItemSame(T oldItem, T newItem);

    /**
     * DiffUtil asks this only for pairs that isItemSame matched; false makes that row rebind as a
     * change.
     */
    public abstract boolean isContentSame(T oldItem, T newItem);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // Each subclass view is wrapped in an ItemViewHolder so that its findView lookups are
        // cached per row.
        return new ItemViewHolder(createItemView(viewType, context, parent));
    }

    /**
     * 提交一个数据集，自动分析新旧数据集的差异化。
     */
    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void submitList(@Nullable List<T> newItems) {
        // Bumped on every call, even the early return, so a diff still running for an earlier
        // submission is dropped when it finishes.
        final int currentVersion = ++version;
        if (items == null) {
            if (newItems == null) {
                return;
            }
            items = newItems;
            // With no old list there is nothing to diff, so the whole set is refreshed at once.
            notifyDataSetChanged();
        } else {
            if (newItems == null) {
                // The size is read before items is cleared because notifyItemRangeRemoved needs
                // the old count, e.g. 7 rows removed from position 0.
                int countRemoved = items.size();
                items = null;
                notifyItemRangeRemoved(0, countRemoved);
            } else {
                // Both lists are read off the main thread by the diff, so callers should not
                // change them after submitting.
                final List<T> oldItems = items;
                new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                    @Override
                    public DiffUtil.DiffResult doInBackground(Void... voids) {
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
                                final T oldItem = oldItems.get(oldItemPosition);
                                final T newItem = newItems.get(newItemPosition);
                                return isItemSame(oldItem, newItem);
                            }

                            @Override
                            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                final T oldItem = oldItems.get(oldItemPosition);
                                final T newItem = newItems.get(newItemPosition);
                                return isContentSame(oldItem, newItem);
                            }
                        });
                    }

                    @Override
                    public void onPostExecute(DiffUtil.DiffResult diffResult) {
                        // Example: submit A (version 1), then B (version 2) before A's diff ends;
                        // A's result sees 1 != 2 and is dropped, and B's applies.
                        if (currentVersion != version) {
                            //忽 略旧数据集版本。
                            return;
                        }
                        // items must already hold the new list when the updates are dispatched,
                        // since RecyclerView reads the counts while applying them.
                        items = newItems;
                        dispatchDiff(diffResult);
                    }
                }.execute();

            }
        }
    }

    public void dispatchDiff(DiffUtil.DiffResult diffResult) {
        diffResult.dispatchUpdatesTo(DiffListAdapter.this);
    }

    /**
     * 获得当前数据集的实时属性。
     *
     * @return 不为空集合时返回总集大小，否则返回0
     */
    public int getDataSize() {
        // Counts data entries only, unlike getItemCount, which a subclass such as LoadMoreAdapter
        // enlarges with a footer.
        return items == null ? 0 : items.size();
    }

    /**
     * @return 不为空时返回一个item, 否则返回null
     */
    @Nullable
    public T getItem(int position) {
        // A null or empty list gives null for any position; otherwise the position goes straight
        // to List.get.
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
