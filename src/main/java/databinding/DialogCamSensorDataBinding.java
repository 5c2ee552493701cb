/*
 * Holds the nine required views of a dialog layout: two checked text views, three text and
 * vertical seek bar pairs, and a switch. inflate builds the tree, and bind resolves each child in
 * declaration order before calling the private constructor. A missing child stops bind with a
 * NullPointerException naming its ID, so a returned binding always has every field set. The object
 * only stores references and does not change them after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_sensor_data that CamSensorParamsDialog uses.
 */
public final class DialogCamSensorDataBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to ConstraintLayout, and getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckedTextView, so the view under gyro_check must be that class or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final CheckedTextView gyroCheck;

  @NonNull
  public final CheckedTextView lockCheck;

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
   * The view under enable_switch must be a SwitchCompat; a platform Switch under this ID would
   * fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat enableSwitch;

  /**
   * Private; bind calls it only after confirming all nine views exist.
   */
  private DialogCamSensorDataBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView gyroCheck, @NonNull CheckedTextView lockCheck, @NonNull TextView yawText, @NonNull VerticalSeekBar yawSeekBar, @NonNull TextView pitchText, @NonNull VerticalSeekBar pitchSeekBar, @NonNull TextView rollText, @NonNull VerticalSeekBar rollSeekBar, @NonNull SwitchCompat enableSwitch) {
    this.rootView = rootView;
    this.gyroCheck = gyroCheck;
    this.lockCheck = lockCheck;
    this.yawText = yawText;
    this.yawSeekBar = yawSeekBar;
    this.pitchText = pitchText;
    this.pitchSeekBar = pitchSeekBar;
    this.rollText = rollText;
    this.rollSeekBar = rollSeekBar;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params while attaching is done separately, so bind always gets
   * the layout root, and a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static DialogCamSensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_sensor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children from gyro_check to enable_switch and reports the first one it cannot
   * find.
   */
  @NonNull
  public static DialogCamSensorDataBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A complete pass returns from inside this block, and a break is the only route to the
    // exception below.
    missingId: {
      id = R.id.gyro_check;
      CheckedTextView gyroCheck = ViewBindings.findChildViewById(rootView, id);
      if (gyroCheck == null) {
        break missingId;
      }

      id = R.id.lock_check;
      CheckedTextView lockCheck = ViewBindings.findChildViewById(rootView, id);
      if (lockCheck == null) {
        break missingId;
      }

      id = R.id.yaw_text;
      TextView yawText = ViewBindings.findChildViewById(rootView, id);
      if (yawText == null) {
        break missingId;
      }

      id = R.id.yaw_seek_bar;
      // The result is cast to VerticalSeekBar, so a standard seek bar under this ID throws
      // ClassCastException.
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

      id = R.id.enable_switch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root cast requires a ConstraintLayout.
      return new DialogCamSensorDataBinding((ConstraintLayout) rootView, gyroCheck, lockCheck, yawText, yawSeekBar, pitchText, pitchSeekBar, rollText, rollSeekBar, enableSwitch);
    }
    // Example: if yaw_seek_bar is absent, the lookups stop there, id holds its ID, and the message
    // names yaw_seek_bar even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
