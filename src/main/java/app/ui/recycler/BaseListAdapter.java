package app.ui.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

/**
 * A list adapter that builds each row's view itself and, when a new list comes, works out the
 * changed rows with DiffUtil off the main thread and applies them on it (a newer list makes an
 * older pending result stale).
 * <p>
 * The subclasses use different names for the same steps; each step calls on to its other name,
 * so a subclass overrides whichever one it uses: createItemView / onCreateItemView / createView /
 * onCreateView, bindItem /
 * onBindItem / onBindItemView / bindItemView, getItemType / getViewType, areItemsTheSame /
 * areItemsSame, areContentsTheSame / areContentsSame, onDiffResult / onDiffCalculated.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Null means no data yet. */
    @Nullable
    public List<T> items;

    /** Raised on every new list; a diff result is applied only while it is still the newest. */
    public int dataVersion = 0;

    /** Told when a row is clicked, with the row's item. */
    @Nullable
    public ItemClickListener<T> clickListener;

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    // ---- rows ----

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(createItemView(viewType, parent.getContext(), parent));
    }

    public View createItemView(int viewType, Context context, ViewGroup parent) {
        return onCreateItemView(viewType, context, parent);
    }

    public View onCreateItemView(int viewType, Context context, ViewGroup parent) {
        return createView(viewType, context, parent);
    }

    public View createView(int viewType, Context context, ViewGroup parent) {
        return onCreateView(viewType, context, parent);
    }

    public View onCreateView(int viewType, Context context, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no item view");
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(BaseViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(BaseViewHolder holder, int position) {
        onBindItemView(holder, position);
    }

    public void onBindItemView(BaseViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    public void bindItemView(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public int getItemType(int position) {
        return getViewType(position);
    }

    public int getViewType(int position) {
        return 0;
    }

    // ---- data ----

    @Nullable
    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public boolean areItemsTheSame(T oldItem, T newItem) {
        return areItemsSame(oldItem, newItem);
    }

    public boolean areItemsSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public boolean areContentsTheSame(T oldItem, T newItem) {
        return areContentsSame(oldItem, newItem);
    }

    public boolean areContentsSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        onDiffCalculated(diffResult);
    }

    public void onDiffCalculated(DiffUtil.DiffResult diffResult) {
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Shows newItems: from no data or to no data at once, else through a diff with the shown list.
     */
    @MainThread
    public void setItems(@Nullable final List<T> newItems) {
        final int version = ++dataVersion;
        final List<T> oldItems = items;
        if (oldItems == null) {
            if (newItems == null) {
                return;
            }
            items = newItems;
            notifyDataSetChanged();
            return;
        }
        if (newItems == null) {
            int size = oldItems.size();
            items = null;
            notifyItemRangeRemoved(0, size);
            return;
        }
        DIFF_EXECUTOR.execute(() -> {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    return BaseListAdapter.this.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    return BaseListAdapter.this.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
                }
            });
            MAIN.post(() -> {
                if (version != dataVersion) {
                    return;
                }
                items = newItems;
                onDiffResult(result);
            });
        });
    }

    public void submitList(@Nullable List<T> newItems) {
        setItems(newItems);
    }

    public void updateItems(@Nullable List<T> newItems) {
        setItems(newItems);
    }

    public void setData(@Nullable List<T> newItems) {
        setItems(newItems);
    }
}
