/*
 * Gives typed access to the root and four child views of a dialog layout, so callers read fields
 * instead of searching the view tree themselves. Both inflate overloads build the tree and hand it
 * to bind. bind looks up every required child and either returns a complete instance or throws.
 * Apart from the view references, the instance holds no state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_spc_mode_switch that SpcModeSwitchDialog uses.
 */
public final class DialogSpcModeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton photo;

  @NonNull
  public final RadioButton timeLapse;

  @NonNull
  public final RadioButton video;

  /**
   * Private, so instances only come from bind, after each of the four children has been found
   * non-null.
   */
  private DialogSpcModeSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RadioButton photo, @NonNull RadioButton timeLapse, @NonNull RadioButton video) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.photo = photo;
    this.timeLapse = timeLapse;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpcModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpcModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself; attaching
    // is done by hand below, and attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_spc_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpcModeSwitchBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup breaks out of this block at the first null; for example, a layout without photo
    // leaves id as R.id.photo, and the timeLapse and video lookups never run.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.photo;
      RadioButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.timeLapse;
      RadioButton timeLapse = ViewBindings.findChildViewById(rootView, id);
      if (timeLapse == null) {
        break missingId;
      }

      id = R.id.video;
      RadioButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four
      // children were found.
      return new DialogSpcModeSwitchBinding((ConstraintLayout) rootView, recyclerView, photo, timeLapse, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
