/*
 * Collects the camera support screen's views: a nested toolbar binding, three text views and a
 * search button, all below a LinearLayout root. bind checks the IDs in the order toolbar,
 * dev_model_text, camera_model_text, camera_text, search_button, so the exception names the first
 * of these that is missing. inflate only produces a root view and passes it on, so both entry
 * paths run the same checks.
 */
package databinding;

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
 * Binds the views of R.layout.activity_support_camera that SupportCameraActivity uses.
 */
public final class ActivitySupportCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by ToolbarBinding.bind from the view whose ID is toolbar; the views that binding needs
   * are checked inside its own bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView devModelText;

  @NonNull
  public final TextView cameraModelText;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final Button searchButton;

  private ActivitySupportCameraBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView devModelText, @NonNull TextView cameraModelText, @NonNull TextView cameraText, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.devModelText = devModelText;
    this.cameraModelText = cameraModelText;
    this.cameraText = cameraText;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent alone decides whether the root joins parent; a
    // true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.activity_support_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportCameraBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Fetched as a plain View because only the nested binding knows the toolbar's inner views; a
      // missing toolbar stops the lookup here, before ToolbarBinding.bind runs.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.dev_model_text;
      TextView devModelText = ViewBindings.findChildViewById(rootView, id);
      if (devModelText == null) {
        break missingId;
      }

      id = R.id.camera_model_text;
      TextView cameraModelText = ViewBindings.findChildViewById(rootView, id);
      if (cameraModelText == null) {
        break missingId;
      }

      id = R.id.camera_text;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.search_button;
      // If a view with this ID exists but is not a Button, the implicit cast on assignment throws
      // a ClassCastException instead of the missing-view message.
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the new binding is
      // non-null.
      return new ActivitySupportCameraBinding((LinearLayout) rootView, toolbar, devModelText, cameraModelText, cameraText, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
