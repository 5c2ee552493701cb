/*
 * Holds typed references to the 20 child views of the dialog_dc_move_time layout and to its root
 * ConstraintLayout, so callers can reach them without their own lookups. Either inflate overload
 * builds the layout, attaches it to a parent if asked, and hands the root to bind. bind resolves
 * every child by id in a fixed order and passes them all to the constructor, so a returned
 * instance always holds non-null views. If any id is missing, bind throws and no instance is made.
 * The class keeps no state beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.dc.widget.RotationRecyclerView;

/**
 * All fields are final and set once in the constructor, so an instance never points at a different
 * view later. To reach another inflated copy of the layout, make a new binding.
 */
public final class DialogDcMoveTimeBinding implements ViewBinding {
  /**
   * Same object that getRoot and getRootView return. bind casts to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ConstraintLayout ctlParameterSet;

  @NonNull
  public final ConstraintLayout ctlTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RotationRecyclerView rvDurationTime;

  @NonNull
  public final RotationRecyclerView rvPreset;

  @NonNull
  public final RotationRecyclerView rvShutterInterval;

  @NonNull
  public final SwitchCompat scSaveElectricity;

  @NonNull
  public final SwitchCompat scSavePreset;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvSaveElectricity;

  @NonNull
  public final TextView tvSavePreset;

  @NonNull
  public final TextView tvShutterInterval;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsDescribe;

  @NonNull
  public final TextView tvTipsFunction;

  @NonNull
  public final TextView tvTipsFunctionDescribe;

  @NonNull
  public final TextView tvTipsTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given references without checking them. bind is the path that confirms each view
   * exists before calling this.
   */
  public DialogDcMoveTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull ConstraintLayout ctlParameterSet, @NonNull ConstraintLayout ctlTip,
      @NonNull ImageView ivClose, @NonNull ImageView ivTips,
      @NonNull RotationRecyclerView rvDurationTime, @NonNull RotationRecyclerView rvPreset,
      @NonNull RotationRecyclerView rvShutterInterval, @NonNull SwitchCompat scSaveElectricity,
      @NonNull SwitchCompat scSavePreset, @NonNull TextView tvDurationTime,
      @NonNull TextView tvSaveElectricity, @NonNull TextView tvSavePreset,
      @NonNull TextView tvShutterInterval, @NonNull TextView tvTips,
      @NonNull TextView tvTipsDescribe, @NonNull TextView tvTipsFunction,
      @NonNull TextView tvTipsFunctionDescribe, @NonNull TextView tvTipsTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.ctlParameterSet = ctlParameterSet;
    this.ctlTip = ctlTip;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.rvDurationTime = rvDurationTime;
    this.rvPreset = rvPreset;
    this.rvShutterInterval = rvShutterInterval;
    this.scSaveElectricity = scSaveElectricity;
    this.scSavePreset = scSavePreset;
    this.tvDurationTime = tvDurationTime;
    this.tvSaveElectricity = tvSaveElectricity;
    this.tvSavePreset = tvSavePreset;
    this.tvShutterInterval = tvShutterInterval;
    this.tvTips = tvTips;
    this.tvTipsDescribe = tvTipsDescribe;
    this.tvTipsFunction = tvTipsFunction;
    this.tvTipsFunctionDescribe = tvTipsFunctionDescribe;
    this.tvTipsTip = tvTipsTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a plain View to satisfy ViewBinding. getRootView below returns the same
   * object typed as ConstraintLayout, so callers can skip the cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order from bt_next to tv_title, and the first one that comes back null
   * ends the search. Later views are never looked up after a failure.
   */
  @NonNull
  public static DialogDcMoveTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the throw below.
    // At that point id still holds the lookup that failed. For example, if bt_next is found but
    // ctl_parameter_set is not, id equals R.id.ctl_parameter_set and the exception names that
    // view.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.ctl_parameter_set;
      ConstraintLayout ctlParameterSet = ViewBindings.findChildViewById(rootView, id);
      if (ctlParameterSet == null) {
        break missingId;
      }

      id = R.id.ctl_tip;
      ConstraintLayout ctlTip = ViewBindings.findChildViewById(rootView, id);
      if (ctlTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv_duration_time;
      RotationRecyclerView rvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDurationTime == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RotationRecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.rv_shutter_interval;
      RotationRecyclerView rvShutterInterval = ViewBindings.findChildViewById(rootView, id);
      if (rvShutterInterval == null) {
        break missingId;
      }

      id = R.id.sc_save_electricity;
      SwitchCompat scSaveElectricity = ViewBindings.findChildViewById(rootView, id);
      if (scSaveElectricity == null) {
        break missingId;
      }

      id = R.id.sc_save_preset;
      SwitchCompat scSavePreset = ViewBindings.findChildViewById(rootView, id);
      if (scSavePreset == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_save_electricity;
      TextView tvSaveElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveElectricity == null) {
        break missingId;
      }

      id = R.id.tv_save_preset;
      TextView tvSavePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePreset == null) {
        break missingId;
      }

      id = R.id.tv_shutter_interval;
      TextView tvShutterInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvShutterInterval == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_describe;
      TextView tvTipsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tips_function;
      TextView tvTipsFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFunction == null) {
        break missingId;
      }

      id = R.id.tv_tips_function_describe;
      TextView tvTipsFunctionDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFunctionDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tips_tip;
      TextView tvTipsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTip == null) {
        break missingId;
      }

      // This id comes from the com.dorratec.ui R class, not this app's R. The title view is
      // expected to carry that library's id.
      id = com.dorratec.ui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new DialogDcMoveTimeBinding((ConstraintLayout) rootView, btNext, ctlParameterSet,
          ctlTip, ivClose, ivTips, rvDurationTime, rvPreset, rvShutterInterval, scSaveElectricity,
          scSavePreset, tvDurationTime, tvSaveElectricity, tvSavePreset, tvShutterInterval, tvTips,
          tvTipsDescribe, tvTipsFunction, tvTipsFunctionDescribe, tvTipsTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDcMoveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDcMoveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The root is then
    // added by hand, which lets bind receive the layout's own root rather than the parent. Passing
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dc_move_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
