/*
 * Base RecyclerView adapter over a plain list. Subclasses choose a layout for each view type, and
 * every row is inflated through data binding into a BindingViewHolder, which keeps the binding for
 * use in onBindViewHolder. Replacing the list through setItems rebinds every row.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * items starts null, which getItemCount counts as no rows. getItem dereferences it, so it is only
 * called for rows that setItems supplied.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

  public List<T> items;

  @NonNull
  @Override
  public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating with attachToParent set to false leaves it to RecyclerView to add the view to the
    // parent, which RecyclerView requires.
    ViewDataBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), getItemLayoutRes(viewType), parent, false);
    return new BindingViewHolder(binding);
  }

  public void setItems(List<T> items) {
    this.items = items;
    // Triggers a full refresh, because the old and new lists are never compared.
    notifyDataSetChanged();
  }

  public List<T> getItems() {
    return items;
  }

  public abstract int getItemLayoutRes(int viewType);

  @Override
  public abstract void onBindViewHolder(@NonNull BindingViewHolder holder, int position);

  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }
}
