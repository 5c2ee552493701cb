/*
 * Row holder that keeps a row's data binding so adapters can bind to it; the row view is the
 * binding's root.
 */
package adapter2;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
  public ViewDataBinding binding;

  public BindingViewHolder(ViewDataBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
