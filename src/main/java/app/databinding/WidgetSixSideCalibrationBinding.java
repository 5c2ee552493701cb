/*
 * Gathers the six-side calibration layout's content container, step indicator, image switcher,
 * three texts and close button under a LinearLayout root. inflate builds the layout and passes it
 * to bind. bind resolves the seven IDs in order and returns a filled instance only if all are
 * present. Otherwise it throws with the first missing ID's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.StepView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.widget_six_side_calibration_sport that SixSideCalibrationDialog uses.
 */
public final class WidgetSixSideCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ConstraintLayout here, although another binding requires a LinearLayout under the
   * same content_layout ID name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  /**
   * The hint, failure and status texts are all TextViews, so only their IDs in bind keep them
   * apart. Swapping two of those IDs would compile and run with the texts exchanged.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button closeButton;

  /**
   * Only bind calls this. The three TextView parameters must stay in the same order as bind's
   * final call passes them.
   */
  private WidgetSixSideCalibrationBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull StepView stepView, @NonNull ImageSwitcher imageSwitcher, @NonNull TextView hintText, @NonNull TextView failureText, @NonNull TextView statusText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stepView = stepView;
    this.imageSwitcher = imageSwitcher;
    this.hintText = hintText;
    this.failureText = failureText;
    this.statusText = statusText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSixSideCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSixSideCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is widget_six_side_calibration_sport, whose name differs from this
    // class's, so search for that name when editing the XML.
    View root = inflater.inflate(R.layout.widget_six_side_calibration_sport, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSixSideCalibrationBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if content_layout, step_view and image_switcher are found but hint_text is not, id
    // is R.id.hint_text at the break, failure_text, status_text and close_button are never
    // searched, and the message ends in package:id/hint_text.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.image_switcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.failure_text;
      TextView failureText = ViewBindings.findChildViewById(rootView, id);
      if (failureText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. It runs only
      // after all seven children were found.
      return new WidgetSixSideCalibrationBinding((LinearLayout) rootView, contentLayout, stepView, imageSwitcher, hintText, failureText, statusText, closeButton);
    }
    // id still holds the failed lookup's ID, so the exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
