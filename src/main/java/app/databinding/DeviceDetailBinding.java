/*
 * Declares the data-binding base type for device_detail_frag: sixteen view references plus two
 * bindable variables, a DeviceBindViewModel and a click handler. The setters are abstract, while
 * the getters read the fields directly. Both inflate and bind go through ViewDataBinding's static
 * helpers with the default binding component, and the result is cast to this type.
 */
package app.databinding;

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

/**
 * The views and variables of R.layout.device_detail_frag (the device detail screen); the app's
 * DataBinderMapperImpl binds the layout to DeviceDetailBinding2.
 */
public abstract class DeviceDetailBinding extends ViewDataBinding {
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
  public final FrameLayout flTitle;
  @NonNull
  public final ImageView statusIcon;
  @NonNull
  public final TextView activeAtText;
  @NonNull
  public final TextView bindAtText;
  @NonNull
  public final TextView tvDeviceActiveAt;
  @NonNull
  public final TextView tvDeviceBindAt;
  @NonNull
  public final TextView versionLabel;
  @NonNull
  public final TextView tvDeviceModel;
  @NonNull
  public final TextView tvDeviceName;
  @NonNull
  public final TextView tvDeviceSn;

  /**
   * getViewModel returns this field as is. setViewModel is abstract, so whether this field is
   * written depends on the implementing subclass.
   */
  @Bindable
  public DeviceBindViewModel viewModel;

  @Bindable
  public DeviceDetailFragment.DeviceDetailClickHandler clickHandler;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields by
   * it. The view arguments are stored unchanged.
   */
  public DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      FrameLayout flTitle, ImageView statusIcon, TextView activeAtText, TextView bindAtText,
      TextView tvDeviceActiveAt, TextView tvDeviceBindAt, TextView versionLabel,
      TextView tvDeviceModel, TextView tvDeviceName, TextView tvDeviceSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.flTitle = flTitle;
    this.statusIcon = statusIcon;
    this.activeAtText = activeAtText;
    this.bindAtText = bindAtText;
    this.tvDeviceActiveAt = tvDeviceActiveAt;
    this.tvDeviceBindAt = tvDeviceBindAt;
    this.versionLabel = versionLabel;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  public abstract void setViewModel(@Nullable DeviceBindViewModel viewModel);

  @Nullable
  public DeviceBindViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClick(@Nullable DeviceDetailFragment.DeviceDetailClickHandler clickHandler);

  /** The fragment's name for setClick. */
  public void setHandler(@Nullable DeviceDetailFragment.DeviceDetailClickHandler clickHandler) {
    setClick(clickHandler);
  }

  /**
   * Returns the clickHandler field. setHandler and setClick feed it only if the subclass's
   * setClick writes that field.
   */
  @Nullable
  public DeviceDetailFragment.DeviceDetailClickHandler getClick() {
    return clickHandler;
  }

  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates device_detail_frag and builds the binding through the default
    // component. The type argument only fixes the return type.
    return ViewDataBinding.<DeviceDetailBinding>inflateInternal(inflater, R.layout.device_detail_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceDetailBinding bind(@NonNull View view) {
    // Calls the static ViewDataBinding.bind with this layout ID. The cast assumes the binding
    // produced for that layout is a DeviceDetailBinding.
    return (DeviceDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_detail_frag);
  }
}
