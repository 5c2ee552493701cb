/*
 * Gives the changing-password state dialog typed access to the loading indicator, status icon and
 * status text of the dialog_cam_changing_password_state layout. The inflate overloads inflate that
 * layout and hand its root to bind. bind looks up the three views in order and builds the binding
 * only when all of them are found. Otherwise it throws an exception that names the first missing
 * ID. The fields are final and set once, so a binding always refers to a single inflated view
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * Binds the views of R.layout.dialog_cam_changing_password_state that CamChangeWifiPsdStateDialog uses.
 */
public final class CamChangeWifiPsdStateDialogBinding implements ViewBinding {
  /**
   * The type comes from the cast in bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadRoundView loadingView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private CamChangeWifiPsdStateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LoadRoundView loadingView, @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamChangeWifiPsdStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamChangeWifiPsdStateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The code inflates without attaching and then calls addView, so the result is the layout root
    // whether or not it is attached. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_cam_changing_password_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamChangeWifiPsdStateDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A break jumps past the return to the error path below, and id still holds the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.loadRoundView;
      // findChildViewById returns null when no view below rootView has this ID. That null is what
      // sends control to the error path.
      LoadRoundView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.cam_dia_tip_img;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.cam_dia_tip;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new CamChangeWifiPsdStateDialogBinding((ConstraintLayout) rootView, loadingView, statusIcon, statusText);
    }
    // Converts the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
