/*
 * Binds a LinearLayout that holds eleven controls: two DrawableTextViews, a TextView and
 * VerticalSeekBar pair for each of yaw, pitch and roll, a CheckBox, an ImageView and a
 * SwitchCompat. inflate builds the tree and may attach it to a parent. bind resolves all eleven
 * children in a fixed order and builds the binding only if every one is present. The binding holds
 * references only; it sets no values and adds no listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.DrawableTextView;
import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_black_card_sensor that CyneNoFragment uses.
 */
public final class SensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView toggleText;

  /**
   * Like toggle_text, the layout view toggle_icon must be a DrawableTextView; otherwise the cast
   * in bind fails.
   */
  @NonNull
  public final DrawableTextView toggleIcon;

  /**
   * Each axis has a TextView followed by a VerticalSeekBar, and bind looks them up in pairs: yaw,
   * then pitch, then roll.
   */
  @NonNull
  public final TextView yawText;

  @NonNull
  public final VerticalSeekBar yawSeekBar;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final VerticalSeekBar pitchSeekBar;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final VerticalSeekBar rollSeekBar;

  /**
   * The remaining three controls come after the roll pair and are looked up last, sensor_switch at
   * the very end.
   */
  @NonNull
  public final CheckBox enableCheckBox;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SwitchCompat sensorSwitch;

  private SensorBinding(@NonNull LinearLayout rootView, @NonNull DrawableTextView toggleText, @NonNull DrawableTextView toggleIcon, @NonNull TextView yawText, @NonNull VerticalSeekBar yawSeekBar, @NonNull TextView pitchText, @NonNull VerticalSeekBar pitchSeekBar, @NonNull TextView rollText, @NonNull VerticalSeekBar rollSeekBar, @NonNull CheckBox enableCheckBox, @NonNull ImageView iconView, @NonNull SwitchCompat sensorSwitch) {
    this.rootView = rootView;
    this.toggleText = toggleText;
    this.toggleIcon = toggleIcon;
    this.yawText = yawText;
    this.yawSeekBar = yawSeekBar;
    this.pitchText = pitchText;
    this.pitchSeekBar = pitchSeekBar;
    this.rollText = rollText;
    this.rollSeekBar = rollSeekBar;
    this.enableCheckBox = enableCheckBox;
    this.iconView = iconView;
    this.sensorSwitch = sensorSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static SensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. With attachToParent true the root is added afterwards, so
   * parent must then be non-null.
   */
  @NonNull
  public static SensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_black_card_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Eleven lookups in field order, and the first missing one ends the block. For example, if
    // pitch_seek_bar is absent, only the five IDs before it were found and pitch_seek_bar is the
    // one reported.
    missingId: {
      id = R.id.toggle_text;
      DrawableTextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      DrawableTextView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.yaw_text;
      TextView yawText = ViewBindings.findChildViewById(rootView, id);
      if (yawText == null) {
        break missingId;
      }

      id = R.id.yaw_seek_bar;
      VerticalSeekBar yawSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (yawSeekBar == null) {
        break missingId;
      }

      id = R.id.pitch_text;
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      id = R.id.pitch_seek_bar;
      VerticalSeekBar pitchSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pitchSeekBar == null) {
        break missingId;
      }

      id = R.id.roll_text;
      TextView rollText = ViewBindings.findChildViewById(rootView, id);
      if (rollText == null) {
        break missingId;
      }

      id = R.id.roll_seek_bar;
      VerticalSeekBar rollSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rollSeekBar == null) {
        break missingId;
      }

      id = R.id.enable_check_box;
      CheckBox enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.sensor_switch;
      SwitchCompat sensorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sensorSwitch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all eleven children were found.
      return new SensorBinding((LinearLayout) rootView, toggleText, toggleIcon, yawText, yawSeekBar, pitchText, pitchSeekBar, rollText, rollSeekBar, enableCheckBox, iconView, sensorSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
