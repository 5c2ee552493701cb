/*
 * Holds typed references to the views of one dialog layout, so callers can reach its buttons,
 * switches, text views, list and background views without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind, or they call bind
 * directly on a view they inflated themselves. bind looks up each of the 32 required child ids in
 * a fixed order, stops at the first one not found, and throws a NullPointerException naming it, so
 * a binding returned by bind has every field set. All fields are final and assigned once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Each public field refers to a view in the inflated hierarchy; no view is created here, only
 * found and kept.
 */
public final class BlackCardCamDialogBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot and getRootLayout both return
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The close and confirm buttons are only located; no click listeners are attached in this class.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  /**
   * A nested ConstraintLayout child, separate from the root, that bind finds by its own id.
   */
  @NonNull
  public final ConstraintLayout layoutAdvancedSettings;

  /**
   * Found by id only; no adapter or layout manager is attached here, so the list shows nothing
   * until a caller sets them.
   */
  @NonNull
  public final RecyclerView rvPoint;

  /**
   * The five switches are only located; their checked state and listeners are left to the caller.
   */
  @NonNull
  public final Switch switchClosePower;

  @NonNull
  public final Switch switchPitchLock;

  @NonNull
  public final Switch switchRollLock;

  @NonNull
  public final Switch switchSavePreset;

  @NonNull
  public final Switch switchYawLock;

  /**
   * The text views from titleText through tvYawLock are located by id in bind and are not
   * otherwise touched here.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCameraInterval;

  @NonNull
  public final TextView tvCameraMode;

  @NonNull
  public final TextView tvDefaultPlan;

  @NonNull
  public final TextView tvExposureDescribe;

  @NonNull
  public final TextView tvExposureTime;

  @NonNull
  public final TextView tvIntervalDescribe;

  @NonNull
  public final TextView tvModeDescribe;

  @NonNull
  public final TextView tvPhotoTime;

  @NonNull
  public final TextView tvPitchLock;

  @NonNull
  public final TextView tvRollLock;

  @NonNull
  public final TextView tvSavePower;

  @NonNull
  public final TextView tvSavePreset;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTimeDescribe;

  @NonNull
  public final TextView tvYawLock;

  /**
   * These fields are typed only as View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View viewAdvancedSettingsBg;

  @NonNull
  public final View viewExposureTimeBackground;

  @NonNull
  public final View viewIntervalBackground;

  @NonNull
  public final View viewModeBackground;

  @NonNull
  public final View viewPointBackground;

  @NonNull
  public final View viewSetBackground;

  @NonNull
  public final View viewTimeBackground;

  /**
   * Stores each argument as given without checking it; bind is the path that ensures none is null.
   */
  public BlackCardCamDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOk, @NonNull ConstraintLayout layoutAdvancedSettings,
      @NonNull RecyclerView rvPoint, @NonNull Switch switchClosePower,
      @NonNull Switch switchPitchLock, @NonNull Switch switchRollLock,
      @NonNull Switch switchSavePreset, @NonNull Switch switchYawLock,
      @NonNull TextView titleText, @NonNull TextView tvCameraInterval,
      @NonNull TextView tvCameraMode, @NonNull TextView tvDefaultPlan,
      @NonNull TextView tvExposureDescribe, @NonNull TextView tvExposureTime,
      @NonNull TextView tvIntervalDescribe, @NonNull TextView tvModeDescribe,
      @NonNull TextView tvPhotoTime, @NonNull TextView tvPitchLock, @NonNull TextView tvRollLock,
      @NonNull TextView tvSavePower, @NonNull TextView tvSavePreset, @NonNull TextView tvSetting,
      @NonNull TextView tvTimeDescribe, @NonNull TextView tvYawLock,
      @NonNull View viewAdvancedSettingsBg, @NonNull View viewExposureTimeBackground,
      @NonNull View viewIntervalBackground, @NonNull View viewModeBackground,
      @NonNull View viewPointBackground, @NonNull View viewSetBackground,
      @NonNull View viewTimeBackground) {
    this.rootLayout = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.layoutAdvancedSettings = layoutAdvancedSettings;
    this.rvPoint = rvPoint;
    this.switchClosePower = switchClosePower;
    this.switchPitchLock = switchPitchLock;
    this.switchRollLock = switchRollLock;
    this.switchSavePreset = switchSavePreset;
    this.switchYawLock = switchYawLock;
    this.titleText = titleText;
    this.tvCameraInterval = tvCameraInterval;
    this.tvCameraMode = tvCameraMode;
    this.tvDefaultPlan = tvDefaultPlan;
    this.tvExposureDescribe = tvExposureDescribe;
    this.tvExposureTime = tvExposureTime;
    this.tvIntervalDescribe = tvIntervalDescribe;
    this.tvModeDescribe = tvModeDescribe;
    this.tvPhotoTime = tvPhotoTime;
    this.tvPitchLock = tvPitchLock;
    this.tvRollLock = tvRollLock;
    this.tvSavePower = tvSavePower;
    this.tvSavePreset = tvSavePreset;
    this.tvSetting = tvSetting;
    this.tvTimeDescribe = tvTimeDescribe;
    this.tvYawLock = tvYawLock;
    this.viewAdvancedSettingsBg = viewAdvancedSettingsBg;
    this.viewExposureTimeBackground = viewExposureTimeBackground;
    this.viewIntervalBackground = viewIntervalBackground;
    this.viewModeBackground = viewModeBackground;
    this.viewPointBackground = viewPointBackground;
    this.viewSetBackground = viewSetBackground;
    this.viewTimeBackground = viewTimeBackground;
  }

  /**
   * Satisfies ViewBinding by returning the same root as getRootLayout, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Resolves all 32 required children under rootView and builds the binding, or throws if any is
   * absent. rootView must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static BlackCardCamDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the missing view in id.
    int id;
    // The block's last statement returns, so the code after the block runs only when a lookup has
    // broken out of it.
    missingId: {
      id = R.id.btn_close;
      // ViewBindings.findChildViewById searches the root's children and their descendants, and
      // returns null when nothing matches or when the root is not a ViewGroup.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btn_close is found but btn_ok is not, id holds R.id.btn_ok at this break and
      // the exception names that id; the views after it are never looked up.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Lookups are not scoped to this nested layout: every id, including any that sit inside it,
      // is searched from the root.
      id = R.id.layout_advanced_settings;
      ConstraintLayout layoutAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      // If the same id appears more than once under the root, the first child subtree in order
      // that contains it supplies the match.
      id = R.id.switch_close_power;
      // findChildViewById is generic, so assigning the found view to a narrower type such as
      // Switch throws ClassCastException if the layout uses a different class under that id.
      Switch switchClosePower = ViewBindings.findChildViewById(rootView, id);
      if (switchClosePower == null) {
        break missingId;
      }

      id = R.id.switch_pitch_lock;
      Switch switchPitchLock = ViewBindings.findChildViewById(rootView, id);
      if (switchPitchLock == null) {
        break missingId;
      }

      id = R.id.switch_roll_lock;
      Switch switchRollLock = ViewBindings.findChildViewById(rootView, id);
      if (switchRollLock == null) {
        break missingId;
      }

      id = R.id.switch_save_preset;
      Switch switchSavePreset = ViewBindings.findChildViewById(rootView, id);
      if (switchSavePreset == null) {
        break missingId;
      }

      id = R.id.switch_yaw_lock;
      Switch switchYawLock = ViewBindings.findChildViewById(rootView, id);
      if (switchYawLock == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_camera_interval;
      TextView tvCameraInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInterval == null) {
        break missingId;
      }

      id = R.id.tv_camera_mode;
      TextView tvCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMode == null) {
        break missingId;
      }

      id = R.id.tv_default_plan;
      TextView tvDefaultPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPlan == null) {
        break missingId;
      }

      id = R.id.tv_exposure_describe;
      TextView tvExposureDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureDescribe == null) {
        break missingId;
      }

      id = R.id.tv_exposure_time;
      TextView tvExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureTime == null) {
        break missingId;
      }

      id = R.id.tv_interval_describe;
      TextView tvIntervalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDescribe == null) {
        break missingId;
      }

      id = R.id.tv_mode_describe;
      TextView tvModeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_photo_time;
      TextView tvPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTime == null) {
        break missingId;
      }

      id = R.id.tv_pitch_lock;
      TextView tvPitchLock = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchLock == null) {
        break missingId;
      }

      id = R.id.tv_roll_lock;
      TextView tvRollLock = ViewBindings.findChildViewById(rootView, id);
      if (tvRollLock == null) {
        break missingId;
      }

      id = R.id.tv_save_power;
      TextView tvSavePower = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePower == null) {
        break missingId;
      }

      id = R.id.tv_save_preset;
      TextView tvSavePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePreset == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_time_describe;
      TextView tvTimeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_yaw_lock;
      TextView tvYawLock = ViewBindings.findChildViewById(rootView, id);
      if (tvYawLock == null) {
        break missingId;
      }

      // The remaining lookups assign to plain View, so any view class under these ids is accepted
      // without a cast failure.
      id = R.id.view_advanced_settings_bg;
      View viewAdvancedSettingsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvancedSettingsBg == null) {
        break missingId;
      }

      id = R.id.view_exposure_time_background;
      View viewExposureTimeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewExposureTimeBackground == null) {
        break missingId;
      }

      id = R.id.view_interval_background;
      View viewIntervalBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewIntervalBackground == null) {
        break missingId;
      }

      id = R.id.view_mode_background;
      View viewModeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewModeBackground == null) {
        break missingId;
      }

      id = R.id.view_point_background;
      View viewPointBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBackground == null) {
        break missingId;
      }

      id = R.id.view_set_background;
      View viewSetBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSetBackground == null) {
        break missingId;
      }

      id = R.id.view_time_background;
      View viewTimeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeBackground == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed; rootView is cast here, after the lookups, so a
      // missing child is reported before a wrong root type.
      return new BlackCardCamDialogBinding((ConstraintLayout) rootView, btnClose, btnOk,
          layoutAdvancedSettings, rvPoint, switchClosePower, switchPitchLock, switchRollLock,
          switchSavePreset, switchYawLock, titleText, tvCameraInterval, tvCameraMode, tvDefaultPlan,
          tvExposureDescribe, tvExposureTime, tvIntervalDescribe, tvModeDescribe, tvPhotoTime,
          tvPitchLock, tvRollLock, tvSavePower, tvSavePreset, tvSetting, tvTimeDescribe, tvYawLock,
          viewAdvancedSettingsBg, viewExposureTimeBackground, viewIntervalBackground,
          viewModeBackground, viewPointBackground, viewSetBackground, viewTimeBackground);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static BlackCardCamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static BlackCardCamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; when
    // parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_black_card_cam_mtl, parent, false);
    if (attachToParent) {
      // Attaching here instead of through inflate keeps root as the view that is handed to bind.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * The same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
