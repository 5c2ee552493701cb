/*
 * Declares the views of the bind_device_list_item layout as final fields that a data-binding
 * subclass fills through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * that one layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

public abstract class DeviceListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnUnbind;

  @NonNull
  public final ConstraintLayout clDeviceItemRoot;

  @NonNull
  public final View listDivider;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * The field count is passed on to ViewDataBinding; each view field is set once here and, being
   * final, never reassigned.
   */
  public DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUnbind, ConstraintLayout clDeviceItemRoot, View listDivider, TextView tvDeviceModel,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnbind = btnUnbind;
    this.clDeviceItemRoot = clDeviceItemRoot;
    this.listDivider = listDivider;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the item comes back detached.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.bind_device_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated item is added to root; with false, root is only used to
    // build the item's layout params.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.bind_device_list_item, root, attachToRoot, bindingComponent);
  }

  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from bind_device_list_item.
    return (DeviceListItemBinding)bind(bindingComponent, view, R.layout.bind_device_list_item);
  }
}
