/*
 * Declares the data-binding holder for the fragment_firmware_update layout. It has final fields
 * for the layout's views and four @Bindable variables: a click handler, a status text, a click
 * listener and a firmware view model. Each variable's setter is abstract, so a concrete subclass
 * supplies it, while the getters read only the m-prefixed fields. The static factories inflate or
 * bind the layout through ViewDataBinding; the non-deprecated ones pass DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.firmwareupgrade.FirmwareUpdateViewModel;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateFragment;

public abstract class FirmwareUpdateBinding extends ViewDataBinding {
  /**
   * Backs getUpdateState. The field is public, so it can change without going through
   * setUpdateState.
   */
  @Bindable
  public FirmwareUpdateFragment.ClickHandler mUpdateState;

  @Bindable
  public String mStatusText;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public FirmwareUpdateViewModel mFirmwareInfo;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView noRemindText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressDescribeText;

  @NonNull
  public final TextView progressValueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerLine;

  /**
   * The views arrive already resolved. The component, root and _localFieldCount are forwarded
   * unchanged to ViewDataBinding.
   */
  public FirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stateImage, ProgressBar progressBar, TextView bottomText, TextView deviceNameText,
      TextView contentText, TextView stateText, TextView versionText, TextView noRemindText,
      TextView progressText, TextView progressDescribeText, TextView progressValueText,
      TextView titleText, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateImage = stateImage;
    this.progressBar = progressBar;
    this.bottomText = bottomText;
    this.deviceNameText = deviceNameText;
    this.contentText = contentText;
    this.stateText = stateText;
    this.versionText = versionText;
    this.noRemindText = noRemindText;
    this.progressText = progressText;
    this.progressDescribeText = progressDescribeText;
    this.progressValueText = progressValueText;
    this.titleText = titleText;
    this.dividerLine = dividerLine;
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and applied. getUpdateState
   * returns whatever is in mUpdateState.
   */
  public abstract void setUpdateState(
      @Nullable FirmwareUpdateFragment.ClickHandler updateState);

  @Nullable
  public FirmwareUpdateFragment.ClickHandler getUpdateState() {
    return mUpdateState;
  }

  public abstract void setStatusText(@Nullable String statusText);

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Takes the FirmwareUpdateViewModel that getFirmwareInfo later returns through mFirmwareInfo,
   * provided the implementation stores it there.
   */
  public abstract void setFirmwareInfo(@Nullable FirmwareUpdateViewModel firmwareInfo);

  @Nullable
  public FirmwareUpdateViewModel getFirmwareInfo() {
    return mFirmwareInfo;
  }

  @NonNull
  public static FirmwareUpdateBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using DataBindingUtil's default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FirmwareUpdateBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmwareUpdateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_firmware_update through the data-binding machinery and
    // returns it typed. root is used for layout params and is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<FirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FirmwareUpdateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_firmware_update, null, false, component);
  }

  public static FirmwareUpdateBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpdateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding for this layout ID, cast here to this type. The view must
    // therefore be the root of a fragment_firmware_update hierarchy.
    return (FirmwareUpdateBinding)bind(component, view, R.layout.fragment_firmware_update);
  }
}
