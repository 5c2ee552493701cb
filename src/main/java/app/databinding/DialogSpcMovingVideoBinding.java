/*
 * Gives typed access to the root and ten child views of a dialog layout: a list, three number
 * pickers, three switches and three plain views. Inflating always goes through bind, which finds
 * the children one at a time in field order. It builds the instance only when all ten exist, so
 * every public field is non-null once construction succeeds. Callers read the fields directly; the
 * object keeps nothing else and registers no listeners on the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_spc_moving_video that SpcMovingVideoDialog uses.
 */
public final class DialogSpcMovingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView waypointList;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final NumberPickerView secondPicker;

  @NonNull
  public final SwitchCompat loopSwitch;

  @NonNull
  public final SwitchCompat reverseSwitch;

  @NonNull
  public final SwitchCompat savePresetSwitch;

  /**
   * This field, preset and start are typed only as View, so callers can set click listeners or
   * visibility but must cast to reach anything specific to the widget's class.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View preset;

  @NonNull
  public final View start;

  /**
   * Private; bind is its only caller, and it passes only views it has already checked for null.
   */
  private DialogSpcMovingVideoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView waypointList, @NonNull NumberPickerView hourPicker, @NonNull NumberPickerView minutePicker, @NonNull NumberPickerView secondPicker, @NonNull SwitchCompat loopSwitch, @NonNull SwitchCompat reverseSwitch, @NonNull SwitchCompat savePresetSwitch, @NonNull View close, @NonNull View preset, @NonNull View start) {
    this.rootView = rootView;
    this.waypointList = waypointList;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    this.loopSwitch = loopSwitch;
    this.reverseSwitch = reverseSwitch;
    this.savePresetSwitch = savePresetSwitch;
    this.close = close;
    this.preset = preset;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpcMovingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; callers that need the view
    // in a container must add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpcMovingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent; when attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_spc_moving_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpcMovingVideoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in field order and the first null jumps to the throw with id still naming that
    // view; for example, a layout lacking loop_switch reports that ID and skips the five lookups
    // after it.
    missingId: {
      id = R.id.waypoint_list;
      RecyclerView waypointList = ViewBindings.findChildViewById(rootView, id);
      if (waypointList == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      NumberPickerView secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.loop_switch;
      SwitchCompat loopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loopSwitch == null) {
        break missingId;
      }

      id = R.id.reverse_switch;
      SwitchCompat reverseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reverseSwitch == null) {
        break missingId;
      }

      id = R.id.save_preset_switch;
      SwitchCompat savePresetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (savePresetSwitch == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.preset;
      View preset = ViewBindings.findChildViewById(rootView, id);
      if (preset == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups succeeded.
      return new DialogSpcMovingVideoBinding((ConstraintLayout) rootView, waypointList, hourPicker, minutePicker, secondPicker, loopSwitch, reverseSwitch, savePresetSwitch, close, preset, start);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the missing ID
    // by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
