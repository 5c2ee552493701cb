/*
 * Base RecyclerView adapter that inflates each row's layout through data binding and wraps it in a
 * BindingViewHolder. Subclasses choose the layout per view type in getLayoutId and fill rows in
 * onBindViewHolder, reading data through getItem. setItems replaces the whole list and redraws
 * every row.
 */
package community.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Null until setItems is called, which getItemCount counts as no rows. getItem reads it
     * without a check, so it is only called for rows that setItems supplied.
     */
    public List<T> items;

    public BaseListAdapter() {
    }

    public BaseListAdapter(int i) {
    }

    public List<T> getItems() {
        return this.items;
    }

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout id comes
        // from the subclass for this viewType.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(viewType), parent, false);
        BindingViewHolder viewHolder = new BindingViewHolder(viewDataBinding);
        return viewHolder;
    }

    public void setItems(List<T> list) {
        this.items = list;
        // The list reference is stored as given, and every row is rebound because no change ranges
        // are known.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public abstract void onBindViewHolder(@NonNull BindingViewHolder viewHolder, int position);
}
