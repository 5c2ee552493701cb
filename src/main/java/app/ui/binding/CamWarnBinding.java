/*
 * Binds the camera warning dialog: a close button, a RecyclerView list, and the root
 * ConstraintLayout, which is also exposed as layout. bind looks up the button and then the list,
 * throwing with the name of the first one missing. Only after both are found does it cast the root
 * for both root and layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamWarnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button camClose;

  @NonNull
  public final RecyclerView camList;

  /**
   * Refers to the same ConstraintLayout as root; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  public CamWarnBinding(@NonNull ConstraintLayout root, @NonNull Button camClose,
      @NonNull RecyclerView camList, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.camClose = camClose;
    this.camList = camList;
    this.layout = layout;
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
  public static CamWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamWarnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.ViewIds.cam_list;
      RecyclerView camList = ViewBindings.findChildViewById(rootView, id);
      if (camList == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a wrong root type
      // would be.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CamWarnBinding((ConstraintLayout) rootView, camClose, camList, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
