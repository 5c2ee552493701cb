/*
 * Declares the data-binding class for the camera main fragment layout. Final fields point at its
 * views and at a nested binding for an included layout. @Bindable fields hold the view models and
 * click handler the layout reads. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete binding and hands it back as this abstract type.
 * Setters are abstract; getters only return the stored fields, which start as null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.main.view.CameraParamInfoLayout;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionCtrlLayout;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;
import com.dorratec.zyplay.app.cam.viewmodel.BatteryViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.DeviceStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiViewModel;
import com.dorratec.zyplay.common.widget.SensorView;

/**
 * Abstract because the setters that push variables into the layout are left to a subclass; callers
 * obtain instances from the static factories below.
 */
public abstract class FragmentCamMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton albumButton;

  @NonNull
  public final ImageButton bluetoothButton;

  @NonNull
  public final ImageView cameraModeImage;

  @NonNull
  public final VideoTransmissionLayout containerPreviewLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ctrlModeImage;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final ImageButton resetPtzButton;

  @NonNull
  public final View screenBackgroundView;

  @NonNull
  public final View screenForegroundView;

  @NonNull
  public final VideoTransmissionCtrlLayout vtCtrlLayout;

  @NonNull
  public final ImageView warnImage;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton gyroButton;

  @NonNull
  public final ImageButton homeButton;

  /**
   * A binding object for an included layout rather than a View; its own fields give access to the
   * views inside that include.
   */
  @NonNull
  public final CamRockerBinding cameraRockerView;

  @NonNull
  public final CameraParamInfoLayout infoLayout;

  @NonNull
  public final View infoBackgroundView;

  @NonNull
  public final ImageButton lensButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView phonePowerText;

  @NonNull
  public final ImageButton photoButton;

  @NonNull
  public final TextView ptzPowerText;

  @NonNull
  public final ImageButton replaceClearButton;

  @NonNull
  public final LottieAnimationView saveFpvAnimation;

  @NonNull
  public final ImageButton scalingButton;

  @NonNull
  public final SensorView sensorView;

  @NonNull
  public final Chronometer timerChronometer;

  @NonNull
  public final ImageButton touchFocusButton;

  @NonNull
  public final ImageButton trackButton;

  @NonNull
  public final ImageButton transmitPicButton;

  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final ImageButton wifiButton;

  @Bindable
  public BatteryViewModel mAlbumViewModel;

  @Bindable
  public DeviceStateViewModel mPtzViewModel;

  @Bindable
  public WifiViewModel mCameraViewModel;

  @Bindable
  public CamMainFragment.ClickHandler mMainFragmentEvents;

  @Bindable
  public SensorViewModel mSensorViewModel;

  @Bindable
  public VideoViewModel mInfoViewModel;

  @Bindable
  public VideoTransmissionViewModel mVideoTransmissionViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields it tracks for this layout. The
   * view arguments are stored as-is, under field names that differ from the parameters. For
   * example, camContainerSome fills containerLayout and includeViewCamRocker fills
   * cameraRockerView.
   */
  public FragmentCamMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton album, ImageButton bluetooth, ImageView camCameraMode,
      VideoTransmissionLayout camContainerPreview, ConstraintLayout camContainerSome,
      ImageView camCtrlMode, FrameLayout camLayout, ImageButton camResetPtzPosition,
      View camScreenBackground, View camScreenForeground,
      VideoTransmissionCtrlLayout camVtCtrlLayout, ImageView camWarn, ImageButton clear,
      ImageButton gyro, ImageButton home, CamRockerBinding includeViewCamRocker,
      CameraParamInfoLayout info, View infoBg, ImageButton lens, ImageButton menu,
      TextView phonePower, ImageButton photo, TextView ptzPower, ImageButton replaceClear,
      LottieAnimationView saveFpv, ImageButton scaling, SensorView sensor, Chronometer timer,
      ImageButton touchFocus, ImageButton track, ImageButton transmitPic, ImageButton video,
      ImageButton wifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = album;
    this.bluetoothButton = bluetooth;
    this.cameraModeImage = camCameraMode;
    this.containerPreviewLayout = camContainerPreview;
    this.containerLayout = camContainerSome;
    this.ctrlModeImage = camCtrlMode;
    this.cameraLayout = camLayout;
    this.resetPtzButton = camResetPtzPosition;
    this.screenBackgroundView = camScreenBackground;
    this.screenForegroundView = camScreenForeground;
    this.vtCtrlLayout = camVtCtrlLayout;
    this.warnImage = camWarn;
    this.clearButton = clear;
    this.gyroButton = gyro;
    this.homeButton = home;
    this.cameraRockerView = includeViewCamRocker;
    this.infoLayout = info;
    this.infoBackgroundView = infoBg;
    this.lensButton = lens;
    this.menuButton = menu;
    this.phonePowerText = phonePower;
    this.photoButton = photo;
    this.ptzPowerText = ptzPower;
    this.replaceClearButton = replaceClear;
    this.saveFpvAnimation = saveFpv;
    this.scalingButton = scaling;
    this.sensorView = sensor;
    this.timerChronometer = timer;
    this.touchFocusButton = touchFocus;
    this.trackButton = track;
    this.transmitPicButton = transmitPic;
    this.videoButton = video;
    this.wifiButton = wifi;
  }

  public abstract void setAlbumViewModel(@Nullable BatteryViewModel albumViewModel);

  @Nullable
  public BatteryViewModel getAlbumViewModel() {
    // Returns the field directly; it is null until a value is placed there.
    return mAlbumViewModel;
  }

  public abstract void setPtzViewModel(@Nullable DeviceStateViewModel ptzViewModel);

  @Nullable
  public DeviceStateViewModel getPtzViewModel() {
    return mPtzViewModel;
  }

  public abstract void setCameraViewModel(@Nullable WifiViewModel cameraViewModel);

  @Nullable
  public WifiViewModel getCameraViewModel() {
    return mCameraViewModel;
  }

  public abstract void setMainFragmentEvents(
      @Nullable CamMainFragment.ClickHandler mainFragmentEvents);

  @Nullable
  public CamMainFragment.ClickHandler getMainFragmentEvents() {
    return mMainFragmentEvents;
  }

  public abstract void setSensorViewModel(@Nullable SensorViewModel sensorViewModel);

  @Nullable
  public SensorViewModel getSensorViewModel() {
    return mSensorViewModel;
  }

  public abstract void setInfoViewModel(@Nullable VideoViewModel infoViewModel);

  @Nullable
  public VideoViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  public abstract void setVideoTransmissionViewModel(
      @Nullable VideoTransmissionViewModel videoTransmissionViewModel);

  @Nullable
  public VideoTransmissionViewModel getVideoTransmissionViewModel() {
    return mVideoTransmissionViewModel;
  }

  @NonNull
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the global default component from DataBindingUtil, which is null unless one was set,
    // and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; root supplies layout params
    // and, when attachToRoot is true, receives the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cam_main and returns the binding created for it; the
    // explicit type argument fixes the return type for callers.
    return ViewDataBinding.<FragmentCamMainBinding>inflateInternal(inflater, R.layout.fragment_cam_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<FragmentCamMainBinding>inflateInternal(inflater, R.layout.fragment_cam_main, null, false, component);
  }

  public static FragmentCamMainBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCamMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for the fragment_cam_main layout id;
    // the cast narrows the returned ViewDataBinding to this class.
    return (FragmentCamMainBinding)bind(component, view, R.layout.fragment_cam_main);
  }
}
