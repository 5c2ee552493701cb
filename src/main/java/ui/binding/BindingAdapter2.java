/*
 * Runs a RecyclerView adapter that inflates data-bound rows and keeps them in step with an
 * observable item list. Subclasses give a layout for each view type and fill each binding in
 * bindItem, and can handle partial updates in bindPayloads. With the first constructor,
 * ListChangedCallback turns every change to items into the matching notify call. With the diff
 * constructor, that callback is not registered; instead, updateItems computes a DiffUtil result
 * between the current and new lists and dispatches it. Row clicks go to itemClickListener together
 * with the clicked item.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.OnItemClickListener;

public abstract class BindingAdapter2<T, R extends ViewModel>
        extends RecyclerView.Adapter<BindingAdapter2<T, R>.BindingViewHolder> {
  /**
   * Set on every inflated binding, so LiveData used in the layouts is observed with this owner.
   */
  public LifecycleOwner lifecycleOwner;
  public ObservableArrayList<T> items = new ObservableArrayList<>();
  public R viewModel;
  /**
   * Registered on items only by the first constructor. unregisterCallbacks removes it.
   */
  public ListChangedCallback listChangedCallback = new ListChangedCallback();
  /**
   * Set only by the diff constructor. updateItems dereferences it.
   */
  public ItemDiffCallback<T> diffCallback;
  public OnItemClickListener<T> itemClickListener;

  public BindingAdapter2(LifecycleOwner lifecycleOwner, R viewModel) {
    this.lifecycleOwner = lifecycleOwner;
    this.viewModel = viewModel;
    // From here on, every change to items, including those made by setItems and addItem, notifies
    // the adapter.
    items.addOnListChangedCallback(listChangedCallback);
  }

  /**
   * 使用diff的构造方法
   */
  public BindingAdapter2(LifecycleOwner lifecycleOwner, R vm,
                         DiffUtil.ItemCallback<T> diffCallback) {
    this.lifecycleOwner = lifecycleOwner;
    this.viewModel = vm;
    // Items get no list callback here, so the adapter learns of changes only through the diff that
    // updateItems dispatches.
    this.diffCallback = new ItemDiffCallback<>(diffCallback);
  }

  public abstract int getLayoutResId(int type);

  public abstract void bindItem(@NonNull BindingViewHolder holder, int position,
                                ViewDataBinding binding);

  /**
   * Called only when the payload list is non-empty. The default does nothing, so the row keeps its
   * existing binding.
   */
  public void bindPayloads(@NonNull BindingViewHolder holder, int position,
                           ViewDataBinding binding, @NonNull List<Object> payloads) {

  }

  public ObservableArrayList<T> getItems() {
    return items;
  }

  public void setItems(List<T> list) {
    // With the list callback registered, clear and then addAll send a range removal followed by a
    // range insertion, not a single change event.
    items.clear();
    items.addAll(list);
  }

  public void updateItems(List<T> newItems) {
    // The diff is computed while oldItems still points at the unchanged list, and it is dispatched
    // before the list is replaced. For example, an old list [A,B] and a new list [B,C], matched by
    // identity, yield a removal of A followed by an insertion of C.
    diffCallback.setOldItems(items);
    diffCallback.setNewItems(newItems);
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
    result.dispatchUpdatesTo(this);
    items.clear();
    items.addAll(newItems);
  }

  public void addItem(T t) {
    items.add(t);
  }

  /**
   * The position is read at click time and can be NO_POSITION. An out-of-range position passes a
   * null item instead of throwing.
   */
  private void dispatchClick(int position, View view) {
    boolean valid = position >= 0 && position < items.size();
    if (itemClickListener != null)
      itemClickListener.onItemClick(view, position, valid ? items.get(position) : null);
  }

  /***1.创建和adapter具有1对多关系的ViewHolder**/
  @Override
  @NonNull
  public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
    // attachToRoot is false because RecyclerView adds the row view itself.
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.getContext()), getLayoutResId(type), viewGroup, false);
    viewDataBinding.setLifecycleOwner(lifecycleOwner);
    return new BindingViewHolder(viewDataBinding);
  }

  /***2.给创建的ViewHolder绑定objs**/
  @Override
  public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
    //把objs绑定到对应的item布局上
    bindItem(holder, position, holder.binding);
    // Applies pending bindings now rather than on the next frame, so the row has its final content
    // before it is measured.
    holder.binding.executePendingBindings();
    // The click handler is attached only if a listener is set at bind time. The position is read
    // at click time, so a row that moved after binding reports its current place.
    if (itemClickListener != null) holder.itemView.setOnClickListener(v -> dispatchClick(holder.getAdapterPosition(), v));
  }

  @Override
  public void onBindViewHolder(@NonNull BindingViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      bindPayloads(holder, position, holder.binding, payloads);
      holder.binding.executePendingBindings();
    }
  }

  /***3.返回adapter元素个数**/
  @Override
  public int getItemCount() {
    return items.size();
  }

  public void unregisterCallbacks() {
    items.removeOnListChangedCallback(listChangedCallback);
  }

  /**
   * Turns each ObservableList event into the matching RecyclerView notification on the enclosing
   * adapter.
   */
  public class ListChangedCallback extends ObservableList.OnListChangedCallback {

    @Override
    public void onChanged(ObservableList sender) {
      notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
      notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
      notifyItemRangeInserted(positionStart, itemCount);
    }

    /***删除后刷新被删除位置之后的布局**/
    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
      // Rows after the removed range are rebound so they reflect their new positions. For
      // example, with 5 items, removing 1 at position 1 leaves 4, so rows 1 to 3 are rebound. A
      // removal at the tail leaves positionStart equal to size, so nothing is rebound.
      notifyItemRangeRemoved(positionStart, itemCount);
      if (positionStart != items.size()) {
        notifyItemRangeChanged(positionStart, items.size() - positionStart);
      }
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
      // A single moved item maps to notifyItemMoved. Moves of several items fall back to a full
      // refresh, because RecyclerView has no notification for moving a range.
      if (itemCount == 1) {
        notifyItemMoved(fromPosition, toPosition);
      } else {
        notifyDataSetChanged();
      }
    }
  }

  /**
   * 自定义ViewHolder
   */
  public class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept with the holder so the bind methods reach the inflated binding without inflating it
     * again.
     */
    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Applies only to rows bound after this call, because onBindViewHolder attaches click handlers
   * only when a listener is already set.
   */
  public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
