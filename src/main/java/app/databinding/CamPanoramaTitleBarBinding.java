/*
 * Binds the panorama dialog's title bar, which holds a title text and a right-hand button.
 * CamPanoramaBinding.bind calls bind on its title_bar child, and the inflate overloads inflate the
 * layout on their own and then bind it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_panorama_title_bar that CamPanoramaDialog uses.
 */
public final class CamPanoramaTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView title;

  private CamPanoramaTitleBarBinding(@NonNull LinearLayout rootView, @NonNull Button rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPanoramaTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; adds the root itself only when attachToParent is true, so a
   * null parent with true fails in addView.
   */
  @NonNull
  public static CamPanoramaTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_panorama_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPanoramaTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // right_button is checked first, so when both views are missing the error names right_button.
    missingId: {
      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the title bar root to be a LinearLayout.
      return new CamPanoramaTitleBarBinding((LinearLayout) rootView, rightButton, title);
    }
    // Uses the resource name, not the integer, so the message reads as the layout's own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
