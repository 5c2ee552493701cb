/*
 * Declares the typed data-binding class for the device_detail_frag layout. It holds sixteen view
 * fields: six dividers, a title bar with its left icon, and eight TextViews. It also holds two
 * @Bindable variables, a DeviceBindViewModel and a DeviceDetailFragment.DeviceActions handler. The
 * class is abstract and leaves its setters to a concrete subclass. Instances come only from the
 * static inflate and bind methods, which hand the layout id to the data-binding library and cast
 * what it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;
import com.dorratec.zyplay.app.me.mydevice.DeviceDetailFragment;

public abstract class DeviceDetailFragBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final TextView activeAtText;

  @NonNull
  public final TextView bindAtText;

  @NonNull
  public final TextView deviceActiveAtText;

  @NonNull
  public final TextView deviceBindAtText;

  @NonNull
  public final TextView firmwareVersionText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView snText;

  /**
   * Read directly by getViewModel, so it stays null until something writes the field.
   */
  @Bindable
  public DeviceBindViewModel viewModel;

  @Bindable
  public DeviceDetailFragment.DeviceActions handler;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor together with the binding
   * component and root view; the remaining arguments are only stored.
   */
  public DeviceDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      FrameLayout flTitle, ImageView ivTitleLeft, TextView tvActiveAt, TextView tvBindAt,
      TextView tvDeviceActiveAt, TextView tvDeviceBindAt, TextView tvDeviceFirmwareVersion,
      TextView tvDeviceModel, TextView tvDeviceName, TextView tvDeviceSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.titleLayout = flTitle;
    this.titleLeftIcon = ivTitleLeft;
    this.activeAtText = tvActiveAt;
    this.bindAtText = tvBindAt;
    this.deviceActiveAtText = tvDeviceActiveAt;
    this.deviceBindAtText = tvDeviceBindAt;
    this.firmwareVersionText = tvDeviceFirmwareVersion;
    this.modelText = tvDeviceModel;
    this.deviceNameText = tvDeviceName;
    this.snText = tvDeviceSn;
  }

  /**
   * Abstract, so how the value is stored and applied is up to the concrete subclass; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable DeviceBindViewModel viewModel);

  @Nullable
  public DeviceBindViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHandler(@Nullable DeviceDetailFragment.DeviceActions handler);

  @Nullable
  public DeviceDetailFragment.DeviceActions getHandler() {
    return handler;
  }

  @NonNull
  public static DeviceDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is created unattached: this overload ends in a call that
    // passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates device_detail_frag through the data-binding library, which builds
    // the concrete binding; whether the view is attached to root follows attachToRoot.
    return ViewDataBinding.<DeviceDetailFragBinding>inflateInternal(inflater, R.layout.device_detail_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceDetailFragBinding>inflateInternal(inflater, R.layout.device_detail_frag, null, false, component);
  }

  public static DeviceDetailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the expected layout id so the library binds the view as device_detail_frag, and the
    // result is cast to this type.
    return (DeviceDetailFragBinding)bind(component, view, R.layout.device_detail_frag);
  }
}
