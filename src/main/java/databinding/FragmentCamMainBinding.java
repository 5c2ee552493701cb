package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.CamControlBindingBase;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionCtrlLayout;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;
import com.dorratec.zyplay.common.widget.SensorView;

/**
 * Binds the views of R.layout.fragment_cam_main that CamMainFragment uses.
 */
public final class FragmentCamMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final LottieAnimationView animFpv;

  private FragmentCamMainBinding(@NonNull FrameLayout rootView, @NonNull CamControlBindingBase includeControl, @NonNull ImageButton btnFloating, @NonNull ImageButton btnLive, @NonNull ImageButton btnPopupAnchor, @NonNull ImageView ivPreview, @NonNull ImageView ivModeIcon, @NonNull Chronometer chronoRecord, @NonNull ImageButton btnLockSwitch, @NonNull ImageButton btnMenuAnchor, @NonNull ImageButton btnVideoRecord, @NonNull ImageButton btnTransmit, @NonNull SensorView sensorView, @NonNull VideoTransmissionLayout transmissionLayout, @NonNull ConstraintLayout layoutControls, @NonNull VideoTransmissionCtrlLayout ctrlLayout, @NonNull LottieAnimationView animFpv) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cam_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamMainBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.include_control;
      View includeControlView = ViewBindings.findChildViewById(rootView, id);
      if (includeControlView == null) {
        break missingId;
      }
      CamControlBindingBase includeControl = CamControlBindingBase.bind(includeControlView);

      id = R.id.btn_floating;
      ImageButton btnFloating = ViewBindings.findChildViewById(rootView, id);
      if (btnFloating == null) {
        break missingId;
      }

      id = R.id.btn_live;
      ImageButton btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_popup_anchor;
      ImageButton btnPopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupAnchor == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.chrono_record;
      Chronometer chronoRecord = ViewBindings.findChildViewById(rootView, id);
      if (chronoRecord == null) {
        break missingId;
      }

      id = R.id.btn_lock_switch;
      ImageButton btnLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLockSwitch == null) {
        break missingId;
      }

      id = R.id.btn_menu_anchor;
      ImageButton btnMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAnchor == null) {
        break missingId;
      }

      id = R.id.btn_video_record;
      ImageButton btnVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoRecord == null) {
        break missingId;
      }

      id = R.id.btn_transmit;
      ImageButton btnTransmit = ViewBindings.findChildViewById(rootView, id);
      if (btnTransmit == null) {
        break missingId;
      }

      id = R.id.sensor_view;
      SensorView sensorView = ViewBindings.findChildViewById(rootView, id);
      if (sensorView == null) {
        break missingId;
      }

      id = R.id.transmission_layout;
      VideoTransmissionLayout transmissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLayout == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      ConstraintLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.ctrl_layout;
      VideoTransmissionCtrlLayout ctrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctrlLayout == null) {
        break missingId;
      }

      id = R.id.anim_fpv;
      LottieAnimationView animFpv = ViewBindings.findChildViewById(rootView, id);
      if (animFpv == null) {
        break missingId;
      }

      return new FragmentCamMainBinding((FrameLayout) rootView, includeControl, btnFloating, btnLive, btnPopupAnchor, ivPreview, ivModeIcon, chronoRecord, btnLockSwitch, btnMenuAnchor, btnVideoRecord, btnTransmit, sensorView, transmissionLayout, layoutControls, ctrlLayout, animFpv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
