/*
 * Holds typed references to the views of the device binding confirmation dialog, plus two bindable
 * variables: a confirm click handler and a DeviceInfo2. Callers get an instance only through the
 * static inflate or bind factories, which hand the dialog_bind_device layout to ViewDataBinding.
 * The getters return the stored fields as they are. The two setters are abstract and are left to a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.BindConfirmDialog;
import app.device.rx.DeviceInfo2;

public abstract class BindDeviceDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceSnText;

  @NonNull
  public final TextView titleText;

  /**
   * getBindConfirm returns this field unchanged. Assigning it directly skips whatever the subclass
   * setter does with the new value.
   */
  @Bindable
  public BindConfirmDialog.ClickHandler mBindConfirm;

  @Bindable
  public DeviceInfo2 mDeviceInfo;

  /**
   * Parameters map by position rather than by name: llBtn fills buttonBar, and the tv-prefixed
   * views fill the matching Text fields. _localFieldCount is passed up to ViewDataBinding
   * unchanged.
   */
  public BindDeviceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerTop, LinearLayout llBtn, Button negativeButton,
      Button positiveButton, TextView tvDeviceModel, TextView tvDeviceName, TextView tvDeviceSn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.buttonBar = llBtn;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.deviceModelText = tvDeviceModel;
    this.deviceNameText = tvDeviceName;
    this.deviceSnText = tvDeviceSn;
    this.titleText = tvTitle;
  }

  public abstract void setBindConfirm(
      @Nullable BindConfirmDialog.ClickHandler bindConfirm);

  @Nullable
  public BindConfirmDialog.ClickHandler getBindConfirm() {
    return mBindConfirm;
  }

  public abstract void setDeviceInfo(@Nullable DeviceInfo2 deviceInfo);

  @Nullable
  public DeviceInfo2 getDeviceInfo() {
    return mDeviceInfo;
  }

  @NonNull
  public static BindDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned root view has no parent and its
    // XML layout params are not resolved against one.
    return ViewDataBinding.<BindDeviceDialogBinding>inflateInternal(inflater, R.layout.dialog_bind_device, null, false, component);
  }

  @NonNull
  public static BindDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root is used only to build layout params.
    // The caller must add the view itself.
    return ViewDataBinding.<BindDeviceDialogBinding>inflateInternal(inflater, R.layout.dialog_bind_device, root, attachToRoot, component);
  }

  public static BindDeviceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindDeviceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_bind_device. ViewDataBinding.bind is
    // given that layout id to pick the binding.
    return (BindDeviceDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_bind_device);
  }
}
