/*
 * Gives the settings screen typed access to its title bar and its calibration and option entries.
 * bind checks eight ids in order and turns the title bar into its own binding before looking up
 * the rest. It returns an instance only if every view exists. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_black_card_setting that BlackCardSettingFragment uses.
 */
public final class BlackCardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id title_bar; its button and title text are reached through
   * it.
   */
  @NonNull
  public final BlackCardSettingTitleBarBinding titleBar;

  @NonNull
  public final TextView motorCalibrationView;

  @NonNull
  public final TextView sixSideCalibrationView;

  /**
   * Typed only as View, so callers get View methods here without a cast, whatever widget the
   * layout uses.
   */
  @NonNull
  public final View deviceInfoView;

  @NonNull
  public final View motorStrengthView;

  @NonNull
  public final View pelmeFenView;

  @NonNull
  public final View keyRedefineView;

  @NonNull
  public final View sceneModeView;

  /**
   * Reached only from bind, which passes non-null views for every argument.
   */
  private BlackCardSettingBinding(@NonNull LinearLayout rootView, @NonNull BlackCardSettingTitleBarBinding titleBar, @NonNull TextView motorCalibrationView, @NonNull TextView sixSideCalibrationView, @NonNull View deviceInfoView, @NonNull View motorStrengthView, @NonNull View pelmeFenView, @NonNull View keyRedefineView, @NonNull View sceneModeView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.motorCalibrationView = motorCalibrationView;
    this.sixSideCalibrationView = sixSideCalibrationView;
    this.deviceInfoView = deviceInfoView;
    this.motorStrengthView = motorStrengthView;
    this.pelmeFenView = pelmeFenView;
    this.keyRedefineView = keyRedefineView;
    this.sceneModeView = sceneModeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so inflate returns the layout root itself; with attach true it would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_black_card_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCardSettingBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves the name of
    // the missing view in id.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // If title_left_button or title_text is absent, this call throws with that name before any
      // later lookup runs.
      BlackCardSettingTitleBarBinding titleBar = BlackCardSettingTitleBarBinding.bind(titleBarView);

      id = R.id.motor_calibration_view;
      // A view found with this id that is not a TextView throws ClassCastException when assigned.
      TextView motorCalibrationView = ViewBindings.findChildViewById(rootView, id);
      if (motorCalibrationView == null) {
        break missingId;
      }

      id = R.id.six_side_calibration_view;
      TextView sixSideCalibrationView = ViewBindings.findChildViewById(rootView, id);
      if (sixSideCalibrationView == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      View deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.motor_strength_view;
      View motorStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (motorStrengthView == null) {
        break missingId;
      }

      id = R.id.pelme_fen_view;
      View pelmeFenView = ViewBindings.findChildViewById(rootView, id);
      if (pelmeFenView == null) {
        break missingId;
      }

      id = R.id.key_redefine_view;
      View keyRedefineView = ViewBindings.findChildViewById(rootView, id);
      if (keyRedefineView == null) {
        break missingId;
      }

      id = R.id.scene_mode_view;
      View sceneModeView = ViewBindings.findChildViewById(rootView, id);
      if (sceneModeView == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new BlackCardSettingBinding((LinearLayout) rootView, titleBar, motorCalibrationView, sixSideCalibrationView, deviceInfoView, motorStrengthView, pelmeFenView, keyRedefineView, sceneModeView);
    }
    // Only the first missing view in lookup order is named; views later in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
