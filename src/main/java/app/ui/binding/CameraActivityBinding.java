/*
 * Binds the views of the activity_camera2 layout to typed final fields, so callers can reach each
 * control without looking it up themselves. Either inflate overload inflates the layout and hands
 * the new root to bind. bind looks up each required child view by id in a fixed order. A binding
 * is built only when every lookup succeeds; otherwise bind throws a NullPointerException naming
 * the first missing view. The root must be a RelativeLayout, because bind casts it and getRoot
 * returns it as one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraManualView;
import com.dorratec.zyplay.app.camera.CameraRecordingInfoView;
import com.dorratec.zyplay.app.camera.CaptureSwitch2;
import com.dorratec.zyplay.app.camera.FaceDetectView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseInfoView;
import com.dorratec.zyplay.app.camera.menus.live.LiveStateView;
import com.dorratec.zyplay.common.widget.PointProgressBar;

/**
 * Holds references only; a binding built by calling the constructor directly gets none of the
 * presence checks that bind performs.
 */
public final class CameraActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton cameraBleButton;

  @NonNull
  public final ImageButton cameraCameraSetupButton;

  @NonNull
  public final ImageButton cameraCaptureSetupButton;

  @NonNull
  public final TextView cameraCountText;

  @NonNull
  public final FrameLayout cameraEdgeShadowLayout;

  @NonNull
  public final Button cameraExitTrackingButton;

  @NonNull
  public final ImageButton cameraFilterSetupButton;

  @NonNull
  public final ImageView cameraFlashImage;

  @NonNull
  public final ImageButton cameraHomeButton;

  @NonNull
  public final FrameLayout cameraLeftShadowLayout;

  @NonNull
  public final CameraManualView cameraManualView;

  @NonNull
  public final TextView cameraPtzBatteryText;

  @NonNull
  public final ImageButton cameraPtzSetupButton;

  @NonNull
  public final ImageButton cameraSetupButton;

  @NonNull
  public final ImageButton cameraTrackerButton;

  @NonNull
  public final CameraRecordingInfoView cameraVideoRecorderInfoLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FaceDetectView faceView;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final PointProgressBar pointBar;

  /**
   * The same object as rootView: bind casts the root a second time for this field instead of
   * looking up a child, so no id check guards it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final FrameLayout switchCameraLayout;

  @NonNull
  public final CaptureSwitch2 switchVideo;

  @NonNull
  public final ImageButton takePhoto;

  @NonNull
  public final TimeLapseInfoView timeLapseInfo;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final LiveStateView viewLiveState;

  public CameraActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cameraBleButton, @NonNull ImageButton cameraCameraSetupButton,
      @NonNull ImageButton cameraCaptureSetupButton, @NonNull TextView cameraCountText,
      @NonNull FrameLayout cameraEdgeShadowLayout, @NonNull Button cameraExitTrackingButton,
      @NonNull ImageButton cameraFilterSetupButton, @NonNull ImageView cameraFlashImage,
      @NonNull ImageButton cameraHomeButton, @NonNull FrameLayout cameraLeftShadowLayout,
      @NonNull CameraManualView cameraManualView, @NonNull TextView cameraPtzBatteryText,
      @NonNull ImageButton cameraPtzSetupButton, @NonNull ImageButton cameraSetupButton,
      @NonNull ImageButton cameraTrackerButton,
      @NonNull CameraRecordingInfoView cameraVideoRecorderInfoLayout, @NonNull CameraView cameraView,
      @NonNull FaceDetectView faceView, @NonNull ImageButton gallery,
      @NonNull PointProgressBar pointBar, @NonNull RelativeLayout root,
      @NonNull ImageButton switchCamera, @NonNull FrameLayout switchCameraLayout,
      @NonNull CaptureSwitch2 switchVideo, @NonNull ImageButton takePhoto,
      @NonNull TimeLapseInfoView timeLapseInfo, @NonNull TrackView trackView,
      @NonNull TextView tvCountDown, @NonNull LiveStateView viewLiveState) {
    this.rootView = rootView;
    this.cameraBleButton = cameraBleButton;
    this.cameraCameraSetupButton = cameraCameraSetupButton;
    this.cameraCaptureSetupButton = cameraCaptureSetupButton;
    this.cameraCountText = cameraCountText;
    this.cameraEdgeShadowLayout = cameraEdgeShadowLayout;
    this.cameraExitTrackingButton = cameraExitTrackingButton;
    this.cameraFilterSetupButton = cameraFilterSetupButton;
    this.cameraFlashImage = cameraFlashImage;
    this.cameraHomeButton = cameraHomeButton;
    this.cameraLeftShadowLayout = cameraLeftShadowLayout;
    this.cameraManualView = cameraManualView;
    this.cameraPtzBatteryText = cameraPtzBatteryText;
    this.cameraPtzSetupButton = cameraPtzSetupButton;
    this.cameraSetupButton = cameraSetupButton;
    this.cameraTrackerButton = cameraTrackerButton;
    this.cameraVideoRecorderInfoLayout = cameraVideoRecorderInfoLayout;
    this.cameraView = cameraView;
    this.faceView = faceView;
    this.gallery = gallery;
    this.pointBar = pointBar;
    this.root = root;
    this.switchCamera = switchCamera;
    this.switchCameraLayout = switchCameraLayout;
    this.switchVideo = switchVideo;
    this.takePhoto = takePhoto;
    this.timeLapseInfo = timeLapseInfo;
    this.trackView = trackView;
    this.tvCountDown = tvCountDown;
    this.viewLiveState = viewLiveState;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is created without LayoutParams from any
   * container and the caller must add it somewhere to show it.
   */
  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from that parent's type, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    // Attaching by hand keeps root as the returned view; with attachToRoot true, inflate would
    // return parent instead, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout that lacks a required id still throws after its
    // root was added to parent.
    return bind(root);
  }

  /**
   * Reads every required id under rootView in a fixed order and builds the binding only if all of
   * them are found.
   */
  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the failing resource. For
    // example, if camera_ble_button and camera_camera_setup_button are found but
    // camera_capture_setup_button is not, id is left at R.id.camera_capture_setup_button and no
    // later lookups run.
    missingId: {
      id = R.id.camera_ble_button;
      // findChildViewById searches the children of rootView and returns the match through a
      // generic cast, so a view of another class under this id would fail with ClassCastException.
      ImageButton cameraBleButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView; the break skips the
      // remaining lookups and the constructor call.
      if (cameraBleButton == null) {
        break missingId;
      }

      id = R.id.camera_camera_setup_button;
      ImageButton cameraCameraSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCameraSetupButton == null) {
        break missingId;
      }

      id = R.id.camera_capture_setup_button;
      ImageButton cameraCaptureSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureSetupButton == null) {
        break missingId;
      }

      id = R.id.camera_count_text;
      TextView cameraCountText = ViewBindings.findChildViewById(rootView, id);
      if (cameraCountText == null) {
        break missingId;
      }

      id = R.id.camera_edge_shadow_layout;
      FrameLayout cameraEdgeShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraEdgeShadowLayout == null) {
        break missingId;
      }

      id = R.id.camera_exit_tracking_button;
      Button cameraExitTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraExitTrackingButton == null) {
        break missingId;
      }

      id = R.id.camera_filter_setup_button;
      ImageButton cameraFilterSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterSetupButton == null) {
        break missingId;
      }

      id = R.id.camera_flash_image;
      ImageView cameraFlashImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashImage == null) {
        break missingId;
      }

      id = R.id.camera_home_button;
      ImageButton cameraHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraHomeButton == null) {
        break missingId;
      }

      id = R.id.camera_left_shadow_layout;
      FrameLayout cameraLeftShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftShadowLayout == null) {
        break missingId;
      }

      id = R.id.camera_manual_view;
      CameraManualView cameraManualView = ViewBindings.findChildViewById(rootView, id);
      if (cameraManualView == null) {
        break missingId;
      }

      id = R.id.camera_ptz_battery_text;
      TextView cameraPtzBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (cameraPtzBatteryText == null) {
        break missingId;
      }

      id = R.id.camera_ptz_setup_button;
      ImageButton cameraPtzSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPtzSetupButton == null) {
        break missingId;
      }

      id = R.id.camera_setup_button;
      ImageButton cameraSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupButton == null) {
        break missingId;
      }

      id = R.id.camera_tracker_button;
      ImageButton cameraTrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraTrackerButton == null) {
        break missingId;
      }

      id = R.id.camera_video_recorder_info_layout;
      CameraRecordingInfoView cameraVideoRecorderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoRecorderInfoLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.face_view;
      FaceDetectView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.point_bar;
      PointProgressBar pointBar = ViewBindings.findChildViewById(rootView, id);
      if (pointBar == null) {
        break missingId;
      }

      // This cast runs only after the lookups above succeed, and it throws ClassCastException
      // rather than the missing-view error when the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups resume after the cast; their order only decides which missing id is reported
      // first.
      id = R.id.switch_camera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switch_camera_layout;
      FrameLayout switchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraLayout == null) {
        break missingId;
      }

      id = R.id.switch_video;
      CaptureSwitch2 switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.time_lapse_info;
      TimeLapseInfoView timeLapseInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeLapseInfo == null) {
        break missingId;
      }

      id = R.id.trackView;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.view_live_state;
      LiveStateView viewLiveState = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveState == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null;
      // the root is cast once more for the rootView field.
      return new CameraActivityBinding((RelativeLayout) rootView, cameraBleButton,
          cameraCameraSetupButton, cameraCaptureSetupButton, cameraCountText,
          cameraEdgeShadowLayout, cameraExitTrackingButton, cameraFilterSetupButton,
          cameraFlashImage, cameraHomeButton, cameraLeftShadowLayout, cameraManualView,
          cameraPtzBatteryText, cameraPtzSetupButton, cameraSetupButton, cameraTrackerButton,
          cameraVideoRecorderInfoLayout, cameraView, faceView, gallery, pointBar, root,
          switchCamera, switchCameraLayout, switchVideo, takePhoto, timeLapseInfo, trackView,
          tvCountDown, viewLiveState);
    }
    // Runs only after a break out of the block above; getResourceName turns the numeric id into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example the qualified name of
    // camera_ble_button when that view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
