/*
 * Binds the dialog_cam_peak_focus layout: a ConstraintLayout root holding a CamSlideView, a
 * RadioGroup, four RadioButtons for white, red, green and blue, and two TextViews for a color and
 * a value. bind looks up eight views in a fixed order and either returns a binding holding all of
 * them or throws NullPointerException naming the first id not found. The root itself is kept
 * twice, as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamSlideView;

public final class CamPeakFocusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CamSlideView slideView;

  @NonNull
  public final RadioButton blueButton;

  @NonNull
  public final RadioButton greenButton;

  @NonNull
  public final RadioButton redButton;

  /**
   * Looked up independently of the buttons; bind does not check which buttons sit inside it.
   */
  @NonNull
  public final RadioGroup colorGroup;

  @NonNull
  public final RadioButton whiteButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView focusColorText;

  @NonNull
  public final TextView focusValueText;

  public CamPeakFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CamSlideView camSlideView, @NonNull RadioButton colorBlue,
      @NonNull RadioButton colorGreen, @NonNull RadioButton colorRed,
      @NonNull RadioGroup colorRg, @NonNull RadioButton colorWhite,
      @NonNull ConstraintLayout cl, @NonNull TextView pfColor, @NonNull TextView pfValue) {
    this.rootView = rootView;
    this.slideView = camSlideView;
    this.blueButton = colorBlue;
    this.greenButton = colorGreen;
    this.redButton = colorRed;
    this.colorGroup = colorRg;
    this.whiteButton = colorWhite;
    this.contentLayout = cl;
    this.focusColorText = pfColor;
    this.focusValueText = pfValue;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPeakFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPeakFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_peak_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPeakFocusBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up whenever a jump happens, so the message after the block
    // names exactly the missing view. For example, with every view present except pf_value, seven
    // lookups succeed and the error names pf_value.
    missingId: {
      id = R.id.cam_slide_view;
      // The generic lookup casts its result to CamSlideView at this assignment, so a view with
      // this id of another class throws ClassCastException instead of taking the error path.
      CamSlideView camSlideView = ViewBindings.findChildViewById(rootView, id);
      if (camSlideView == null) {
        break missingId;
      }

      id = R.id.color_blue;
      RadioButton colorBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue == null) {
        break missingId;
      }

      id = R.id.color_green;
      RadioButton colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.color_red;
      RadioButton colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.color_rg;
      RadioGroup colorRg = ViewBindings.findChildViewById(rootView, id);
      if (colorRg == null) {
        break missingId;
      }

      id = R.id.color_white;
      RadioButton colorWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorWhite == null) {
        break missingId;
      }

      // No lookup here: the root itself, cast once more, becomes contentLayout, and a root that is
      // not a ConstraintLayout fails at this point.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.pf_color;
      TextView pfColor = ViewBindings.findChildViewById(rootView, id);
      if (pfColor == null) {
        break missingId;
      }

      id = R.id.pf_value;
      TextView pfValue = ViewBindings.findChildViewById(rootView, id);
      if (pfValue == null) {
        break missingId;
      }

      return new CamPeakFocusBinding((ConstraintLayout) rootView, camSlideView, colorBlue,
          colorGreen, colorRed, colorRg, colorWhite, cl, pfColor, pfValue);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
