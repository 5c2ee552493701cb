/*
 * Binds a dialog whose ConstraintLayout root contains a radio group, four radio buttons, a
 * separator view and a ViewFlipper. inflate creates the tree and hands it to bind, which resolves
 * seven ids in turn and then builds the holder. The first id not found aborts with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SpcPtzDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton calibrationButton;

  @NonNull
  public final RadioButton ptzButton;

  /**
   * The group and the buttons are held as separate fields; bind finds each one by its own id under
   * the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton sceneButton;

  @NonNull
  public final RadioButton spcCameraButton;

  /**
   * Found under the view2 id and typed as plain View.
   */
  @NonNull
  public final View separatorView;

  /**
   * A ViewFlipper shows one child at a time; callers choose which child is shown.
   */
  @NonNull
  public final ViewFlipper flipper;

  public SpcPtzDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton calibration, @NonNull RadioButton ptz, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton scene, @NonNull RadioButton spcCamera, @NonNull View view2,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.calibrationButton = calibration;
    this.ptzButton = ptz;
    this.radioGroup = radioGroup;
    this.sceneButton = scene;
    this.spcCameraButton = spcCamera;
    this.separatorView = view2;
    this.flipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SpcPtzDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpcPtzDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the dialog's own root, which bind can cast. Attaching
    // happens by hand only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spc_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpcPtzDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Seven lookups run in this order: calibration, ptz, radioGroup, scene, spc_camera, view2,
    // view_flipper. A break at any of them skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.calibration;
      RadioButton calibration = ViewBindings.findChildViewById(rootView, id);
      if (calibration == null) {
        break missingId;
      }

      id = R.id.ptz;
      RadioButton ptz = ViewBindings.findChildViewById(rootView, id);
      if (ptz == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scene;
      RadioButton scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      id = R.id.spc_camera;
      RadioButton spcCamera = ViewBindings.findChildViewById(rootView, id);
      if (spcCamera == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast is unchecked here. A wrong root type surfaces as ClassCastException only
      // after all seven views are found.
      return new SpcPtzDialogBinding((ConstraintLayout) rootView, calibration, ptz, radioGroup,
          scene, spcCamera, view2, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
