/*
 * Binds the popup_function_mode layout, whose ConstraintLayout root doubles as ctl_layout, to
 * final fields for that root, a RecyclerView of modes and a dismiss view. bind casts the root,
 * then looks up the two children and builds the binding only if both exist. A missing child throws
 * with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class PopupFunctionModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout ctlLayout;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final View vDismiss;

  public PopupFunctionModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlLayout, @NonNull RecyclerView rvMode,
      @NonNull View vDismiss) {
    this.rootView = rootView;
    this.ctlLayout = ctlLayout;
    this.rvMode = rvMode;
    this.vDismiss = vDismiss;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFunctionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFunctionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent here, so the root gets no parent-derived
    // layout params.
    View root = inflater.inflate(R.layout.popup_function_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFunctionModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException instead of the missing-view exception.
    missingId: {
      // The root itself is the ctl_layout view.
      ConstraintLayout ctlLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.ViewIds.v_dismiss;
      // v_dismiss is typed as plain View, so any widget class may carry that id.
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      return new PopupFunctionModeBinding(ctlLayout, ctlLayout, rvMode, vDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
