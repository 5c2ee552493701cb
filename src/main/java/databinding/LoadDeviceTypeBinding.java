/*
 * Binds the load-device-type dialog layout: a FrameLayout root holding an image close button and
 * three plain buttons. bind looks the four children up in turn and stops at the first ID it cannot
 * find, reporting it by resource name; otherwise it wraps them in one binding whose fields are
 * final. The inflate overloads differ only in whether the new root is added to a given parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_load_device_type that LoadDeviceTypeDialogFragment uses.
 */
public final class LoadDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImageButton, so the view with close_button must be an ImageButton or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button blackCardButton;

  @NonNull
  public final Button dcButton;

  @NonNull
  public final Button confirmButton;

  private LoadDeviceTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton, @NonNull Button blackCardButton, @NonNull Button dcButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.blackCardButton = blackCardButton;
    this.dcButton = dcButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDeviceTypeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_device_type_camera;   // the fragment's black card id
      // The field name and the ID differ; the ID looked up is btn_device_type_camera, and that
      // name is what a failure reports.
      Button blackCardButton = ViewBindings.findChildViewById(rootView, id);
      if (blackCardButton == null) {
        break missingId;
      }

      id = R.id.dc_button;
      Button dcButton = ViewBindings.findChildViewById(rootView, id);
      if (dcButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes after all lookups, so a wrong root type surfaces only
      // once every child was found.
      return new LoadDeviceTypeBinding((FrameLayout) rootView, closeButton, blackCardButton, dcButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
