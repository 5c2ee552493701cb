/*
 * Binds a small dialog layout that has a LinearLayout root, a slide view and a radio group.
 * inflate builds the tree and bind finds the two children by ID before calling the private
 * constructor. If either child is absent, bind throws a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamSlideView;

/**
 * Binds the views of R.layout.dialog_cam_peak_focus that CamPeakFocusDialog uses.
 */
public final class DialogCamPeakFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CamSlideView slideView;

  @NonNull
  public final RadioGroup colorGroup;

  /**
   * Private; bind calls it only after both children have been found.
   */
  private DialogCamPeakFocusBinding(@NonNull LinearLayout rootView, @NonNull CamSlideView slideView, @NonNull RadioGroup colorGroup) {
    this.rootView = rootView;
    this.slideView = slideView;
    this.colorGroup = colorGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamPeakFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here; adding to it happens afterwards and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogCamPeakFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_peak_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up slide_view, then color_group, and reports whichever of them is missing first.
   */
  @NonNull
  public static DialogCamPeakFocusBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.slide_view;
      // The search skips the root itself, and the result must be a CamSlideView or the cast throws
      // ClassCastException.
      CamSlideView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.color_group;
      RadioGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCamPeakFocusBinding((LinearLayout) rootView, slideView, colorGroup);
    }
    // If slide_view is present and color_group is not, id holds R.id.color_group and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
