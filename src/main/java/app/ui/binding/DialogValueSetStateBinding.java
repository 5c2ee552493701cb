/*
 * Wraps the views of the dialog_value_set_state layout in final fields so callers need no lookups
 * of their own. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and then either returns the binding or throws, naming the first child it
 * could not find. The root must be a ConstraintLayout.
 */
package app.ui.binding;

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

public final class DialogValueSetStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView img;

  /**
   * This is the same object as root. bind sets it by casting rootView, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoadRoundView loadRoundView;

  @NonNull
  public final TextView state;

  public DialogValueSetStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout layout, @NonNull LoadRoundView loadRoundView,
      @NonNull TextView state) {
    this.root = rootView;
    this.img = img;
    this.layout = layout;
    this.loadRoundView = loadRoundView;
    this.state = state;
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
  public static DialogValueSetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValueSetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters come from it. Attaching happens by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_value_set_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValueSetStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this line throws ClassCastException instead of the
      // named missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.ViewIds.loadRoundView;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      id = R.ViewIds.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new DialogValueSetStateBinding((ConstraintLayout) rootView, img, layout, loadRoundView,
          state);
    }
    // Only a break reaches this line, so id still holds the lookup that returned null. If several
    // views are missing, the one reported is the earliest in the order img, loadRoundView, state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
