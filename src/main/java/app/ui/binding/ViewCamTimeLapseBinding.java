/*
 * Binds the view_cam_time_lapse layout: a ConstraintLayout root with a Switch, four
 * NumberPickerView pickers, four text views and two plain View children. bind searches for eleven
 * children by ID, in the same order as the constructor's parameters. It fails on the first missing
 * one and names it in a NullPointerException. Both inflate overloads build the root from the
 * layout and pass it to bind. Every field is final and non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class ViewCamTimeLapseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Switch camCloseScreenSwitch;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this ID in the layout.
   */
  @NonNull
  public final View linear1;

  @NonNull
  public final View linear2;

  /**
   * pickerH, pickerM, pickerS and pickerShutterInterval are independent references; this class
   * sets no values or ranges on them.
   */
  @NonNull
  public final NumberPickerView pickerH;

  @NonNull
  public final NumberPickerView pickerM;

  @NonNull
  public final NumberPickerView pickerS;

  @NonNull
  public final NumberPickerView pickerShutterInterval;

  /**
   * The field and parameter order puts textView8 last, after textView17. Positional constructor
   * calls must follow that order rather than numeric order.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView8;

  public ViewCamTimeLapseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch camCloseScreenSwitch, @NonNull View linear1, @NonNull View linear2,
      @NonNull NumberPickerView pickerH, @NonNull NumberPickerView pickerM,
      @NonNull NumberPickerView pickerS, @NonNull NumberPickerView pickerShutterInterval,
      @NonNull TextView textView10, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView8) {
    this.root = rootView;
    this.camCloseScreenSwitch = camCloseScreenSwitch;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.pickerH = pickerH;
    this.pickerM = pickerM;
    this.pickerS = pickerS;
    this.pickerShutterInterval = pickerShutterInterval;
    this.textView10 = textView10;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView8 = textView8;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewCamTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCamTimeLapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, not the parent. The root is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_cam_time_lapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCamTimeLapseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed.
    missingId: {
      id = R.id.cam_close_screen_switch;
      Switch camCloseScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (camCloseScreenSwitch == null) {
        break missingId;
      }

      id = R.id.linear1;
      View linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      View linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.picker_h;
      NumberPickerView pickerH = ViewBindings.findChildViewById(rootView, id);
      if (pickerH == null) {
        break missingId;
      }

      id = R.id.picker_m;
      NumberPickerView pickerM = ViewBindings.findChildViewById(rootView, id);
      if (pickerM == null) {
        break missingId;
      }

      id = R.id.picker_s;
      NumberPickerView pickerS = ViewBindings.findChildViewById(rootView, id);
      if (pickerS == null) {
        break missingId;
      }

      id = R.id.picker_shutter_interval;
      NumberPickerView pickerShutterInterval = ViewBindings.findChildViewById(rootView, id);
      if (pickerShutterInterval == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // textView8 is checked last, so a layout missing both textView10 and textView8 reports
      // textView10.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. A root of any class other than
      // ConstraintLayout throws ClassCastException at this cast.
      return new ViewCamTimeLapseBinding((ConstraintLayout) rootView, camCloseScreenSwitch, linear1,
          linear2, pickerH, pickerM, pickerS, pickerShutterInterval, textView10, textView16,
          textView17, textView8);
    }
    // For example, a missing picker_s leads to "Missing required view with ID:
    // <package>:id/picker_s".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
