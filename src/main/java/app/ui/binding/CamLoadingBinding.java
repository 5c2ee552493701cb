/*
 * Binds the loading dialog layout, whose root also serves as the layout field and holds one
 * required LoadRoundView. inflate builds the layout and passes the root to bind, which casts the
 * root, looks up the loading view, and throws naming its id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public final class CamLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root: bind assigns both from the one cast of rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoadRoundView loadRoundView;

  public CamLoadingBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull LoadRoundView loadRoundView) {
    this.root = root;
    this.layout = layout;
    this.loadRoundView = loadRoundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CamLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_loading_video_transmission_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.ViewIds.loadRoundView;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      return new CamLoadingBinding((ConstraintLayout) rootView, layout, loadRoundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
