/*
 * Declares the typed views and bindable variables of the camera's main screen on top of
 * ViewDataBinding, leaving the binding work to a concrete subclass. Each variable's setter is
 * abstract, and the set...ViewModel and setClickHandler names only forward to those setters. The
 * getters read back protected fields that this class never writes, so they return null until a
 * subclass's setter stores a value. The inflate and bind overloads pick a binding component,
 * defaulting to DataBindingUtil.getDefaultComponent(), and pass it with R.layout.fragment_cam_main
 * to ViewDataBinding's static helpers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.CamControlBindingBase;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionCtrlLayout;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;
import com.dorratec.zyplay.app.cam.viewmodel.BatteryLevelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.common.widget.SensorView;

/**
 * Data-binding base of R.layout.fragment_cam_main (the Wi-Fi camera's main screen); the app's
 * mapper makes binding.FragmentCamMainBindingImpl for it. Its variables are the screen's view
 * models and click handler (BR names mBatteryVM, mCcsParamsVM, mConnectedVM, mProxy, mSensorVM,
 * mVideoVM, mVtVM); the included control panel gets the handler and the camera's view model.
 */
public abstract class FragmentCamMainBinding extends ViewDataBinding {
  /** The included control panel (R.layout.view_cam_rocker), a data binding of its own. */
  @NonNull
  public final CamControlBindingBase includeControl;

  @NonNull
  public final ImageButton btnFloating;

  @NonNull
  public final ImageButton btnLive;

  @NonNull
  public final ImageButton btnPopupAnchor;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivModeIcon;

  /**
   * A Chronometer for recording time; this class only holds the reference, and starting it,
   * stopping it and setting its base happen elsewhere.
   */
  @NonNull
  public final Chronometer chronoRecord;

  @NonNull
  public final ImageButton btnLockSwitch;

  @NonNull
  public final ImageButton btnMenuAnchor;

  @NonNull
  public final ImageButton btnVideoRecord;

  @NonNull
  public final ImageButton btnTransmit;

  @NonNull
  public final SensorView sensorView;

  @NonNull
  public final VideoTransmissionLayout transmissionLayout;

  @NonNull
  public final ConstraintLayout layoutControls;

  @NonNull
  public final VideoTransmissionCtrlLayout ctrlLayout;

  /**
   * A Lottie animation view; playback is not controlled in this class.
   */
  @NonNull
  public final LottieAnimationView animFpv;

  @Bindable
  protected BatteryLevelViewModel mBatteryVM;

  @Bindable
  protected CameraStateViewModel mCcsParamsVM;

  @Bindable
  protected WifiConnectionViewModel mConnectedVM;

  @Bindable
  protected CamMainFragment.CamMainClickHandler mProxy;

  @Bindable
  protected SensorViewModel mSensorVM;

  @Bindable
  protected CameraVideoViewModel mVideoVM;

  @Bindable
  protected VideoTransmissionViewModel mVtVM;

