/*
 * Declares the data-binding class for the view_cam_ptz_setting layout: a menu container plus
 * fifteen image buttons held in final fields. Every factory method goes through ViewDataBinding,
 * either inflateInternal for a fresh inflation or bind for an existing view, and always passes the
 * view_cam_ptz_setting layout id. The overloads that are not deprecated fill in DataBindingUtil's
 * default component. The class is abstract, so every instance these methods return is a subclass
 * supplied through the data-binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

public abstract class CamPtzSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout camMenu;

  @NonNull
  public final ImageButton aperture;

  @NonNull
  public final ImageButton auxiliary;

  @NonNull
  public final ImageButton calibration;

  @NonNull
  public final ImageButton camera;

  @NonNull
  public final ImageButton ev;

  @NonNull
  public final ImageButton followFocus;

  @NonNull
  public final ImageButton histogram;

  @NonNull
  public final ImageButton iso;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final ImageButton light;

  @NonNull
  public final ImageButton ptz;

  @NonNull
  public final ImageButton sceneMode;

  @NonNull
  public final ImageButton sensor;

  @NonNull
  public final ImageButton shutter;

  @NonNull
  public final ImageButton whiteBalance;

  /**
   * The parameter names differ from the field names (camMenuContain becomes camMenu, setWB becomes
   * whiteBalance, and so on). Arguments must come in exactly this order, because the fifteen
   * buttons share the ImageButton type and a swapped pair would still compile.
   */
  public CamPtzSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout camMenuContain, ImageButton setAperture, ImageButton setAuxiliary,
      ImageButton setCalibration, ImageButton setCamera, ImageButton setEV,
      ImageButton setFollowFocus, ImageButton setHistogram, ImageButton setISO,
      ImageButton setInfo, ImageButton setLight, ImageButton setPtz,
      ImageButton setSceneMode, ImageButton setSensor, ImageButton setShutter,
      ImageButton setWB) {
    // The binding component, root view and local field count go straight to ViewDataBinding, which
    // uses the count to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.camMenu = camMenuContain;
    this.aperture = setAperture;
    this.auxiliary = setAuxiliary;
    this.calibration = setCalibration;
    this.camera = setCamera;
    this.ev = setEV;
    this.followFocus = setFollowFocus;
    this.histogram = setHistogram;
    this.iso = setISO;
    this.info = setInfo;
    this.light = setLight;
    this.ptz = setPtz;
    this.sceneMode = setSceneMode;
    this.sensor = setSensor;
    this.shutter = setShutter;
    this.whiteBalance = setWB;
  }

  @NonNull
  public static CamPtzSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, but the returned binding still
    // refers to the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CamPtzSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CamPtzSettingBinding>inflateInternal(inflater, R.layout.view_cam_ptz_setting, root, attachToRoot, component);
  }

  @NonNull
  public static CamPtzSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CamPtzSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CamPtzSettingBinding>inflateInternal(inflater, R.layout.view_cam_ptz_setting, null, false, component);
  }

  public static CamPtzSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CamPtzSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a CamPtzSettingBinding
    // subclass.
    return (CamPtzSettingBinding)bind(component, view, R.layout.view_cam_ptz_setting);
  }
}
