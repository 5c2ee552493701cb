/*
 * Gives direct access to the close button, title text and OK button of the LUT camera title bar.
 * inflate builds the view tree and delegates to bind. bind checks the three views in order and
 * returns a binding whose root is a LinearLayout, or throws a NullPointerException naming the
 * first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_lut_camera_content (the title bar that
 * dialog_cam_lut_camera includes as @id/content) that CamLutCameraDialog uses.
 */
public final class DialogCamLutCameraContentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button okButton;

  private DialogCamLutCameraContentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView titleView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamLutCameraContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamLutCameraContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this bar is inflated directly, the parent only supplies layout parameters. Attaching
    // happens afterwards and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_lut_camera_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamLutCameraContentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The order of lookups decides which ID gets reported. For example, if close_button is
      // absent, the method exits at once with id at close_button, even if title_view and ok_button
      // are also missing.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCamLutCameraContentBinding((LinearLayout) rootView, closeButton, titleView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
