/*
 * Gives the camera screen typed references to its camera view, status texts and icons, recording
 * and countdown displays, tracking and face-detection overlays, a progress bar, a parameters panel
 * and a back button. The inflate methods build R.layout.activity_pro_main and call bind. bind
 * searches for 19 IDs in a fixed order, with no nested bindings, and throws a NullPointerException
 * naming the first ID that is missing. Every field is final and set once by the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.FaceDetectView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.pro.ui.pop.ProCameraParametersView;
import com.dorratec.zyplay.app.pro.ui.view.ProRecordingText;
import com.dorratec.zyplay.common.widget.PointProgressBar;

/**
 * Binds the views of R.layout.activity_pro_main that ProMainActivity uses.
 */
public final class ActivityProMainBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * camera_view is the first ID checked. If it is missing, the error names it and no other view is
   * searched for.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * bleButton, flashButton, hdrButton and trackButton are declared as ImageView, so the layout
   * must use ImageView or a subclass at those IDs, not a Button.
   */
  @NonNull
  public final ImageView bleButton;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView gimbalPowerText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView afIcon;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView hdrButton;

  @NonNull
  public final ImageView recordIcon;

  /**
   * ProRecordingText, TrackView, FaceDetectView, PointProgressBar and ProCameraParametersView are
   * looked up just like framework widgets. The layout must declare these classes, or subclasses,
   * at their IDs, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final ProRecordingText recordingText;

  @NonNull
  public final ImageView trackButton;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final FaceDetectView faceDetectView;

  @NonNull
  public final PointProgressBar progressBar;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView specialtyIcon;

  @NonNull
  public final ProCameraParametersView parametersView;

  @NonNull
  public final Button backButton;

  /**
   * Each argument was null-checked by bind before this constructor runs.
   */
  private ActivityProMainBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView, @NonNull ImageView bleButton, @NonNull ImageView modeIcon, @NonNull TextView powerText, @NonNull TextView gimbalPowerText, @NonNull ImageView avatarView, @NonNull ImageView afIcon, @NonNull ImageView flashButton, @NonNull ImageView hdrButton, @NonNull ImageView recordIcon, @NonNull ProRecordingText recordingText, @NonNull ImageView trackButton, @NonNull TrackView trackView, @NonNull FaceDetectView faceDetectView, @NonNull PointProgressBar progressBar, @NonNull TextView countdownText, @NonNull ImageView specialtyIcon, @NonNull ProCameraParametersView parametersView, @NonNull Button backButton) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.bleButton = bleButton;
    this.modeIcon = modeIcon;
    this.powerText = powerText;
    this.gimbalPowerText = gimbalPowerText;
    this.avatarView = avatarView;
    this.afIcon = afIcon;
    this.flashButton = flashButton;
    this.hdrButton = hdrButton;
    this.recordIcon = recordIcon;
    this.recordingText = recordingText;
    this.trackButton = trackButton;
    this.trackView = trackView;
    this.faceDetectView = faceDetectView;
    this.progressBar = progressBar;
    this.countdownText = countdownText;
    this.specialtyIcon = specialtyIcon;
    this.parametersView = parametersView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the only way outside code can reach the private root field.
    return rootView;
  }

  @NonNull
  public static ActivityProMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams only. When attachToParent is true, the parent must not be
    // null, because the view is added on the next line.
    View root = inflater.inflate(R.layout.activity_pro_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProMainBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id tracks each lookup in turn. For example, if recording_text is absent, the ten earlier
    // views were found, the block exits with id equal to R.id.recording_text, and the eight later
    // IDs are not searched for.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ble_button;
      ImageView bleButton = ViewBindings.findChildViewById(rootView, id);
      if (bleButton == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.power_text;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.gimbal_power_text;
      TextView gimbalPowerText = ViewBindings.findChildViewById(rootView, id);
      if (gimbalPowerText == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.af_icon;
      ImageView afIcon = ViewBindings.findChildViewById(rootView, id);
      if (afIcon == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.hdr_button;
      ImageView hdrButton = ViewBindings.findChildViewById(rootView, id);
      if (hdrButton == null) {
        break missingId;
      }

      id = R.id.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recording_text;
      ProRecordingText recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.track_button;
      ImageView trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.track_view;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.face_detect_view;
      FaceDetectView faceDetectView = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      PointProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.specialty_icon;
      ImageView specialtyIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialtyIcon == null) {
        break missingId;
      }

      id = R.id.parameters_view;
      ProCameraParametersView parametersView = ViewBindings.findChildViewById(rootView, id);
      if (parametersView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ActivityProMainBinding((LinearLayout) rootView, cameraView, bleButton, modeIcon, powerText, gimbalPowerText, avatarView, afIcon, flashButton, hdrButton, recordIcon, recordingText, trackButton, trackView, faceDetectView, progressBar, countdownText, specialtyIcon, parametersView, backButton);
    }
    // getResourceName turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
