/*
 * Gives typed access to a calibration panel's pitch and roll texts and its close and save
 * controls. inflate produces the layout and passes the root to bind. bind finds the four views
 * below the root in order and wraps them, or throws naming the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.widget_motor_calibration_sport that MotorCalibrationDialog uses.
 */
public final class WidgetMotorCalibrationSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final View close;

  @NonNull
  public final View save;

  private WidgetMotorCalibrationSportBinding(@NonNull LinearLayout rootView, @NonNull TextView pitchText, @NonNull TextView rollText, @NonNull View close, @NonNull View save) {
    this.rootView = rootView;
    this.pitchText = pitchText;
    this.rollText = rollText;
    this.close = close;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMotorCalibrationSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMotorCalibrationSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and it needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_motor_calibration_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMotorCalibrationSportBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Views are looked up in the order pitch, roll, close, save. For example, if roll_text and
      // save are both absent, only roll_text is reported, since the break comes before save is
      // looked up.
      id = R.id.pitch_text;
      TextView pitchText = ViewBindings.findChildViewById(rootView, id);
      if (pitchText == null) {
        break missingId;
      }

      id = R.id.roll_text;
      TextView rollText = ViewBindings.findChildViewById(rootView, id);
      if (rollText == null) {
        break missingId;
      }

      id = R.id.close;
      // close and save are kept as plain View, so their concrete widget type is not checked.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new WidgetMotorCalibrationSportBinding((LinearLayout) rootView, pitchText, rollText, close, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
