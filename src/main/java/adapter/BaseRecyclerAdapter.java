/*
 * Keeps a public, growable list of T and serves it to a RecyclerView, building each row view
 * through the subclass. The list methods change only the backing list and return the adapter for
 * chaining. None of them notifies observers, so callers must call a notify method after changing
 * items. Row views come from createView or, when that returns null, from inflating getLayoutId,
 * and BaseViewHolder caches child lookups per holder.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(List<T> items) {
        addItems(items);
    }

    public BaseRecyclerAdapter(T... items) {
        appendItems(items);
    }

    public BaseRecyclerAdapter<T> addItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        return this;
    }

    /**
     * Unlike addItem, this method adds null elements.
     */
    public BaseRecyclerAdapter<T> appendItems(T... items) {
        if (items != null && items.length > 0) {
            for (T item : items) {
                this.items.add(item);
            }
        }
        return this;
    }

    public BaseRecyclerAdapter<T> addItem(T item) {
        if (item != null) {
            this.items.add(item);
        }
        return this;
    }

    /**
     * Matching uses equals and hashCode against the current list. A match replaces the first equal
     * element in place, any other element is appended, and repeats inside from also collapse. For
     * example, items [a, b] merged with [b2, c], where b2 equals b, gives [a, b2, c].
     */
    public BaseRecyclerAdapter<T> mergeItems(List<T> from) {
        if (from != null && from.size() > 0) {
            HashSet<T> hashSet = new HashSet<>();
            hashSet.addAll(items);
            for (T t : from) {
                if (!hashSet.add(t)) {
                    items.set(items.indexOf(t), t);
                } else {
                    items.add(t);
                }
            }
        }
        return this;
    }

    /**
     * A position inside the list inserts there, and any position at or past the end appends. A
     * negative position or a null item is ignored. With 3 items, position 5 appends at index 3.
     */
    public BaseRecyclerAdapter<T> insertItem(T item, int position) {
        if (item != null && position >= 0 && position < this.items.size()) {
            this.items.add(position, item);
        } else if (item != null && position >= 0 && position >= this.items.size()) {
            this.items.add(item);
        }
        return this;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public int indexOfItem(T t) {
        return t != null ? items.indexOf(t) : -1;
    }

    public T removeItemAt(int position) {
        return (position >= 0 && position < items.size()) ? items.remove(position) : null;
    }

    public BaseRecyclerAdapter<T> clearItems() {
        this.items.clear();
        return this;
    }

    public BaseRecyclerAdapter<T> removeItems(List<T> removed) {
        if (removed != null) {
            this.items.removeAll(removed);
        }
        return this;
    }

    public abstract int getLayoutId(int viewType);

    public abstract View createView(int viewType, Context context);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A subclass returns null from createView to fall back to inflating the layout from
        // getLayoutId.
        View itemView = createView(viewType, parent.getContext());
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), null, false);
        }
        return new BaseViewHolder(itemView);
    }

    public final static class BaseViewHolder extends RecyclerView.ViewHolder {

        public SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks the id up in the per-holder cache first and searches the item view only on a miss.
         * The cast is unchecked, so a wrong K fails at the caller's assignment.
         */
        public <K extends View> K findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (K) view;
        }
    }
}
