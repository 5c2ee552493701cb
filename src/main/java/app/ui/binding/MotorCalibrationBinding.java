/*
 * Provides typed access to the motor calibration widget: back and save buttons, a motor image,
 * pitch, roll and done texts, and a spacer, all under a RelativeLayout root. inflate creates
 * widget_motor_calibration and routes it through bind. bind checks each child id in turn and
 * throws, naming the first one not found. The root view ends up in both the root and container
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.opencv.R;

public final class MotorCalibrationBinding implements ViewBinding {

  @NonNull public final RelativeLayout root;

  @NonNull public final Button backButton;

  @NonNull public final TextView doneText;

  @NonNull public final ImageView motorImage;

  @NonNull public final TextView pitchText;

  @NonNull public final TextView rollText;

  @NonNull public final RelativeLayout container;

  @NonNull public final Button saveButton;

  @NonNull public final Space spacer;

  /**
   * The parameter named root fills container, while rootView fills root. When called from bind,
   * both receive the same view.
   */
  public MotorCalibrationBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull TextView doneText, @NonNull ImageView motorImg, @NonNull TextView pitchText,
      @NonNull TextView rollText, @NonNull RelativeLayout root, @NonNull Button save,
      @NonNull Space space) {
    this.root = rootView;
    this.backButton = back;
    this.doneText = doneText;
    this.motorImage = motorImg;
    this.pitchText = pitchText;
    this.rollText = rollText;
    this.container = root;
    this.saveButton = save;
    this.spacer = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MotorCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotorCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params resolve correctly. Inflation itself never
    // attaches; that is left to the addView call below.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.widget_motor_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotorCalibrationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. The id variable then still holds the id that
    // failed, which the message after the block uses.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.motor_img;
      ImageView motorImg = ViewBindings.findChildViewById(rootView, id);
      if (motorImg == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.pitch_text;
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.roll_text;
      TextView rollText = ViewBindings.findChildViewById(rootView, id);
      if (rollText == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. This is the view that becomes container, so
      // it cannot be missing, only of the wrong type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.dorratec.zyplay.R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded, so every field of the new binding is
      // non-null.
      return new MotorCalibrationBinding((RelativeLayout) rootView, back, doneText, motorImg,
          pitchText, rollText, root, save, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the full resource name, such as one
    // ending in id/pitch_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
