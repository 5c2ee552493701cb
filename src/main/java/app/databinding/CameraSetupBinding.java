/*
 * Binds the camera setup dialog: a LinearLayout root with five title radio buttons, their radio
 * group and a content frame. inflate builds the view hierarchy and bind then resolves the seven
 * required children by id, in a fixed order, before constructing the binding. Callers read the
 * public fields directly; nothing here wires listeners or changes view state.
 */
package app.databinding;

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

/**
 * A view binding class for the layout file {@code R.layout.dialog_camera_setup}.
*/
public final class CameraSetupBinding implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final RadioGroup setupTitleRadioGroup;

  /**
   * All arguments are stored as given; the constructor does no lookup or null check, so bind is
   * the path that guarantees every field is a real view.
   */
  public CameraSetupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout setupContentFrame,
      @NonNull RadioButton setupTitleCalibrationRadio, @NonNull RadioButton setupTitleCameraRadio,
      @NonNull RadioButton setupTitleGeneralRadio, @NonNull RadioButton setupTitleLiveRadio,
      @NonNull RadioButton setupTitlePtzRadio, @NonNull RadioGroup setupTitleRadioGroup) {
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
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching so addView below can do it; with
    // attachToParent true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_camera_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSetupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is reassigned before each one, so when a view is
    // missing the break leaves id pointing at that view and later lookups are skipped. For
    // example, if the general radio is absent, id ends as the general radio id and the message
    // names it.
    missingId: {
      id = R.id.setup_contentFrame;
      FrameLayout setupContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (setupContentFrame == null) {
        break missingId;
      }

      id = R.id.setup_title_calibration_radio;
      RadioButton setupTitleCalibrationRadio = ViewBindings.findChildViewById(rootView, id);
      if (setupTitleCalibrationRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_camera_radio;
      RadioButton setupTitleCameraRadio = ViewBindings.findChildViewById(rootView, id);
      if (setupTitleCameraRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_general_radio;
      RadioButton setupTitleGeneralRadio = ViewBindings.findChildViewById(rootView, id);
      if (setupTitleGeneralRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_live_radio;
      RadioButton setupTitleLiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (setupTitleLiveRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_ptz_radio;
      RadioButton setupTitlePtzRadio = ViewBindings.findChildViewById(rootView, id);
      if (setupTitlePtzRadio == null) {
        break missingId;
      }

      id = R.id.setup_title_radioGroup;
      RadioGroup setupTitleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (setupTitleRadioGroup == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new CameraSetupBinding((LinearLayout) rootView, setupContentFrame,
          setupTitleCalibrationRadio, setupTitleCameraRadio, setupTitleGeneralRadio,
          setupTitleLiveRadio, setupTitlePtzRadio, setupTitleRadioGroup);
    }
    // getResourceName converts the id into a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
