/*
 * Gives typed access to a title text and a CamSlideView inside the dialog_cam_zebra_lightness
 * layout, whose root must be a LinearLayout. bind checks title_text, then slide_view, and throws
 * naming the first missing one; the inflate overloads end in bind.
 */
package app.databinding;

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
import com.dorratec.zyplay.app.cam.widget.CamSlideView;

/**
 * Binds the views of R.layout.dialog_cam_zebra_lightness that CamParameterAdjustDialog uses.
 */
public final class ParamAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CamSlideView slideView;

  private ParamAdjustBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull CamSlideView slideView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.slideView = slideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent supplies layout params; the add is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_zebra_lightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamAdjustBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.slide_view;
      // Cast to CamSlideView through the generic lookup, so a different view class at slide_view
      // throws ClassCastException.
      CamSlideView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      return new ParamAdjustBinding((LinearLayout) rootView, titleText, slideView);
    }
    // Example: if title_text is absent, the block breaks before slide_view is looked up, so only
    // title_text is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
