/*
 * Gives typed access to the camera time-lapse dialog: close and ok buttons, a close-screen switch,
 * a tip text, four NumberPickerView pickers, three labels, two row views, and a nested title bar
 * binding. inflate builds dialog_cam_time_lapse and passes it to bind. bind checks fourteen child
 * ids in a fixed order and throws, naming the first one absent. The title bar view is wrapped in
 * its own TitleBarBinding3, and the root is stored as both root and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class TimeLapseDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final Button closeButton;

  @NonNull public final Switch closeScreenSwitch;

  @NonNull public final Button okButton;

  @NonNull public final TextView tipText;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final View firstRow;

  @NonNull public final View secondRow;

  @NonNull public final NumberPickerView pickerHour;

  @NonNull public final NumberPickerView pickerMinute;

  @NonNull public final NumberPickerView pickerSecond;

  @NonNull public final NumberPickerView pickerShutterInterval;

  @NonNull public final TextView hintLabel;

  @NonNull public final TextView unitLabel;

  @NonNull public final TextView captionText;

  /**
   * Holds whatever TitleBarBinding3.bind returned for the title_bar view, so the title bar's own
   * children are reached through this object rather than directly.
   */
  @NonNull public final TitleBarBinding3 titleBar;

  /**
   * Parameters map by position, not by name: textView16 fills hintLabel, textView17 fills
   * unitLabel, textView8 fills captionText, and linear1 and linear2 fill firstRow and secondRow.
   * Keep the argument order in bind in step with this list.
   */
  public TimeLapseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull Switch camCloseScreenSwitch, @NonNull Button camOk, @NonNull TextView camTip,
      @NonNull ConstraintLayout layout, @NonNull View linear1, @NonNull View linear2,
      @NonNull NumberPickerView pickerH, @NonNull NumberPickerView pickerM,
      @NonNull NumberPickerView pickerS, @NonNull NumberPickerView pickerShutterInterval,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView8,
      @NonNull TitleBarBinding3 titleBar) {
    this.root = rootView;
    this.closeButton = camClose;
    this.closeScreenSwitch = camCloseScreenSwitch;
    this.okButton = camOk;
    this.tipText = camTip;
    this.contentLayout = layout;
    this.firstRow = linear1;
    this.secondRow = linear2;
    this.pickerHour = pickerH;
    this.pickerMinute = pickerM;
    this.pickerSecond = pickerS;
    this.pickerShutterInterval = pickerShutterInterval;
    this.hintLabel = textView16;
    this.unitLabel = textView17;
    this.captionText = textView8;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeLapseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLapseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.dialog_cam_time_lapse, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLapseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block. id keeps the failing value, so the
    // error names the right view out of the fourteen.
    missingId: {
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_close_screen_switch;
      Switch camCloseScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (camCloseScreenSwitch == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_tip;
      TextView camTip = ViewBindings.findChildViewById(rootView, id);
      if (camTip == null) {
        break missingId;
      }

      // The root is reused as contentLayout with no lookup, so it adds no entry to the missing-id
      // checks.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // linear1 and linear2 are read as plain View, so any view type carrying these ids satisfies
      // the check.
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only once title_bar has been found. An exception from TitleBarBinding3.bind
      // propagates from here rather than through the missingId path.
      TitleBarBinding3 binding_titleBar = TitleBarBinding3.bind(titleBar);

      // Reached only after every lookup and the nested bind have succeeded, so all sixteen
      // constructor arguments are non-null.
      return new TimeLapseDialogBinding((ConstraintLayout) rootView, camClose, camCloseScreenSwitch,
          camOk, camTip, layout, linear1, linear2, pickerH, pickerM, pickerS, pickerShutterInterval,
          textView16, textView17, textView8, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing shutter interval picker produces a message ending in
    // id/picker_shutter_interval.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
