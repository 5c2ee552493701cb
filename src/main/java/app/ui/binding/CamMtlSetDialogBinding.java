/*
 * Binds the dialog_cam_mtl_set layout to typed fields. inflate loads the layout and hands its root
 * to bind, which looks up each required child by id in a fixed order and wraps the title bar view
 * in a WidgetDialogCamTitleBarBinding. It then passes everything to the constructor. The binding
 * holds only view references and keeps no other state. A missing view stops bind at the first gap
 * in lookup order and raises an exception naming that id, so the constructor is reached only after
 * every lookup has succeeded.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class CamMtlSetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final Switch camCloseScreenSwitch;

  @NonNull
  public final Button camOk;

  @NonNull
  public final Switch camSavePresetSwitch;

  @NonNull
  public final TextView camTip;

  /**
   * Required like any other child: a layout without guideline5 makes bind fail, even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline5;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking up a child, so
   * changes made through either field affect the same layout.
   */
  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final View linear1;

  @NonNull
  public final View linear2;

  @NonNull
  public final View linear3;

  @NonNull
  public final View linear4;

  @NonNull
  public final NumberPickerView pickerH;

  @NonNull
  public final NumberPickerView pickerM;

  @NonNull
  public final NumberPickerView pickerS;

  @NonNull
  public final NumberPickerView pickerShutterInterval;

  @NonNull
  public final NumberPickerView pickerShutterSpeed;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView8;

  /**
   * Nested binding built from the title bar view found under the root, giving typed access to that
   * bar's children.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  /**
   * Only stores views that were already found. bind checks every argument for null before it calls
   * this constructor.
   */
  public CamMtlSetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull Switch camCloseScreenSwitch, @NonNull Button camOk,
      @NonNull Switch camSavePresetSwitch, @NonNull TextView camTip,
      @NonNull Guideline guideline5, @NonNull ConstraintLayout layoutControl,
      @NonNull View linear1, @NonNull View linear2, @NonNull View linear3, @NonNull View linear4,
      @NonNull NumberPickerView pickerH, @NonNull NumberPickerView pickerM,
      @NonNull NumberPickerView pickerS, @NonNull NumberPickerView pickerShutterInterval,
      @NonNull NumberPickerView pickerShutterSpeed, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView8, @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camCloseScreenSwitch = camCloseScreenSwitch;
    this.camOk = camOk;
    this.camSavePresetSwitch = camSavePresetSwitch;
    this.camTip = camTip;
    this.guideline5 = guideline5;
    this.layoutControl = layoutControl;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.pickerH = pickerH;
    this.pickerM = pickerM;
    this.pickerS = pickerS;
    this.pickerShutterInterval = pickerShutterInterval;
    this.pickerShutterSpeed = pickerShutterSpeed;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView8 = textView8;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers avoid a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CamMtlSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamMtlSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When attachToParent is true, the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_cam_mtl_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamMtlSetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below. id is reassigned just
    // before every lookup, so at the break it holds the id that was being searched.
    missingId: {
      // Lookups run in field order. If both cam_close_screen_switch and picker_h were missing,
      // bind stops at the switch, reports only that id, and never searches for the rest.
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, R.id.cam_close);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_close_screen_switch;
      Switch camCloseScreenSwitch = ViewBindings.findChildViewById(rootView, R.id.cam_close_screen_switch);
      if (camCloseScreenSwitch == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, R.id.cam_ok);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_save_preset_switch;
      Switch camSavePresetSwitch = ViewBindings.findChildViewById(rootView, R.id.cam_save_preset_switch);
      if (camSavePresetSwitch == null) {
        break missingId;
      }

      id = R.id.cam_tip;
      TextView camTip = ViewBindings.findChildViewById(rootView, R.id.cam_tip);
      if (camTip == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself serves as layoutControl, so it can never be
      // the view reported missing.
      ConstraintLayout layoutControl = (ConstraintLayout) rootView;

      id = R.id.linear1;
      View linear1 = ViewBindings.findChildViewById(rootView, R.id.linear1);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      View linear2 = ViewBindings.findChildViewById(rootView, R.id.linear2);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      View linear3 = ViewBindings.findChildViewById(rootView, R.id.linear3);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      View linear4 = ViewBindings.findChildViewById(rootView, R.id.linear4);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.picker_h;
      NumberPickerView pickerH = ViewBindings.findChildViewById(rootView, R.id.picker_h);
      if (pickerH == null) {
        break missingId;
      }

      id = R.id.picker_m;
      NumberPickerView pickerM = ViewBindings.findChildViewById(rootView, R.id.picker_m);
      if (pickerM == null) {
        break missingId;
      }

      id = R.id.picker_s;
      NumberPickerView pickerS = ViewBindings.findChildViewById(rootView, R.id.picker_s);
      if (pickerS == null) {
        break missingId;
      }

      id = R.id.picker_shutter_interval;
      NumberPickerView pickerShutterInterval = ViewBindings.findChildViewById(rootView, R.id.picker_shutter_interval);
      if (pickerShutterInterval == null) {
        break missingId;
      }

      id = R.id.picker_shutter_speed;
      NumberPickerView pickerShutterSpeed = ViewBindings.findChildViewById(rootView, R.id.picker_shutter_speed);
      if (pickerShutterSpeed == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, R.id.textView16);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups. The view found is the title
      // bar's root, which is passed whole to its own binding.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, com.dorratec.editor.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

      // Both this cast and layoutControl require the layout's root to be a ConstraintLayout. For
      // any other root, the earlier cast for layoutControl throws ClassCastException first.
      return new CamMtlSetDialogBinding((ConstraintLayout) rootView, camClose, camCloseScreenSwitch,
          camOk, camSavePresetSwitch, camTip, guideline5, layoutControl, linear1, linear2, linear3,
          linear4, pickerH, pickerM, pickerS, pickerShutterInterval, pickerShutterSpeed, textView16,
          textView17, textView20, textView21, textView8, binding_titleBar);
    }
    // getResourceName turns the numeric id into its full package:id/name form, for example ending
    // in id/cam_ok when cam_ok was the missing view. The name is then carried in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
