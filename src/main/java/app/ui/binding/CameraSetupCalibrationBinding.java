/*
 * Binds the calibration chooser layout, whose root is a LinearLayout holding two buttons. bind
 * treats the root itself as the choose layout and looks up only the two buttons, throwing an
 * exception with the missing id's name if either is absent. inflate creates the layout detached
 * and adds it to a parent only when asked to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CameraSetupCalibrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout cameraSetupCalibrationChooseLayout;

  @NonNull
  public final Button cameraSetupCalibrationMotorButton;

  @NonNull
  public final Button cameraSetupCalibrationSixSideButton;

  public CameraSetupCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraSetupCalibrationChooseLayout,
      @NonNull Button cameraSetupCalibrationMotorButton,
      @NonNull Button cameraSetupCalibrationSixSideButton) {
    this.rootView = rootView;
    this.cameraSetupCalibrationChooseLayout = cameraSetupCalibrationChooseLayout;
    this.cameraSetupCalibrationMotorButton = cameraSetupCalibrationMotorButton;
    this.cameraSetupCalibrationSixSideButton = cameraSetupCalibrationSixSideButton;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSetupCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSetupCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.widget_setup_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSetupCalibrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either button is searched for.
      LinearLayout cameraSetupCalibrationChooseLayout = (LinearLayout) rootView;
      id = R.id.camera_setup_calibration_motor_button;
      // The motor button is checked first, so if both buttons are missing the exception names only
      // camera_setup_calibration_motor_button.
      Button cameraSetupCalibrationMotorButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupCalibrationMotorButton == null) {
        break missingId;
      }
      id = R.id.camera_setup_calibration_six_side_button;
      Button cameraSetupCalibrationSixSideButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupCalibrationSixSideButton == null) {
        break missingId;
      }

      return new CameraSetupCalibrationBinding((LinearLayout) rootView,
          cameraSetupCalibrationChooseLayout, cameraSetupCalibrationMotorButton,
          cameraSetupCalibrationSixSideButton);
    }
    // Reached only through a break, with id set to the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
