/*
 * Collects typed references to the camera control screen: connection icons, a chronometer,
 * exposure texts, a shutter button, mode and setting icons, a RockerView, an ArcProgress, pan and
 * tilt buttons, capture counters and status, a PointProgressBar, and two plain views. Callers
 * either inflate or bind an existing tree; bind runs twenty-six ID lookups in a fixed order and
 * throws on the first absent one, so a returned binding never holds a null view. The class keeps
 * no state besides these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.ArcProgress;
import com.dorratec.zyplay.app.blackcard.widget.RockerView;
import com.dorratec.zyplay.common.widget.PointProgressBar;

/**
 * Binds the views of R.layout.fragment_black_card_camera that BlackCardCameraFragment uses.
 */
public final class CameraLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, which must be a LinearLayout; it is a different view from
   * llCaptureStatus, a LinearLayout found further down the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivWifi;

  /**
   * A platform Chronometer that the binding only holds; nothing here starts it or sets its base.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView tvExposureMode;

  @NonNull
  public final TextView tvExposureValue;

  @NonNull
  public final ImageButton ibShutter;

  @NonNull
  public final ImageView ivWb;

  @NonNull
  public final ImageView ivSaturation;

  @NonNull
  public final ImageView ivWorkingMode;

  @NonNull
  public final ImageView ivCameraMode;

  /**
   * RockerView, ArcProgress and PointProgressBar are app widgets; if the view carrying one of
   * these IDs is of another class, the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final RockerView rockerView;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ImageButton btPan;

  @NonNull
  public final ImageButton btTilt;

  @NonNull
  public final ConstraintLayout clParameter;

  @NonNull
  public final TextView tvCaptureTime;

  @NonNull
  public final TextView tvCaptureText;

  @NonNull
  public final TextView tvMoveCaptureCount;

  /**
   * tvMoveCaptureCount and tvCaptureCount come from the separate IDs move_capture_count and
   * capture_count; if the layout swapped them, nothing here would detect it.
   */
  @NonNull
  public final TextView tvCaptureCount;

  @NonNull
  public final LinearLayout llCaptureStatus;

  @NonNull
  public final TextView tvCaptureStatus;

  @NonNull
  public final PointProgressBar pbPanorama;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivMore;

  /**
   * cameraLayout and touchView are typed as plain View, so a view of any class with these IDs
   * binds, and callers needing more must cast.
   */
  @NonNull
  public final View cameraLayout;

  @NonNull
  public final View touchView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private CameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBluetooth, @NonNull ImageView ivWifi, @NonNull Chronometer chronometer, @NonNull TextView tvExposureMode, @NonNull TextView tvExposureValue, @NonNull ImageButton ibShutter, @NonNull ImageView ivWb, @NonNull ImageView ivSaturation, @NonNull ImageView ivWorkingMode, @NonNull ImageView ivCameraMode, @NonNull RockerView rockerView, @NonNull ArcProgress arcProgress, @NonNull ImageButton btPan, @NonNull ImageButton btTilt, @NonNull ConstraintLayout clParameter, @NonNull TextView tvCaptureTime, @NonNull TextView tvCaptureText, @NonNull TextView tvMoveCaptureCount, @NonNull TextView tvCaptureCount, @NonNull LinearLayout llCaptureStatus, @NonNull TextView tvCaptureStatus, @NonNull PointProgressBar pbPanorama, @NonNull ImageView ivSettings, @NonNull ImageView ivMore, @NonNull View cameraLayout, @NonNull View touchView) {
    this.rootView = rootView;
    this.ivBluetooth = ivBluetooth;
    this.ivWifi = ivWifi;
    this.chronometer = chronometer;
    this.tvExposureMode = tvExposureMode;
    this.tvExposureValue = tvExposureValue;
    this.ibShutter = ibShutter;
    this.ivWb = ivWb;
    this.ivSaturation = ivSaturation;
    this.ivWorkingMode = ivWorkingMode;
    this.ivCameraMode = ivCameraMode;
    this.rockerView = rockerView;
    this.arcProgress = arcProgress;
    this.btPan = btPan;
    this.btTilt = btTilt;
    this.clParameter = clParameter;
    this.tvCaptureTime = tvCaptureTime;
    this.tvCaptureText = tvCaptureText;
    this.tvMoveCaptureCount = tvMoveCaptureCount;
    this.tvCaptureCount = tvCaptureCount;
    this.llCaptureStatus = llCaptureStatus;
    this.tvCaptureStatus = tvCaptureStatus;
    this.pbPanorama = pbPanorama;
    this.ivSettings = ivSettings;
    this.ivMore = ivMore;
    this.cameraLayout = cameraLayout;
    this.touchView = touchView;
  }

  /**
   * Returns the view bind received, so after inflate it is the freshly built layout root, attached
   * to parent only if that was requested.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are generated, so the root's layout_ attributes are ignored
   * until the caller adds it to a container.
   */
  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here is the only link between this class and its XML; bind does
    // not check where a view came from, so it can wrap any LinearLayout that holds all twenty-six
    // IDs.
    View root = inflater.inflate(R.layout.fragment_black_card_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run from the connection icons down to the plain views; each assigns id before
    // searching, so an exception names only the first absent ID in this order, and adding it may
    // expose the next missing one on the following run.
    missingId: {
      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.tv_exposure_mode;
      TextView tvExposureMode = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureMode == null) {
        break missingId;
      }

      id = R.id.tv_exposure_value;
      TextView tvExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureValue == null) {
        break missingId;
      }

      id = R.id.ib_shutter;
      ImageButton ibShutter = ViewBindings.findChildViewById(rootView, id);
      if (ibShutter == null) {
        break missingId;
      }

      id = R.id.iv_wb;
      ImageView ivWb = ViewBindings.findChildViewById(rootView, id);
      if (ivWb == null) {
        break missingId;
      }

      id = R.id.iv_saturation;
      ImageView ivSaturation = ViewBindings.findChildViewById(rootView, id);
      if (ivSaturation == null) {
        break missingId;
      }

      id = R.id.iv_working_mode;
      ImageView ivWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkingMode == null) {
        break missingId;
      }

      id = R.id.iv_camera_mode;
      ImageView ivCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMode == null) {
        break missingId;
      }

      id = R.id.rocker_view;
      RockerView rockerView = ViewBindings.findChildViewById(rootView, id);
      if (rockerView == null) {
        break missingId;
      }

      id = R.id.arc_progress;
      ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.bt_pan;
      ImageButton btPan = ViewBindings.findChildViewById(rootView, id);
      if (btPan == null) {
        break missingId;
      }

      id = R.id.bt_tilt;
      ImageButton btTilt = ViewBindings.findChildViewById(rootView, id);
      if (btTilt == null) {
        break missingId;
      }

      id = R.id.cl_parameter;
      ConstraintLayout clParameter = ViewBindings.findChildViewById(rootView, id);
      if (clParameter == null) {
        break missingId;
      }

      id = R.id.tv_capture_time;
      TextView tvCaptureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureTime == null) {
        break missingId;
      }

      id = R.id.tv_capture_text;
      TextView tvCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureText == null) {
        break missingId;
      }

      id = R.id.tv_move_capture_count;
      TextView tvMoveCaptureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCaptureCount == null) {
        break missingId;
      }

      id = R.id.tv_capture_count;
      TextView tvCaptureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureCount == null) {
        break missingId;
      }

      // llCaptureStatus and tvCaptureStatus are each looked up from the root, so as far as this
      // code checks, the status text need not sit inside that LinearLayout.
      id = R.id.ll_capture_status;
      LinearLayout llCaptureStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureStatus == null) {
        break missingId;
      }

      id = R.id.tv_capture_status;
      TextView tvCaptureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureStatus == null) {
        break missingId;
      }

      id = R.id.pb_panorama;
      PointProgressBar pbPanorama = ViewBindings.findChildViewById(rootView, id);
      if (pbPanorama == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      View cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; since
      // eight are ImageViews and seven are TextViews, swapping two of the same type still compiles
      // but binds fields to the wrong views.
      return new CameraLayoutBinding((LinearLayout) rootView, ivBluetooth, ivWifi, chronometer, tvExposureMode, tvExposureValue, ibShutter, ivWb, ivSaturation, ivWorkingMode, ivCameraMode, rockerView, arcProgress, btPan, btTilt, clParameter, tvCaptureTime, tvCaptureText, tvMoveCaptureCount, tvCaptureCount, llCaptureStatus, tvCaptureStatus, pbPanorama, ivSettings, ivMore, cameraLayout, touchView);
    }
    // Example: a layout without iv_settings passes the first twenty-two lookups, id then holds
    // iv_settings, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
