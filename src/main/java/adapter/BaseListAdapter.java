/*
 * Holds a nullable item list for a RecyclerView and applies replacements of it. Changes to or from
 * null are notified directly. List-to-list changes are diffed on a background AsyncTask, and the
 * result is dispatched on the main thread. A version counter shared by updateItems and the task's
 * completion discards results from updates that a later call has superseded. Subclasses supply the
 * views and the identity and content comparisons that the diff uses, and every view holder is an
 * ItemViewHolder.
 */
package adapter;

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

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public @Nullable
    List<T> items;
    /**
     * Incremented by every updateItems call. A pending diff is applied only if this still equals
     * the value that call captured.
     */
    public int version = 0;

    public static int getVersion(BaseListAdapter adapter) {
        return adapter.version;
    }

    public List<T> getItems() {
        return items;
    }

    public int getDataSize() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Returns null when the list is null or empty. Any other position goes straight to List.get,
     * so a position past the end throws.
     */
    public T getItem(int position) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void dispatchDiffResult(DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(this);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(viewType, parent.getContext(), parent);
        return new ItemViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void updateItems(List<T> newItems) {
        // Taken before any branch, so that even the null paths invalidate a diff that is still
        // running.
        final int newVersion = ++version;
        if (this.items == null) {
            if (newItems == null) {
                return;
            }
            // There are no old rows to compare against, so the whole set is announced without
            // diffing.
            this.items = newItems;
            this.notifyDataSetChanged();
        } else if (newItems == null) {
            final int oldSize = this.items.size();
            this.items = null;
            this.notifyItemRangeRemoved(0, oldSize);
        } else {
            // items keeps pointing at this old list while the diff runs, so rows bound meanwhile
            // still match what the RecyclerView shows.
            final List<T> oldItems = this.items;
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
                    // a newer update was started meanwhile, drop this result
                    if (newVersion != version) {
                        // Suppose calls A and B capture versions 1 and 2. When A's result arrives,
                        // version is already 2, so A is discarded. B was diffed against the list
                        // that A never replaced, so B's result is still consistent.
                        return;
                    }
                    // items must be swapped before dispatch, because the dispatched notifications
                    // can trigger binds that read the new list.
                    BaseListAdapter.this.items = newItems;
                    dispatchDiffResult(diffResult);
                }
            }.execute();
        }
    }

    public abstract View createView(int viewType, Context context, ViewGroup parent);

    public abstract boolean areContentsSame(T oldItem, T newItem);

    public abstract boolean areItemsSame(T oldItem, T newItem);

}
