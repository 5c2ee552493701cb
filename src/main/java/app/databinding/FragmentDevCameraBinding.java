/*
 * Gives typed access to the root of a layout with a text input, an image and two buttons. Both
 * inflate overloads create the tree and delegate to bind. bind looks up the four children in order
 * and returns an instance only if all four exist; otherwise it throws a NullPointerException
 * naming the first one missing. Fields are final and set once, so a returned binding never points
 * to a different view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_dev_camera that DevCameraFragment uses.
 */
public final class FragmentDevCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Typed as ImageView only; any click handling for it is set by the caller, not here.
   */
  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Private; bind calls it only after all four lookups succeeded.
   */
  private FragmentDevCameraBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit, @NonNull ImageView clearImage, @NonNull Button cancelButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's layout_* attributes are
    // ignored until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false keeps the return value the layout's own root;
    // attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dev_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevCameraBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The first null lookup jumps past the return to the throw; for example, a missing clear_image
    // leaves id as R.id.clear_image, and the two button lookups are skipped.
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after the
      // lookups succeed.
      return new FragmentDevCameraBinding((LinearLayout) rootView, searchEdit, clearImage, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
