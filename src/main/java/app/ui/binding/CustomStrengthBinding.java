/*
 * Exposes eleven required views of a ConstraintLayout root as typed final fields: three
 * RegulateView controls, a RecyclerView, several text views, a FrameLayout container and a nested
 * ConstraintLayout. Both inflate overloads end in bind. bind checks the children one at a time in
 * declaration order and stops at the first absent one. So at most one missing id is reported, even
 * when several are gone.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.RegulateView;

public final class CustomStrengthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RegulateView regulateViewPitch;

  @NonNull
  public final RegulateView regulateViewRoll;

  @NonNull
  public final RegulateView regulateViewYaw;

  @NonNull
  public final RecyclerView rvMotorStrength;

  @NonNull
  public final AppCompatTextView tvAutomaticCalibration;

  @NonNull
  public final CheckedTextView tvLockCustomize;

  @NonNull
  public final FrameLayout tvLockCustomizeContainer;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final TextView tvYaw;

  /**
   * A separate ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout viewCustomize;

  /**
   * Stores the views as given without checking them. bind is where presence is enforced, so direct
   * callers must pass non-null views themselves.
   */
  public CustomStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegulateView regulateViewPitch, @NonNull RegulateView regulateViewRoll,
      @NonNull RegulateView regulateViewYaw, @NonNull RecyclerView rvMotorStrength,
      @NonNull AppCompatTextView tvAutomaticCalibration, @NonNull CheckedTextView tvLockCustomize,
      @NonNull FrameLayout tvLockCustomizeContainer, @NonNull TextView tvPitch,
      @NonNull TextView tvRoll, @NonNull TextView tvYaw, @NonNull ConstraintLayout viewCustomize) {
    this.rootView = rootView;
    this.regulateViewPitch = regulateViewPitch;
    this.regulateViewRoll = regulateViewRoll;
    this.regulateViewYaw = regulateViewYaw;
    this.rvMotorStrength = rvMotorStrength;
    this.tvAutomaticCalibration = tvAutomaticCalibration;
    this.tvLockCustomize = tvLockCustomize;
    this.tvLockCustomizeContainer = tvLockCustomizeContainer;
    this.tvPitch = tvPitch;
    this.tvRoll = tvRoll;
    this.tvYaw = tvYaw;
    this.viewCustomize = viewCustomize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when attachToParent is true, so bind
    // always receives the layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_custom_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStrengthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records its id and then looks it up, and a break skips every later lookup as well
    // as the constructor call. Example: if tv_pitch is absent but all else exists, id is
    // R.id.tv_pitch at the break, and tv_roll, tv_yaw and view_customize are never searched.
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
      AppCompatTextView tvAutomaticCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticCalibration == null) {
        break missingId;
      }

      id = R.id.tv_lock_customize;
      // CheckedTextView is the expected class. Another view type under this id raises
      // ClassCastException here instead of the missing-id error.
      CheckedTextView tvLockCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvLockCustomize == null) {
        break missingId;
      }

      id = R.id.tv_lock_customize_container;
      FrameLayout tvLockCustomizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLockCustomizeContainer == null) {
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

      // The root is cast to ConstraintLayout only after all eleven lookups succeed, so a wrong
      // root type surfaces after the child checks rather than before them.
      return new CustomStrengthBinding((ConstraintLayout) rootView, regulateViewPitch,
          regulateViewRoll, regulateViewYaw, rvMotorStrength, tvAutomaticCalibration,
          tvLockCustomize, tvLockCustomizeContainer, tvPitch, tvRoll, tvYaw, viewCustomize);
    }
    // getResourceName resolves the last recorded id to its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
