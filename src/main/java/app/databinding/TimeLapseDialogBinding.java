/*
 * Binds the time-lapse dialog layout's four HoriPickers, duration text, content layout, custom
 * time picker, preset switch and two buttons under a LinearLayout root. inflate builds the tree
 * and delegates to bind. bind looks the ten views up in a fixed order and either returns an
 * instance with every field set or throws naming the first missing ID. Because the fields are
 * final, a bound instance always refers to the same views for its lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.CustomTimePickerView;

/**
 * Binds the views of R.layout.dialog_time_lapse that TimeLapseDialogFragment uses.
 */
public final class TimeLapseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four pickers share the HoriPicker class, so only their IDs tell them apart. Swapping two
   * of the picker IDs in bind would compile and run with those pickers exchanged.
   */
  @NonNull
  public final HoriPicker intervalPicker;

  @NonNull
  public final HoriPicker speedPicker;

  @NonNull
  public final HoriPicker durationPicker;

  @NonNull
  public final HoriPicker savePicker;

  @NonNull
  public final TextView durationText;

  /**
   * content_layout must be a LinearLayout in this layout. The six-side calibration binding
   * requires a ConstraintLayout under the same ID name, and each check applies only to its own
   * layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomTimePickerView customTimePicker;

  /**
   * Must be a SwitchCompat or a subclass of it. A plain framework Switch under this ID would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat presetSwitch;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Only bind calls this, after every lookup succeeded. The order of the four HoriPicker
   * parameters must match the order of the arguments in bind's final call.
   */
  private TimeLapseDialogBinding(@NonNull LinearLayout rootView, @NonNull HoriPicker intervalPicker, @NonNull HoriPicker speedPicker, @NonNull HoriPicker durationPicker, @NonNull HoriPicker savePicker, @NonNull TextView durationText, @NonNull LinearLayout contentLayout, @NonNull CustomTimePickerView customTimePicker, @NonNull SwitchCompat presetSwitch, @NonNull Button confirmButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.intervalPicker = intervalPicker;
    this.speedPicker = speedPicker;
    this.durationPicker = durationPicker;
    this.savePicker = savePicker;
    this.durationText = durationText;
    this.contentLayout = contentLayout;
    this.customTimePicker = customTimePicker;
    this.presetSwitch = presetSwitch;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLapseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLapseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. The parent, if given, supplies the
    // root's layout params, and the add is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_time_lapse, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLapseDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if all four pickers are found but duration_text is not, id is R.id.duration_text at
    // the break, the five later lookups are skipped, and the exception names duration_text.
    missingId: {
      id = R.id.interval_picker;
      HoriPicker intervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (intervalPicker == null) {
        break missingId;
      }

      id = R.id.speed_picker;
      HoriPicker speedPicker = ViewBindings.findChildViewById(rootView, id);
      if (speedPicker == null) {
        break missingId;
      }

      id = R.id.duration_picker;
      HoriPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.save_picker;
      HoriPicker savePicker = ViewBindings.findChildViewById(rootView, id);
      if (savePicker == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.custom_time_picker;
      CustomTimePickerView customTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (customTimePicker == null) {
        break missingId;
      }

      id = R.id.preset_switch;
      SwitchCompat presetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (presetSwitch == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // children were found.
      return new TimeLapseDialogBinding((LinearLayout) rootView, intervalPicker, speedPicker, durationPicker, savePicker, durationText, contentLayout, customTimePicker, presetSwitch, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
