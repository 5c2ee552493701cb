/*
 * Binds the black_card_pop_cam_point layout, a ConstraintLayout root holding a delete image button
 * and pitch and yaw text views. inflate inflates the layout detached, optionally attaches it, and
 * passes it to bind. bind resolves the three views by ID in order and throws, naming the first one
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * A view binding class for the layout file {@code R.layout.black_card_pop_cam_point}.
*/
public final class ConnectedSubscriber implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView pitchValue;

  @NonNull
  public final TextView yawValue;

  /**
   * Public, but it does no lookups, so a caller using it directly must supply the non-null views
   * itself.
   */
  public ConnectedSubscriber(@NonNull ConstraintLayout rootView, @NonNull ImageButton deleteButton,
      @NonNull TextView pitchValue, @NonNull TextView yawValue) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.pitchValue = pitchValue;
    this.yawValue = yawValue;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedSubscriber inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedSubscriber inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and parent only supplies layout params. The addView call
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.black_card_pop_cam_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedSubscriber bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return with id left at the missing view's ID. For example, id
    // is R.id.cam_pop_pan_point_pitch when only the delete button was found.
    missingId: {
      id = R.id.cam_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.cam_pop_pan_point_pitch;
      TextView pitchValue = ViewBindings.findChildViewById(rootView, id);
      if (pitchValue == null) {
        break missingId;
      }

      id = R.id.cam_pop_pan_point_yaw;
      TextView yawValue = ViewBindings.findChildViewById(rootView, id);
      if (yawValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all three lookups succeed.
      return new ConnectedSubscriber((ConstraintLayout) rootView, deleteButton, pitchValue, yawValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
