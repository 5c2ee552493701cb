/*
 * Gives typed access to a ConstraintLayout view with three RegulateView controls, a RecyclerView,
 * a calibration text, a checkable lock text, pitch, roll and yaw labels, a nested customize layout
 * and a divider view. inflate builds the tree and passes the root to bind. bind checks eleven ids
 * in a fixed order and throws naming the first missing one, so a returned holder has no null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.RegulateView;

public final class MotorStrengthViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RegulateView pitchRegulateView;

  @NonNull
  public final RegulateView rollRegulateView;

  @NonNull
  public final RegulateView yawRegulateView;

  @NonNull
  public final RecyclerView motorStrengthList;

  @NonNull
  public final TextView autoCalibrationText;

  /**
   * A CheckedTextView, so besides text it carries a checked state that callers can read and set.
   */
  @NonNull
  public final CheckedTextView lockCustomizeText;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final TextView yawText;

  /**
   * Found by id as a child, so this is a ConstraintLayout nested under the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout customizeLayout;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Stores the given views as they are; the parameter order matches the order in which bind finds
   * them.
   */
  public MotorStrengthViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegulateView regulateViewPitch, @NonNull RegulateView regulateViewRoll,
      @NonNull RegulateView regulateViewYaw, @NonNull RecyclerView rvMotorStrength,
      @NonNull TextView tvAutomaticCalibration, @NonNull CheckedTextView tvLockCustomize,
      @NonNull TextView tvPitch, @NonNull TextView tvRoll, @NonNull TextView tvYaw,
      @NonNull ConstraintLayout viewCustomize, @NonNull View viewLine) {
    this.rootView = rootView;
    this.pitchRegulateView = regulateViewPitch;
    this.rollRegulateView = regulateViewRoll;
    this.yawRegulateView = regulateViewYaw;
    this.motorStrengthList = rvMotorStrength;
    this.autoCalibrationText = tvAutomaticCalibration;
    this.lockCustomizeText = tvLockCustomize;
    this.pitchText = tvPitch;
    this.rollText = tvRoll;
    this.yawText = tvYaw;
    this.customizeLayout = viewCustomize;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MotorStrengthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotorStrengthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root even when parent is given, so bind
    // receives the view it casts to ConstraintLayout. In this case parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_black_card_motor_strength, parent, false);
    // attachToParent true assumes parent is non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotorStrengthViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the failing view. For
    // example, if tv_pitch alone is absent, the first six lookups pass and the message names
    // tv_pitch.
    missingId: {
      id = R.id.regulate_view_pitch;
      RegulateView regulateViewPitch = ViewBindings.findChildViewById(rootView, id);
      if (regulateViewPitch == null) {
        break missingId;
      }

      id = R.id.regulate_view_roll;
      RegulateView regulateViewRoll = ViewBindings.findChildViewById(rootView, id);
      if (regulateViewRoll == null) {
        break missingId;
      }

      id = R.id.regulate_view_yaw;
      RegulateView regulateViewYaw = ViewBindings.findChildViewById(rootView, id);
      if (regulateViewYaw == null) {
        break missingId;
      }

      id = R.id.rv_motor_strength;
      RecyclerView rvMotorStrength = ViewBindings.findChildViewById(rootView, id);
      if (rvMotorStrength == null) {
        break missingId;
      }

      id = R.id.tv_automatic_calibration;
      TextView tvAutomaticCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticCalibration == null) {
        break missingId;
      }

      id = R.id.tv_lock_customize;
      CheckedTextView tvLockCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvLockCustomize == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_roll;
      TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tv_yaw;
      TextView tvYaw = ViewBindings.findChildViewById(rootView, id);
      if (tvYaw == null) {
        break missingId;
      }

      id = R.id.view_customize;
      ConstraintLayout viewCustomize = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomize == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The casts happen only here, after all eleven lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new MotorStrengthViewBinding((ConstraintLayout) rootView, regulateViewPitch,
          regulateViewRoll, regulateViewYaw, rvMotorStrength, tvAutomaticCalibration,
          tvLockCustomize, tvPitch, tvRoll, tvYaw, viewCustomize, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
