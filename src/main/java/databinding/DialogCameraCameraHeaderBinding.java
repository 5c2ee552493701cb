/*
 * Binds the two required views of the camera dialog's header layout, an image button and a title
 * text. DialogCameraCameraBinding.bind calls bind here on the view it finds with ID header. A
 * header missing one of these children therefore fails with a NullPointerException from this class
 * that names main_button or title_view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_camera_camera_header that CameraDialogFragment uses.
 */
public final class DialogCameraCameraHeaderBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must itself be a LinearLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton mainButton;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private DialogCameraCameraHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton mainButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraCameraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand only when asked; true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static DialogCameraCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_camera_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraCameraHeaderBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Checked first, so when both views are missing the message names main_button.
      id = R.id.main_button;
      ImageButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogCameraCameraHeaderBinding((LinearLayout) rootView, mainButton, titleView);
    }
    // Produces a name such as package:id/title_view for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
