/*
 * Keeps a list of items of type T and builds one item view per view type, taken from
 * createItemView or, when that returns null, inflated from getLayoutRes. The chainable add, merge,
 * insert, remove and clear methods change the list without calling any notify method, so callers
 * must notify RecyclerView themselves. SparseViewHolder caches child view lookups by id.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 用于统一RecycleView多类型Item的显示的adapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.SparseViewHolder> {

    public abstract int getLayoutRes(int viewType);

    public abstract View createItemView(int viewType, Context context);

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(List<T> items) {
        this();
        addAllItems(items);
    }

    public BaseRecyclerAdapter(T... items) {
        this();
        addItems(items);
    }

    public BaseRecyclerAdapter<T> addAllItems(List<T> items) {
        // A null or empty list is ignored; null elements inside a non-empty list are still added.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        return this;
    }


    public BaseRecyclerAdapter<T> addItems(T... items) {
        if (items != null && items.length > 0) {
            for (T t : items) {
                this.items.add(t);
            }
        }
        return this;
    }

    public BaseRecyclerAdapter<T> mergeItems(List<T> items) {
        if (items != null && items.size() > 0) {
            // The set, seeded with the current items, uses equals and hashCode to spot repeats: a
            // new item is appended, and a repeat replaces the first equal element in place.
            // Example: [A, B] merged with [B2, C], where B2 equals B, gives [A, B2, C].
            HashSet<T> set = new HashSet<>();
            set.addAll(this.items);
            for (T t : items) {
                if (set.add(t)) {
                    this.items.add(t);
                } else {
                    this.items.set(this.items.indexOf(t), t);
                }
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

    public BaseRecyclerAdapter<T> insertItem(T item, int position) {
        // A position inside 0..size-1 inserts before the item there, and one at or past the end
        // appends. A null item or a negative position is ignored. With 3 items, position 5 appends
        // at index 3.
        if (item != null && position >= 0 && position < items.size()) {
            this.items.add(position, item);
        } else if (item != null && position >= 0 && position >= items.size()) {
            this.items.add(item);
        }
        return this;
    }


    public List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int indexOfItem(T item) {
        if (item != null) {
            return items.indexOf(item);
        }
        return -1;
    }

    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // createItemView takes precedence; getLayoutRes is only asked for this view type when it
        // returns null.
        View itemView = createItemView(viewType, viewGroup.getContext());
        if (itemView == null) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(viewType), null, false);
        }
        return new SparseViewHolder(itemView);
    }

    public T removeItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            return items.remove(position);
        }
        return null;
    }

    /**
     * 清空数据
     */
    public BaseRecyclerAdapter<T> clearItems() {
        items.clear();
        return this;
    }

    /**
     * 移除集合中的对象
     */
    public BaseRecyclerAdapter<T> removeItems(List<T> objs) {
        if (objs != null) {
            // Every element equal to one in objs is removed, repeats included.
            items.removeAll(objs);
        }
        return this;
    }

    public static final class SparseViewHolder extends RecyclerView.ViewHolder {
        public SparseArray<View> viewCache = new SparseArray<>();

        public SparseViewHolder(View itemView) {
            super(itemView);
        }

        public <K extends View> K getView(int resId) {
            // SparseArray.get also returns null for a cached miss, so an id absent from the layout
            // is searched again on every call.
            View result = viewCache.get(resId);
            if (result == null) {
                result = itemView.findViewById(resId);
                viewCache.put(resId, result);
            }
            // Unchecked cast: requesting the wrong view type fails with ClassCastException at the
            // caller.
            return (K) result;
        }
    }
}
