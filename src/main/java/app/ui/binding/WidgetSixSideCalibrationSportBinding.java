/*
 * Binds the widget_six_side_calibration_sport layout. Its root is a ConstraintLayout containing
 * text views, a close ImageView, an ImageSwitcher, a StepView and a plain View. bind looks up
 * eight children by ID in field order, takes the layout field from the root itself, and throws on
 * the first absent child. Both inflate overloads create the root and end in bind, where the view
 * tree is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.StepView;
import com.dorratec.zyplay.R;

public final class WidgetSixSideCalibrationSportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView hintText;

  /**
   * Same object as root; bind fills both from the cast root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageSwitcher stepImg;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView title;

  /**
   * Plain View type, so any view class with the view6 ID passes the lookup.
   */
  @NonNull
  public final View view6;

  public WidgetSixSideCalibrationSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerText, @NonNull ImageView close, @NonNull TextView doneText,
      @NonNull TextView hintText, @NonNull ConstraintLayout layout,
      @NonNull ImageSwitcher stepImg, @NonNull StepView stepView, @NonNull TextView title,
      @NonNull View view6) {
    this.root = rootView;
    this.centerText = centerText;
    this.close = close;
    this.doneText = doneText;
    this.hintText = hintText;
    this.layout = layout;
    this.stepImg = stepImg;
    this.stepView = stepView;
    this.title = title;
    this.view6 = view6;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetSixSideCalibrationSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSixSideCalibrationSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind then checks. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_six_side_calibration_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSixSideCalibrationSportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to the throw after it, with id left at the
    // failed ID.
    missingId: {
      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root carries this field's view, and findChildViewById searches only below the root, so
      // the view is taken by casting. A root of another class throws ClassCastException here,
      // before step_img is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.step_img;
      ImageSwitcher stepImg = ViewBindings.findChildViewById(rootView, id);
      if (stepImg == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // title comes from another module's R class, while the other IDs here use this module's, so
      // the layout must reference that shared ID.
      id = com.dorratec.ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new WidgetSixSideCalibrationSportBinding((ConstraintLayout) rootView, centerText,
          close, doneText, hintText, layout, stepImg, stepView, title, view6);
    }
    // For example, a layout without step_view reports "Missing required view with ID:
    // <package>:id/step_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
