/*
 * Wraps the dialog_camera_setup layout: a LinearLayout root with a content FrameLayout and a
 * RadioGroup plus five title radio buttons (calibration, camera, general, live, ptz). bind
 * resolves the seven children one at a time. It either returns a binding holding all of them plus
 * the root or throws a NullPointerException naming the first id not found. The inflate overloads
 * create the layout and hand its root to bind, optionally adding it to a parent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

// CHECKSTYLE.OFF: .*
public final class CameraSetupDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first, so a layout without it fails before any radio button is searched.
   */
  @NonNull
  public final FrameLayout setupContentFrame;

  @NonNull
  public final RadioButton setupTitleCalibrationRadio;

  @NonNull
  public final RadioButton setupTitleCameraRadio;

  @NonNull
  public final RadioButton setupTitleGeneralRadio;

  @NonNull
  public final RadioButton setupTitleLiveRadio;

  @NonNull
  public final RadioButton setupTitlePtzRadio;

  /**
   * Looked up last, after every button; the buttons are found by searching the whole root, not
   * this group.
   */
  @NonNull
  public final RadioGroup setupTitleRadioGroup;

  public CameraSetupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout setupContentFrame, @NonNull RadioButton setupTitleCalibrationRadio,
      @NonNull RadioButton setupTitleCameraRadio, @NonNull RadioButton setupTitleGeneralRadio,
      @NonNull RadioButton setupTitleLiveRadio, @NonNull RadioButton setupTitlePtzRadio,
      @NonNull RadioGroup setupTitleRadioGroup) {
    this.rootView = rootView;
    this.setupContentFrame = setupContentFrame;
    this.setupTitleCalibrationRadio = setupTitleCalibrationRadio;
    this.setupTitleCameraRadio = setupTitleCameraRadio;
    this.setupTitleGeneralRadio = setupTitleGeneralRadio;
    this.setupTitleLiveRadio = setupTitleLiveRadio;
    this.setupTitlePtzRadio = setupTitlePtzRadio;
    this.setupTitleRadioGroup = setupTitleRadioGroup;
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
  public static CameraSetupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result leaves the labelled block through
    // break and skips the constructor call.
    missingId: {
      id = R.id.setup_contentFrame;
      FrameLayout setupContentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (setupContentFrame == null) {
        break missingId;
      }

      id = R.id.setup_title_calibration_radio;
      // The cast is unchecked apart from the null test, so a view with this id but of another
      // class throws ClassCastException rather than the missing-id error.
      RadioButton setupTitleCalibrationRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (setupTitleCalibrationRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_camera_radio;
      RadioButton setupTitleCameraRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (setupTitleCameraRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_general_radio;
      RadioButton setupTitleGeneralRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (setupTitleGeneralRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_live_radio;
      RadioButton setupTitleLiveRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (setupTitleLiveRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_ptz_radio;
      RadioButton setupTitlePtzRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (setupTitlePtzRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_radioGroup;
      RadioGroup setupTitleRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (setupTitleRadioGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field of the new binding is
      // non-null.
      return new CameraSetupDialogBinding((LinearLayout) rootView, setupContentFrame,
          setupTitleCalibrationRadio, setupTitleCameraRadio, setupTitleGeneralRadio,
          setupTitleLiveRadio, setupTitlePtzRadio, setupTitleRadioGroup);
    }
    // Example: if setup_title_live_radio is absent, the first four lookups succeed and id still
    // holds R.id.setup_title_live_radio. The ptz radio and the group are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraSetupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSetupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_camera_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
