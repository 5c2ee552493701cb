/*
 * Binds dialog_cam_com_button: an included title section, a FrameLayout container and a close
 * button. The layout is inflated by one of the inflate overloads, and bind then resolves the three
 * IDs in order. bind either returns a binding that holds all three, or throws an exception naming
 * the first absent ID. The container is a FrameLayout, so the owning dialog can place its own
 * content inside it. The title section is typed as ContentBinding and bound from the view with ID
 * title_bar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_com_button that CamLutDialog uses.
 */
public final class CamComButtonBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type, so the root of dialog_cam_com_button must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the field is named titleBar, it holds a ContentBinding built from the included view
   * with ID title_bar.
   */
  @NonNull
  public final ContentBinding titleBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button camClose;

  private CamComButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ContentBinding titleBar, @NonNull FrameLayout container, @NonNull Button camClose) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
    this.camClose = camClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamComButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamComButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so inflate returns it directly. It is attached with addView
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_cam_com_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamComButtonBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The labelled block lets each failed lookup break to the shared error path. id keeps the ID
    // of the view that was not found.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Binds the included title section's own views, starting from the view found under
      // R.id.title_bar.
      ContentBinding titleBar = ContentBinding.bind(titleBarView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      return new CamComButtonBinding((ConstraintLayout) rootView, titleBar, container, camClose);
    }
    // Reports the missing view by its resource name, which getResourceName derives from the
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
