/*
 * Gives typed access to twenty-one views of the dialog_black_card_cam_mtl layout and its
 * ConstraintLayout root. bind looks each view up by id under the root in a fixed order, gives up
 * at the first one missing, and throws with that view's resource name. Only when all are found
 * does it cast the root and call the private constructor. The inflate overloads inflate the
 * layout, optionally add it to a parent, and end in bind, so both ways in run the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_black_card_cam_mtl that BlackCardMoveTimeLapseFragment uses.
 */
public final class MoveTimeLapseBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modeValue;

  @NonNull
  public final TextView intervalValue;

  @NonNull
  public final TextView exposureValue;

  @NonNull
  public final TextView totalTimeValue;

  @NonNull
  public final RecyclerView wayPointList;

  @NonNull
  public final Switch closeScreenSwitch;

  /**
   * Typed as plain View, so only View methods such as visibility and click listeners are available
   * without a cast. exposureItem, defaultPlanItem, modeItem, moreSettingsItem and totalTimeItem
   * are typed the same way.
   */
  @NonNull
  public final View intervalItem;

  @NonNull
  public final TextView intervalTitle;

  @NonNull
  public final View exposureItem;

  @NonNull
  public final TextView exposureTitle;

  /**
   * A ConstraintLayout found by id under the root, distinct from rootView, which is the layout's
   * own root.
   */
  @NonNull
  public final ConstraintLayout settingsPanel;

  /**
   * An android.widget.Switch like the other four switches, so its state is read with isChecked and
   * watched with setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch yawLockSwitch;

  @NonNull
  public final Switch pitchLockSwitch;

  @NonNull
  public final Switch rollLockSwitch;

  @NonNull
  public final Switch savePresetSwitch;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View defaultPlanItem;

  @NonNull
  public final View modeItem;

  @NonNull
  public final View moreSettingsItem;

  @NonNull
  public final View totalTimeItem;

  /**
   * Parameters follow the field order, and many share a type (six TextViews, six Views, five
   * Switches, two Buttons). The argument list in bind has to match this order exactly, since a
   * swap still compiles and binds the wrong view.
   */
  private MoveTimeLapseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView modeValue, @NonNull TextView intervalValue, @NonNull TextView exposureValue, @NonNull TextView totalTimeValue, @NonNull RecyclerView wayPointList, @NonNull Switch closeScreenSwitch, @NonNull View intervalItem, @NonNull TextView intervalTitle, @NonNull View exposureItem, @NonNull TextView exposureTitle, @NonNull ConstraintLayout settingsPanel, @NonNull Switch yawLockSwitch, @NonNull Switch pitchLockSwitch, @NonNull Switch rollLockSwitch, @NonNull Switch savePresetSwitch, @NonNull Button leftButton, @NonNull Button nextButton, @NonNull View defaultPlanItem, @NonNull View modeItem, @NonNull View moreSettingsItem, @NonNull View totalTimeItem) {
    this.rootView = rootView;
    this.modeValue = modeValue;
    this.intervalValue = intervalValue;
    this.exposureValue = exposureValue;
    this.totalTimeValue = totalTimeValue;
    this.wayPointList = wayPointList;
    this.closeScreenSwitch = closeScreenSwitch;
    this.intervalItem = intervalItem;
    this.intervalTitle = intervalTitle;
    this.exposureItem = exposureItem;
    this.exposureTitle = exposureTitle;
    this.settingsPanel = settingsPanel;
    this.yawLockSwitch = yawLockSwitch;
    this.pitchLockSwitch = pitchLockSwitch;
    this.rollLockSwitch = rollLockSwitch;
    this.savePresetSwitch = savePresetSwitch;
    this.leftButton = leftButton;
    this.nextButton = nextButton;
    this.defaultPlanItem = defaultPlanItem;
    this.modeItem = modeItem;
    this.moreSettingsItem = moreSettingsItem;
    this.totalTimeItem = totalTimeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveTimeLapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // while the add happens in the next step; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_black_card_cam_mtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveTimeLapseBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw with id still holding the missing
    // view's id; only a full set of views reaches the return.
    missingId: {
      id = R.id.mode_value;
      // findChildViewById looks below rootView and returns null when no view has this id. The
      // generic result is cast to TextView, so a view of another class here throws
      // ClassCastException.
      TextView modeValue = ViewBindings.findChildViewById(rootView, id);
      if (modeValue == null) {
        break missingId;
      }

      id = R.id.interval_value;
      TextView intervalValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalValue == null) {
        break missingId;
      }

      id = R.id.exposure_value;
      TextView exposureValue = ViewBindings.findChildViewById(rootView, id);
      if (exposureValue == null) {
        break missingId;
      }

      id = R.id.total_time_value;
      TextView totalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeValue == null) {
        break missingId;
      }

      id = R.id.way_point_list;
      RecyclerView wayPointList = ViewBindings.findChildViewById(rootView, id);
      if (wayPointList == null) {
        break missingId;
      }

      id = R.id.close_screen_switch;
      Switch closeScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (closeScreenSwitch == null) {
        break missingId;
      }

      id = R.id.interval_item;
      // Any view class is accepted here since the target type is View; only absence fails.
      View intervalItem = ViewBindings.findChildViewById(rootView, id);
      if (intervalItem == null) {
        break missingId;
      }

      id = R.id.interval_title;
      TextView intervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalTitle == null) {
        break missingId;
      }

      id = R.id.exposure_item;
      View exposureItem = ViewBindings.findChildViewById(rootView, id);
      if (exposureItem == null) {
        break missingId;
      }

      id = R.id.exposure_title;
      TextView exposureTitle = ViewBindings.findChildViewById(rootView, id);
      if (exposureTitle == null) {
        break missingId;
      }

      id = R.id.settings_panel;
      ConstraintLayout settingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPanel == null) {
        break missingId;
      }

      id = R.id.yaw_lock_switch;
      Switch yawLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yawLockSwitch == null) {
        break missingId;
      }

      id = R.id.pitch_lock_switch;
      Switch pitchLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pitchLockSwitch == null) {
        break missingId;
      }

      id = R.id.roll_lock_switch;
      Switch rollLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rollLockSwitch == null) {
        break missingId;
      }

      id = R.id.save_preset_switch;
      Switch savePresetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (savePresetSwitch == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.default_plan_item;
      View defaultPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultPlanItem == null) {
        break missingId;
      }

      id = R.id.mode_item;
      View modeItem = ViewBindings.findChildViewById(rootView, id);
      if (modeItem == null) {
        break missingId;
      }

      id = R.id.more_settings_item;
      View moreSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsItem == null) {
        break missingId;
      }

      id = R.id.total_time_item;
      View totalTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeItem == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new MoveTimeLapseBinding((ConstraintLayout) rootView, modeValue, intervalValue, exposureValue, totalTimeValue, wayPointList, closeScreenSwitch, intervalItem, intervalTitle, exposureItem, exposureTitle, settingsPanel, yawLockSwitch, pitchLockSwitch, rollLockSwitch, savePresetSwitch, leftButton, nextButton, defaultPlanItem, modeItem, moreSettingsItem, totalTimeItem);
    }
    // Example: if total_time_item is the only missing view, the twenty checks before it pass, id
    // holds total_time_item at the break, and the message names that resource. With two missing
    // views, only the earlier one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
