/*
 * Binds the sensor panel layout to one object holding its ConstraintLayout root and fifteen
 * children: a CheckBox, a SwitchCompat, a LinearLayout, three FrameLayouts, three
 * VerticalSeekBars, three TextViews, two DrawableTextViews and an ImageView. inflate creates the
 * tree and passes it to bind, which looks up each child by id in a fixed order and builds the
 * instance. The object only holds references and reads or writes no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.DrawableTextView;
import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

public final class BlackCardSensorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final FrameLayout flPitch;

  @NonNull
  public final FrameLayout flRoll;

  @NonNull
  public final TextView flRollValue;

  @NonNull
  public final FrameLayout flYaw;

  @NonNull
  public final ImageView ivBackCenter;

  @NonNull
  public final LinearLayout llMode;

  /**
   * The three seek bars are typed as VerticalSeekBar, so the lookups in bind cast to that class.
   * Any other view class at sb_pitch, sb_roll or sb_yaw throws ClassCastException at the
   * assignment rather than producing the missing-view message.
   */
  @NonNull
  public final VerticalSeekBar sbPitch;

  @NonNull
  public final VerticalSeekBar sbRoll;

  @NonNull
  public final VerticalSeekBar sbYaw;

  @NonNull
  public final SwitchCompat switchMode;

  @NonNull
  public final DrawableTextView tvMaxSpeed;

  @NonNull
  public final TextView tvPitchValue;

  @NonNull
  public final DrawableTextView tvSmoothness;

  @NonNull
  public final TextView tvYawValue;

  public BlackCardSensorBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSwitch,
      @NonNull FrameLayout flPitch, @NonNull FrameLayout flRoll, @NonNull TextView flRollValue,
      @NonNull FrameLayout flYaw, @NonNull ImageView ivBackCenter, @NonNull LinearLayout llMode,
      @NonNull VerticalSeekBar sbPitch, @NonNull VerticalSeekBar sbRoll,
      @NonNull VerticalSeekBar sbYaw, @NonNull SwitchCompat switchMode,
      @NonNull DrawableTextView tvMaxSpeed, @NonNull TextView tvPitchValue,
      @NonNull DrawableTextView tvSmoothness, @NonNull TextView tvYawValue) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.flPitch = flPitch;
    this.flRoll = flRoll;
    this.flRollValue = flRollValue;
    this.flYaw = flYaw;
    this.ivBackCenter = ivBackCenter;
    this.llMode = llMode;
    this.sbPitch = sbPitch;
    this.sbRoll = sbRoll;
    this.sbYaw = sbYaw;
    this.switchMode = switchMode;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvPitchValue = tvPitchValue;
    this.tvSmoothness = tvSmoothness;
    this.tvYawValue = tvYawValue;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCardSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // params from the layout are not applied and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Case by case: a parent with attachToParent false returns the view loose, and attachToParent
    // true adds it as the parent's last child. A null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_black_card_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCardSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block holds the only success path: every failed lookup breaks out to the throw
    // below, and only the constructor call returns.
    missingId: {
      // Lookups stop at the first gap. For example, if cb_switch is found but fl_pitch is not, id
      // still holds fl_pitch when the block is left, so the message names fl_pitch and no later
      // view is checked, even if more are missing.
      id = R.ViewIds.cb_switch;
      CheckBox cbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.fl_pitch;
      FrameLayout flPitch = ViewBindings.findChildViewById(rootView, id);
      if (flPitch == null) {
        break missingId;
      }

      id = R.ViewIds.fl_roll;
      FrameLayout flRoll = ViewBindings.findChildViewById(rootView, id);
      if (flRoll == null) {
        break missingId;
      }

      id = R.ViewIds.fl_roll_value;
      TextView flRollValue = ViewBindings.findChildViewById(rootView, id);
      if (flRollValue == null) {
        break missingId;
      }

      id = R.ViewIds.fl_yaw;
      FrameLayout flYaw = ViewBindings.findChildViewById(rootView, id);
      if (flYaw == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back_center;
      ImageView ivBackCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCenter == null) {
        break missingId;
      }

      id = R.ViewIds.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.ViewIds.sb_pitch;
      VerticalSeekBar sbPitch = ViewBindings.findChildViewById(rootView, id);
      if (sbPitch == null) {
        break missingId;
      }

      id = R.ViewIds.sb_roll;
      VerticalSeekBar sbRoll = ViewBindings.findChildViewById(rootView, id);
      if (sbRoll == null) {
        break missingId;
      }

      id = R.ViewIds.sb_yaw;
      VerticalSeekBar sbYaw = ViewBindings.findChildViewById(rootView, id);
      if (sbYaw == null) {
        break missingId;
      }

      id = R.ViewIds.switch_mode;
      SwitchCompat switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_max_speed;
      DrawableTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pitch_value;
      TextView tvPitchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_smoothness;
      DrawableTextView tvSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoothness == null) {
        break missingId;
      }

      id = R.ViewIds.tv_yaw_value;
      TextView tvYawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYawValue == null) {
        break missingId;
      }

      // The root cast is unchecked, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BlackCardSensorBinding((ConstraintLayout) rootView, cbSwitch, flPitch, flRoll,
          flRollValue, flYaw, ivBackCenter, llMode, sbPitch, sbRoll, sbYaw, switchMode, tvMaxSpeed,
          tvPitchValue, tvSmoothness, tvYawValue);
    }
    // getResourceName turns the id left in id into a full name of the form package:id/entry. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
