/*
 * Binds the camera settings dialog layout: an inner ConstraintLayout, a nested title bar, five
 * number pickers, a tip text, two switches and two buttons. inflate creates the view tree and
 * hands it to bind. bind checks the IDs one by one in a fixed order, delegates the title bar to
 * CamMtlSetDialogTitleBarBinding.bind, and returns a binding whose every field is non-null. A
 * missing view stops the lookup at once and is reported by its resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_mtl_set that CamMtlSetDialog uses.
 */
public final class CamMtlSetDialogBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is private, so callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by the layout_root ID, held separately from rootView, which is the
   * view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * A child binding built from the title_bar view; its own bind must also succeed before this
   * binding can exist.
   */
  @NonNull
  public final CamMtlSetDialogTitleBarBinding titleBar;

  @NonNull
  public final NumberPickerView pickerInterval;

  @NonNull
  public final NumberPickerView pickerSpeed;

  @NonNull
  public final NumberPickerView pickerH;

  @NonNull
  public final NumberPickerView pickerM;

  @NonNull
  public final NumberPickerView pickerS;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final Switch switchSave;

  @NonNull
  public final Switch switchCloseScreen;

  @NonNull
  public final Button camOk;

  @NonNull
  public final Button camClose;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private CamMtlSetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot, @NonNull CamMtlSetDialogTitleBarBinding titleBar, @NonNull NumberPickerView pickerInterval, @NonNull NumberPickerView pickerSpeed, @NonNull NumberPickerView pickerH, @NonNull NumberPickerView pickerM, @NonNull NumberPickerView pickerS, @NonNull TextView tvTip, @NonNull Switch switchSave, @NonNull Switch switchCloseScreen, @NonNull Button camOk, @NonNull Button camClose) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.titleBar = titleBar;
    this.pickerInterval = pickerInterval;
    this.pickerSpeed = pickerSpeed;
    this.pickerH = pickerH;
    this.pickerM = pickerM;
    this.pickerS = pickerS;
    this.tvTip = tvTip;
    this.switchSave = switchSave;
    this.switchCloseScreen = switchCloseScreen;
    this.camOk = camOk;
    this.camClose = camClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflate with no parent, so the root is created without layout params from a
   * container.
   */
  @NonNull
  public static CamMtlSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamMtlSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches below, so the layout params still come from parent;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_cam_mtl_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamMtlSetDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in field order and the first ID that resolves to null breaks out, so if both
    // picker_h and tv_tip are absent the error names picker_h.
    missingId: {
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested bind checks tv_title inside the title bar and may throw with that ID instead of
      // one from this layout.
      CamMtlSetDialogTitleBarBinding titleBar = CamMtlSetDialogTitleBarBinding.bind(titleBarView);

      id = R.id.picker_interval;
      NumberPickerView pickerInterval = ViewBindings.findChildViewById(rootView, id);
      if (pickerInterval == null) {
        break missingId;
      }

      id = R.id.picker_speed;
      NumberPickerView pickerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pickerSpeed == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.switch_save;
      Switch switchSave = ViewBindings.findChildViewById(rootView, id);
      if (switchSave == null) {
        break missingId;
      }

      id = R.id.switch_close_screen;
      Switch switchCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseScreen == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CamMtlSetDialogBinding((ConstraintLayout) rootView, layoutRoot, titleBar, pickerInterval, pickerSpeed, pickerH, pickerM, pickerS, tvTip, switchSave, switchCloseScreen, camOk, camClose);
    }
    // Turns the saved numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
