/*
 * Gives direct access to the PTZ mode dialog's mode container and six mode entries under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind resolves the
 * seven views in a fixed order and returns a binding only when all exist, otherwise throwing with
 * the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_ptz_mode that PtzModeDialog uses.
 */
public final class DialogPtzModeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container for the mode entries. Its ID must belong to a ConstraintLayout, or the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout modeLayout;

  /**
   * The six mode entries are typed as plain View, so any view class placed under their IDs is
   * accepted without a cast failure.
   */
  @NonNull
  public final View follow;

  @NonNull
  public final View lock;

  @NonNull
  public final View fullyFollow;

  @NonNull
  public final View pov;

  @NonNull
  public final View phoneGo;

  @NonNull
  public final View vortex;

  private DialogPtzModeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout modeLayout, @NonNull View follow, @NonNull View lock, @NonNull View fullyFollow, @NonNull View pov, @NonNull View phoneGo, @NonNull View vortex) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.follow = follow;
    this.lock = lock;
    this.fullyFollow = fullyFollow;
    this.pov = pov;
    this.phoneGo = phoneGo;
    this.vortex = vortex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtzModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtzModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below runs only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ptz_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtzModeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The first absent view ends the lookup. For example, if mode_layout, follow and lock exist
      // but fully_follow does not, id holds fully_follow and pov, phone_go and vortex are never
      // looked up.
      id = R.id.mode_layout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      View follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.lock;
      View lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.fully_follow;
      View fullyFollow = ViewBindings.findChildViewById(rootView, id);
      if (fullyFollow == null) {
        break missingId;
      }

      id = R.id.pov;
      View pov = ViewBindings.findChildViewById(rootView, id);
      if (pov == null) {
        break missingId;
      }

      id = R.id.phone_go;
      View phoneGo = ViewBindings.findChildViewById(rootView, id);
      if (phoneGo == null) {
        break missingId;
      }

      id = R.id.vortex;
      View vortex = ViewBindings.findChildViewById(rootView, id);
      if (vortex == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogPtzModeBinding((ConstraintLayout) rootView, modeLayout, follow, lock, fullyFollow, pov, phoneGo, vortex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
