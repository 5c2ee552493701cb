/*
 * Holds the views of the six-side calibration widget: a RelativeLayout root, two TextViews, a
 * LinearLayout and an ImageSwitcher. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent and call bind. bind resolves done_text, hint_text,
 * status_flag_layout and step_img in that order and throws a NullPointerException naming the first
 * missing id. rootLayout is not looked up; it is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SixSideCalibrationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView hintText;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout statusFlagLayout;

  @NonNull
  public final ImageSwitcher stepImg;

  public SixSideCalibrationBinding(@NonNull RelativeLayout rootView, @NonNull TextView doneText,
      @NonNull TextView hintText, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout statusFlagLayout, @NonNull ImageSwitcher stepImg) {
    this.rootView = rootView;
    this.doneText = doneText;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
    this.statusFlagLayout = statusFlagLayout;
    this.stepImg = stepImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixSideCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SixSideCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_six_side_calibration, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SixSideCalibrationBinding bind(@NonNull View rootView) {
    // id holds the lookup under way, so a break reports the id that failed.
    int id;
    missingId: {
      id = R.ViewIds.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.ViewIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException before the last two ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.ViewIds.status_flag_layout;
      LinearLayout statusFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusFlagLayout == null) {
        break missingId;
      }

      id = R.ViewIds.step_img;
      ImageSwitcher stepImg = ViewBindings.findChildViewById(rootView, id);
      if (stepImg == null) {
        break missingId;
      }

      return new SixSideCalibrationBinding((RelativeLayout) rootView, doneText, hintText, rootLayout,
          statusFlagLayout, stepImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
