/*
 * Gives typed access to the root and ten child views of a dialog layout: an icon, a list, two
 * switches, three seek bars and three buttons. The inflate overloads only create the view tree and
 * then delegate to bind. bind resolves each child by ID in a fixed order and stops at the first
 * one that is absent. A returned instance therefore always has all ten fields set and never
 * changes them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.IndicatorSeekBar;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_sport3 that SportDialogFragment3 uses.
 */
public final class DialogSport3Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, only cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView afIcon;

  @NonNull
  public final RecyclerView wayPointList;

  @NonNull
  public final SwitchCompat pitchLockSwitch;

  @NonNull
  public final SwitchCompat yawLockSwitch;

  @NonNull
  public final IndicatorSeekBar seekRoll;

  @NonNull
  public final IndicatorSeekBar seekAf;

  @NonNull
  public final IndicatorSeekBar seekWt;

  @NonNull
  public final Button presetButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private; construction only happens at the end of bind, once none of the ten lookups returned
   * null.
   */
  private DialogSport3Binding(@NonNull LinearLayout rootView, @NonNull ImageView afIcon, @NonNull RecyclerView wayPointList, @NonNull SwitchCompat pitchLockSwitch, @NonNull SwitchCompat yawLockSwitch, @NonNull IndicatorSeekBar seekRoll, @NonNull IndicatorSeekBar seekAf, @NonNull IndicatorSeekBar seekWt, @NonNull Button presetButton, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.afIcon = afIcon;
    this.wayPointList = wayPointList;
    this.pitchLockSwitch = pitchLockSwitch;
    this.yawLockSwitch = yawLockSwitch;
    this.seekRoll = seekRoll;
    this.seekAf = seekAf;
    this.seekWt = seekWt;
    this.presetButton = presetButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSport3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent for its
    // layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSport3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root instead of the
    // parent, so bind always receives the dialog's own root; when attachToParent is true, addView
    // needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sport3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSport3Binding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw; success returns
    // from inside it, so only one of the two exits runs.
    missingId: {
      id = R.id.af_icon;
      ImageView afIcon = ViewBindings.findChildViewById(rootView, id);
      if (afIcon == null) {
        break missingId;
      }

      id = R.id.way_point_list;
      RecyclerView wayPointList = ViewBindings.findChildViewById(rootView, id);
      if (wayPointList == null) {
        break missingId;
      }

      // The two switches are looked up after the list; if wayPointList is missing, id stays
      // R.id.way_point_list and neither switch lookup runs.
      id = R.id.pitch_lock_switch;
      SwitchCompat pitchLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pitchLockSwitch == null) {
        break missingId;
      }

      id = R.id.yaw_lock_switch;
      SwitchCompat yawLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yawLockSwitch == null) {
        break missingId;
      }

      id = R.id.seek_roll;
      IndicatorSeekBar seekRoll = ViewBindings.findChildViewById(rootView, id);
      if (seekRoll == null) {
        break missingId;
      }

      id = R.id.seek_af;
      IndicatorSeekBar seekAf = ViewBindings.findChildViewById(rootView, id);
      if (seekAf == null) {
        break missingId;
      }

      id = R.id.seek_wt;
      IndicatorSeekBar seekWt = ViewBindings.findChildViewById(rootView, id);
      if (seekWt == null) {
        break missingId;
      }

      id = R.id.preset_button;
      Button presetButton = ViewBindings.findChildViewById(rootView, id);
      if (presetButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root element is not a LinearLayout, even though
      // every child was found.
      return new DialogSport3Binding((LinearLayout) rootView, afIcon, wayPointList, pitchLockSwitch, yawLockSwitch, seekRoll, seekAf, seekWt, presetButton, primaryButton, secondaryButton);
    }
    // The reported name is that of the first missing view in lookup order, not of every missing
    // view; a layout lacking both seek_af and primary_button reports only seek_af.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
