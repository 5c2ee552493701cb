/*
 * Declares the data-binding class for the view_cam_rocker layout. It keeps final references to the
 * layout's views and four @Bindable variables whose setters a concrete subclass implements. The
 * setStabilizerReady, setRockerReady, setClickHandler and setCameraViewModel methods each forward
 * to one abstract setter, so either name sets the same variable. The static inflate and bind
 * methods go through ViewDataBinding's inflateInternal and bind with DataBindingUtil's default
 * component, and cast the result to this type. The views are passed in by the subclass through the
 * constructor rather than looked up here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorratec.playcommon.widget.view.BendSeekBar;
import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.playcommon.widget.view.SeekBarView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.WrapSeekBar;

/**
 * Data-binding base of R.layout.view_cam_rocker (the Wi-Fi camera's control panel: rocker, roll
 * seek bar, focus and zoom seek bars); CamControlBindingImpl fills it. Its variables: whether the
 * rocker is enabled and visible, the click handler (proxy) and the camera's view model.
 */
public abstract class CamControlBindingBase extends ViewDataBinding {
  /**
   * Holds the ConstraintLayout passed as camContainerRocker.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RockerView rockerView;

  /** The roll seek bar. */
  @NonNull
  public final WrapSeekBar wrapSeekBar;

  /** The roll seek bar, under the name the camera screen reads it by. */
  @NonNull
  public final WrapSeekBar seekBar;

  @NonNull
  public final SeekBarView seekBarView;

  /** The focus seek bar. */
  @NonNull
  public final BendSeekBar bendSeekBar4;

  /** The zoom seek bar. */
  @NonNull
  public final BendSeekBar bendSeekBar5;

  @Bindable
  protected LiveData<Boolean> mRockerEnable;

  @Bindable
  protected LiveData<Boolean> mRockerVisible;

  @Bindable
  protected CamMainFragment.CamMainClickHandler mProxy;

  @Bindable
  protected CameraStateViewModel mCcsParamsVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields, such as the LiveData
   * variables, the subclass tracks. The super call must run before the view fields are assigned.
   */
  protected CamControlBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout camContainerRocker, Guideline guideline2, Guideline guideline4,
      RockerView rocker, WrapSeekBar rollSeek, SeekBarView seekBarView, BendSeekBar seekFocus,
      BendSeekBar seekZooming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = camContainerRocker;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.rockerView = rocker;
    this.wrapSeekBar = rollSeek;
    // The rollSeek view is stored in both wrapSeekBar and seekBar, so either field reaches the
    // same view and a change made through one is seen through the other.
    this.seekBar = rollSeek;
    this.seekBarView = seekBarView;
    this.bendSeekBar4 = seekFocus;
    this.bendSeekBar5 = seekZooming;
  }

  public abstract void setRockerEnable(@Nullable LiveData<Boolean> rockerEnable);

  public abstract void setRockerVisible(@Nullable LiveData<Boolean> rockerVisible);

  public abstract void setProxy(@Nullable CamMainFragment.CamMainClickHandler proxy);

  public abstract void setCcsParamsVM(@Nullable CameraStateViewModel ccsParamsVM);

  /** The rocker and the roll seek bar take input only while this is true. */
  public void setStabilizerReady(@Nullable LiveData<Boolean> ready) {
    setRockerEnable(ready);
  }

  /** The rocker shows while this is true. */
  public void setRockerReady(@Nullable LiveData<Boolean> ready) {
    setRockerVisible(ready);
  }

  /**
   * Forwards to setProxy, so the handler is held in mProxy.
   */
  public void setClickHandler(@Nullable CamMainFragment.CamMainClickHandler handler) {
    setProxy(handler);
  }

  /**
   * Forwards to setCcsParamsVM.
   */
  public void setCameraViewModel(@Nullable CameraStateViewModel viewModel) {
    setCcsParamsVM(viewModel);
  }

  @Nullable
  public LiveData<Boolean> getRockerEnable() {
    // Returns the field as it is held. It is null until something assigns it.
    return mRockerEnable;
  }

  @Nullable
  public LiveData<Boolean> getRockerVisible() {
    return mRockerVisible;
  }

  @Nullable
  public CamMainFragment.CamMainClickHandler getProxy() {
    return mProxy;
  }

  @Nullable
  public CameraStateViewModel getCcsParamsVM() {
    return mCcsParamsVM;
  }

  @NonNull
  public static CamControlBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CamControlBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_cam_rocker under root and returns the binding created for it
    // with the given component.
    return inflateInternal(inflater, R.layout.view_cam_rocker, root, attachToRoot, bindingComponent);
  }

  public static CamControlBindingBase bind(@NonNull View view) {
    // Binds an already inflated view_cam_rocker view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CamControlBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind gets the binding for view under the view_cam_rocker layout ID. The cast
    // relies on that binding being a CamControlBindingBase.
    return (CamControlBindingBase) bind(bindingComponent, view, R.layout.view_cam_rocker);
  }
}