  /**
   * Called by the subclass with views it has already resolved. _localFieldCount goes to
   * ViewDataBinding to size its tracking of observed fields, and this constructor only stores the
   * view references.
   */
  protected FragmentCamMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CamControlBindingBase includeControl, ImageButton btnFloating, ImageButton btnLive,
      ImageButton btnPopupAnchor, ImageView ivPreview, ImageView ivModeIcon,
      Chronometer chronoRecord, ImageButton btnLockSwitch, ImageButton btnMenuAnchor,
      ImageButton btnVideoRecord, ImageButton btnTransmit, SensorView sensorView,
      VideoTransmissionLayout transmissionLayout, ConstraintLayout layoutControls,
      VideoTransmissionCtrlLayout ctrlLayout, LottieAnimationView animFpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeControl = includeControl;
    this.btnFloating = btnFloating;
    this.btnLive = btnLive;
    this.btnPopupAnchor = btnPopupAnchor;
    this.ivPreview = ivPreview;
    this.ivModeIcon = ivModeIcon;
    this.chronoRecord = chronoRecord;
    this.btnLockSwitch = btnLockSwitch;
    this.btnMenuAnchor = btnMenuAnchor;
    this.btnVideoRecord = btnVideoRecord;
    this.btnTransmit = btnTransmit;
    this.sensorView = sensorView;
    this.transmissionLayout = transmissionLayout;
    this.layoutControls = layoutControls;
    this.ctrlLayout = ctrlLayout;
    this.animFpv = animFpv;
  }

  /**
   * Abstract: storing the value and refreshing the bound views are left to the subclass.
   */
  public abstract void setBatteryVM(@Nullable BatteryLevelViewModel batteryVM);

  public abstract void setCcsParamsVM(@Nullable CameraStateViewModel ccsParamsVM);

  public abstract void setConnectedVM(@Nullable WifiConnectionViewModel connectedVM);

  /**
   * Sets the click handler variable; the signature accepts null.
   */
  public abstract void setProxy(@Nullable CamMainFragment.CamMainClickHandler proxy);

  public abstract void setSensorVM(@Nullable SensorViewModel sensorVM);

  public abstract void setVideoVM(@Nullable CameraVideoViewModel videoVM);

  public abstract void setVtVM(@Nullable VideoTransmissionViewModel vtVM);

  // The names the camera screen sets the variables by.
  public void setBatteryViewModel(@Nullable BatteryLevelViewModel viewModel) {
    // Both names set the same variable, so calling either one replaces the value set through the
    // other.
    setBatteryVM(viewModel);
  }

  public void setCameraViewModel(@Nullable CameraStateViewModel viewModel) {
    setCcsParamsVM(viewModel);
  }

  public void setWifiViewModel(@Nullable WifiConnectionViewModel viewModel) {
    setConnectedVM(viewModel);
  }

  /**
   * Forwards to setProxy; the matching getter is getProxy.
   */
  public void setClickHandler(@Nullable CamMainFragment.CamMainClickHandler handler) {
    setProxy(handler);
  }

  public void setSensorViewModel(@Nullable SensorViewModel viewModel) {
    setSensorVM(viewModel);
  }

  public void setVideoViewModel(@Nullable CameraVideoViewModel viewModel) {
    setVideoVM(viewModel);
  }

  /**
   * Forwards to setVtVM; read the value back with getVtVM.
   */
  public void setTransmissionViewModel(@Nullable VideoTransmissionViewModel viewModel) {
    setVtVM(viewModel);
  }

  @Nullable
  public BatteryLevelViewModel getBatteryVM() {
    // Returns null until a subclass setter has stored a view model, since this class never assigns
    // the field.
    return mBatteryVM;
  }

  @Nullable
  public CameraStateViewModel getCcsParamsVM() {
    return mCcsParamsVM;
  }

  @Nullable
  public WifiConnectionViewModel getConnectedVM() {
    return mConnectedVM;
  }

  @Nullable
  public CamMainFragment.CamMainClickHandler getProxy() {
    return mProxy;
  }

  @Nullable
  public SensorViewModel getSensorVM() {
    return mSensorVM;
  }

  @Nullable
  public CameraVideoViewModel getVideoVM() {
    return mVideoVM;
  }

  @Nullable
  public VideoTransmissionViewModel getVtVM() {
    return mVtVM;
  }

  @NonNull
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the inflater itself here rather than to an addView call in this class.
    return ViewDataBinding.<FragmentCamMainBinding>inflateInternal(inflater, R.layout.fragment_cam_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false, so the root comes back unattached.
    return ViewDataBinding.<FragmentCamMainBinding>inflateInternal(inflater, R.layout.fragment_cam_main, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_cam_main; uses the default component.
   */
  public static FragmentCamMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCamMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create for the view, and the
    // result is cast to this base type.
    return (FragmentCamMainBinding) bind(component, view, R.layout.fragment_cam_main);
  }
}
