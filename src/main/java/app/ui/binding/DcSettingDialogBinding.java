/*
 * Binds the dialog_dc_setting layout. inflate loads the layout and gives its root to bind, which
 * looks up each required child by id in field order. bind then passes the found views, plus the
 * root itself as layoutControl, to the constructor. The binding keeps only these view references
 * in final fields and has no other state. The first view that cannot be found ends bind with an
 * exception naming its id, so a binding is never created with a field left unset.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Every field is non-null once built, because bind is the only code here that calls the
 * constructor and it checks each view first.
 */
public final class DcSettingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNormalCamera;

  /**
   * A ConstraintLayout found under the root, distinct from layoutControl, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout ctlDeviceInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBaselineRight;

  @NonNull
  public final ImageView ivCameraResolutionRight;

  @NonNull
  public final ImageView ivDevInfoRight;

  @NonNull
  public final ImageView ivDeviceParamRight;

  @NonNull
  public final ImageView ivSensitivityRight;

  /**
   * Refers to the same object as rootView. bind assigns the cast root here rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout layoutControl;

  /**
   * Only located here: this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwitchCompat scShake;

  @NonNull
  public final TextView tvBaselineDescribe;

  @NonNull
  public final TextView tvCameraResolution;

  @NonNull
  public final TextView tvCameraResolutionDescribe;

  @NonNull
  public final TextView tvDeviceFirmware;

  @NonNull
  public final TextView tvDeviceInfoDescribe;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceParamDescribe;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvSensitivityDescribe;

  @NonNull
  public final TextView tvShakeDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores views that were already found. bind verifies each one is non-null before calling.
   */
  public DcSettingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNormalCamera,
      @NonNull ConstraintLayout ctlDeviceInfo, @NonNull ImageView ivBack,
      @NonNull ImageView ivBaselineRight, @NonNull ImageView ivCameraResolutionRight,
      @NonNull ImageView ivDevInfoRight, @NonNull ImageView ivDeviceParamRight,
      @NonNull ImageView ivSensitivityRight, @NonNull ConstraintLayout layoutControl,
      @NonNull RecyclerView rvData, @NonNull SwitchCompat scShake,
      @NonNull TextView tvBaselineDescribe, @NonNull TextView tvCameraResolution,
      @NonNull TextView tvCameraResolutionDescribe, @NonNull TextView tvDeviceFirmware,
      @NonNull TextView tvDeviceInfoDescribe, @NonNull TextView tvDeviceMode,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceParamDescribe,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvSensitivity,
      @NonNull TextView tvSensitivityDescribe, @NonNull TextView tvShakeDescribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNormalCamera = btnNormalCamera;
    this.ctlDeviceInfo = ctlDeviceInfo;
    this.ivBack = ivBack;
    this.ivBaselineRight = ivBaselineRight;
    this.ivCameraResolutionRight = ivCameraResolutionRight;
    this.ivDevInfoRight = ivDevInfoRight;
    this.ivDeviceParamRight = ivDeviceParamRight;
    this.ivSensitivityRight = ivSensitivityRight;
    this.layoutControl = layoutControl;
    this.rvData = rvData;
    this.scShake = scShake;
    this.tvBaselineDescribe = tvBaselineDescribe;
    this.tvCameraResolution = tvCameraResolution;
    this.tvCameraResolutionDescribe = tvCameraResolutionDescribe;
    this.tvDeviceFirmware = tvDeviceFirmware;
    this.tvDeviceInfoDescribe = tvDeviceInfoDescribe;
    this.tvDeviceMode = tvDeviceMode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceParamDescribe = tvDeviceParamDescribe;
    this.tvDeviceSn = tvDeviceSn;
    this.tvSensitivity = tvSensitivity;
    this.tvSensitivityDescribe = tvSensitivityDescribe;
    this.tvShakeDescribe = tvShakeDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DcSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of the parent. A
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the error path. id is set just before each lookup,
    // so at that point it holds the id that was not found.
    missingId: {
      id = R.id.btn_normal_camera;
      // findChildViewById returns whatever type the variable asks for. If the view with this id is
      // not a Button, the assignment throws ClassCastException instead of breaking to the error
      // path.
      Button btnNormalCamera = ViewBindings.findChildViewById(rootView, R.id.btn_normal_camera);
      if (btnNormalCamera == null) {
        break missingId;
      }

      id = R.id.ctl_device_info;
      ConstraintLayout ctlDeviceInfo = ViewBindings.findChildViewById(rootView, R.id.ctl_device_info);
      if (ctlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_baseline_right;
      ImageView ivBaselineRight = ViewBindings.findChildViewById(rootView, R.id.iv_baseline_right);
      if (ivBaselineRight == null) {
        break missingId;
      }

      id = R.id.iv_camera_resolution_right;
      ImageView ivCameraResolutionRight = ViewBindings.findChildViewById(rootView, R.id.iv_camera_resolution_right);
      if (ivCameraResolutionRight == null) {
        break missingId;
      }

      id = R.id.iv_dev_info_right;
      ImageView ivDevInfoRight = ViewBindings.findChildViewById(rootView, R.id.iv_dev_info_right);
      if (ivDevInfoRight == null) {
        break missingId;
      }

      id = R.id.iv_device_param_right;
      ImageView ivDeviceParamRight = ViewBindings.findChildViewById(rootView, R.id.iv_device_param_right);
      if (ivDeviceParamRight == null) {
        break missingId;
      }

      id = R.id.iv_sensitivity_right;
      ImageView ivSensitivityRight = ViewBindings.findChildViewById(rootView, R.id.iv_sensitivity_right);
      if (ivSensitivityRight == null) {
        break missingId;
      }

      // No lookup and no update to id here: the root is reused as layoutControl, so it can never
      // be the view reported missing.
      ConstraintLayout layoutControl = (ConstraintLayout) rootView;

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.sc_shake;
      // Typed as the AppCompat SwitchCompat, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      SwitchCompat scShake = ViewBindings.findChildViewById(rootView, R.id.sc_shake);
      if (scShake == null) {
        break missingId;
      }

      id = R.id.tv_baseline_describe;
      TextView tvBaselineDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_baseline_describe);
      if (tvBaselineDescribe == null) {
        break missingId;
      }

      id = R.id.tv_camera_resolution;
      TextView tvCameraResolution = ViewBindings.findChildViewById(rootView, R.id.tv_camera_resolution);
      if (tvCameraResolution == null) {
        break missingId;
      }

      id = R.id.tv_camera_resolution_describe;
      TextView tvCameraResolutionDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_camera_resolution_describe);
      if (tvCameraResolutionDescribe == null) {
        break missingId;
      }

      id = R.id.tv_device_firmware;
      TextView tvDeviceFirmware = ViewBindings.findChildViewById(rootView, R.id.tv_device_firmware);
      if (tvDeviceFirmware == null) {
        break missingId;
      }

      id = R.id.tv_device_info_describe;
      TextView tvDeviceInfoDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_device_info_describe);
      if (tvDeviceInfoDescribe == null) {
        break missingId;
      }

      id = R.id.tv_device_mode;
      TextView tvDeviceMode = ViewBindings.findChildViewById(rootView, R.id.tv_device_mode);
      if (tvDeviceMode == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_param_describe;
      TextView tvDeviceParamDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_device_param_describe);
      if (tvDeviceParamDescribe == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, R.id.tv_device_sn);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, R.id.tv_sensitivity);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity_describe;
      TextView tvSensitivityDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_sensitivity_describe);
      if (tvSensitivityDescribe == null) {
        break missingId;
      }

      id = R.id.tv_shake_describe;
      TextView tvShakeDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_shake_describe);
      if (tvShakeDescribe == null) {
        break missingId;
      }

      // The id comes from a different R class than the other lookups. id is still set first, so a
      // missing title is reported under that class's resource name.
      id = com.dorratec.ui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.dorratec.ui.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Otherwise the earlier cast for layoutControl
      // throws ClassCastException before this line.
      return new DcSettingDialogBinding((ConstraintLayout) rootView, btnNormalCamera, ctlDeviceInfo,
          ivBack, ivBaselineRight, ivCameraResolutionRight, ivDevInfoRight, ivDeviceParamRight,
          ivSensitivityRight, layoutControl, rvData, scShake, tvBaselineDescribe, tvCameraResolution,
          tvCameraResolutionDescribe, tvDeviceFirmware, tvDeviceInfoDescribe, tvDeviceMode,
          tvDeviceName, tvDeviceParamDescribe, tvDeviceSn, tvSensitivity, tvSensitivityDescribe,
          tvShakeDescribe, tvTitle);
    }
    // getResourceName gives the full package:id/name form. Only the first missing view is named:
    // if tv_device_sn and tv_sensitivity were both absent, the message names tv_device_sn, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
