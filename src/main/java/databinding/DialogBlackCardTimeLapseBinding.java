/*
 * Gives typed access to the nine required views of a dialog layout: four number pickers, two text
 * views, a switch and two buttons. Inflation creates the tree, then bind checks each child in turn
 * and builds the binding through the private constructor. Because bind throws on the first missing
 * ID, a returned instance always has all nine fields non-null. Nothing is changed after
 * construction; the object only keeps references to the views.
 */
package databinding;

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
 * Binds the views of R.layout.dialog_black_card_cam_time_lapse that BlackCardTimeLapseFragment uses.
 */
public final class DialogBlackCardTimeLapseBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumberPickerView npvInterval;

  @NonNull
  public final NumberPickerView npvHour;

  @NonNull
  public final NumberPickerView npvMinute;

  @NonNull
  public final NumberPickerView npvSecond;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final Switch switchCloseScreen;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnStart;

  private DialogBlackCardTimeLapseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull NumberPickerView npvInterval, @NonNull NumberPickerView npvHour, @NonNull NumberPickerView npvMinute, @NonNull NumberPickerView npvSecond, @NonNull TextView tvTip, @NonNull Switch switchCloseScreen, @NonNull Button btnClose, @NonNull Button btnStart) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.npvInterval = npvInterval;
    this.npvHour = npvHour;
    this.npvMinute = npvMinute;
    this.npvSecond = npvSecond;
    this.tvTip = tvTip;
    this.switchCloseScreen = switchCloseScreen;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackCardTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the optional parent for layout params but never lets the inflater attach, so
   * the value passed to bind is always the layout root.
   */
  @NonNull
  public static DialogBlackCardTimeLapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_black_card_cam_time_lapse, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step first stores the ID in id and only then searches for it, so the error path below can
   * always name the view that failed.
   */
  @NonNull
  public static DialogBlackCardTimeLapseBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Falling out of this block by break is the only way to reach the exception; a complete pass
    // leaves through the return statement.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.npv_interval;
      NumberPickerView npvInterval = ViewBindings.findChildViewById(rootView, id);
      if (npvInterval == null) {
        break missingId;
      }

      id = R.id.npv_hour;
      NumberPickerView npvHour = ViewBindings.findChildViewById(rootView, id);
      if (npvHour == null) {
        break missingId;
      }

      id = R.id.npv_minute;
      NumberPickerView npvMinute = ViewBindings.findChildViewById(rootView, id);
      if (npvMinute == null) {
        break missingId;
      }

      id = R.id.npv_second;
      NumberPickerView npvSecond = ViewBindings.findChildViewById(rootView, id);
      if (npvSecond == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The result is cast to Switch, so a view under switch_close_screen of another class throws
      // ClassCastException instead of being reported as missing.
      id = R.id.switch_close_screen;
      Switch switchCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseScreen == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Order of arguments matches the constructor's parameters; the root cast fails unless the
      // layout's top view is a ConstraintLayout.
      return new DialogBlackCardTimeLapseBinding((ConstraintLayout) rootView, tvTitle, npvInterval, npvHour, npvMinute, npvSecond, tvTip, switchCloseScreen, btnClose, btnStart);
    }
    // Example: if only btn_start is absent, the first eight lookups succeed, id ends as
    // R.id.btn_start, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
