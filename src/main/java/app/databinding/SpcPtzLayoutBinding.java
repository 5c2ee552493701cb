/*
 * Collects the dialog layout's ViewFlipper, one RadioButton and three CheckBoxes together with its
 * LinearLayout root. inflate creates the view tree and passes it to bind. bind finds each view by
 * ID in order and returns an instance only when all five exist. Otherwise it throws with the first
 * missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_spc_ptz that SpcPtzDialog uses.
 */
public final class SpcPtzLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * ptzButton must be a RadioButton while the other three toggles must be CheckBoxes. A layout
   * change that swaps these widget classes fails in bind at the typed assignment.
   */
  @NonNull
  public final RadioButton ptzButton;

  @NonNull
  public final CheckBox sceneButton;

  @NonNull
  public final CheckBox calibrationButton;

  @NonNull
  public final CheckBox cameraButton;

  private SpcPtzLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper viewFlipper, @NonNull RadioButton ptzButton, @NonNull CheckBox sceneButton, @NonNull CheckBox calibrationButton, @NonNull CheckBox cameraButton) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
    this.ptzButton = ptzButton;
    this.sceneButton = sceneButton;
    this.calibrationButton = calibrationButton;
    this.cameraButton = cameraButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcPtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpcPtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that the add below is explicit. The
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_spc_ptz, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpcPtzLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if view_flipper and ptz_button are present but scene_button is not, id is
    // R.id.scene_button at the break, calibration_button and camera_button are never looked up,
    // and the message ends in package:id/scene_button.
    missingId: {
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.ptz_button;
      RadioButton ptzButton = ViewBindings.findChildViewById(rootView, id);
      if (ptzButton == null) {
        break missingId;
      }

      id = R.id.scene_button;
      CheckBox sceneButton = ViewBindings.findChildViewById(rootView, id);
      if (sceneButton == null) {
        break missingId;
      }

      id = R.id.calibration_button;
      CheckBox calibrationButton = ViewBindings.findChildViewById(rootView, id);
      if (calibrationButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      CheckBox cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs only after all five children were
      // found.
      return new SpcPtzLayoutBinding((LinearLayout) rootView, viewFlipper, ptzButton, sceneButton, calibrationButton, cameraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
