/*
 * Wraps the clip rotate layout so its root, a list, a nested speed controls binding, a custom
 * timeline and four buttons are reachable as typed final fields. inflate builds the view tree
 * without attaching it, optionally adds it to a parent, then hands the root to bind. bind resolves
 * each child by ID in order. It stops at the first missing ID and throws with that ID's resource
 * name; otherwise it calls the private constructor with every view found. The speed controls entry
 * is an included layout, so it gets its own binding built from the view that was found.
 */
package databinding;

import com.dorratec.editor.widget.CustomerLine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_clip_rotate that RotateFragment uses.
 */
public final class FragmentClipRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChangeSpeedControlsBinding speedControls;

  @NonNull
  public final CustomerLine timeLine;

  @NonNull
  public final Button rotate3Button;

  @NonNull
  public final Button rotate4Button;

  @NonNull
  public final Button rotate1Button;

  @NonNull
  public final Button rotate2Button;

  /**
   * Called only by bind after every lookup has succeeded, so no field here is ever null.
   */
  private FragmentClipRotateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ChangeSpeedControlsBinding speedControls, @NonNull CustomerLine timeLine, @NonNull Button rotate3Button, @NonNull Button rotate4Button, @NonNull Button rotate1Button, @NonNull Button rotate2Button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.speedControls = speedControls;
    this.timeLine = timeLine;
    this.rotate3Button = rotate3Button;
    this.rotate4Button = rotate4Button;
    this.rotate1Button = rotate1Button;
    this.rotate2Button = rotate2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call rather than by the inflater, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_clip_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipRotateBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Success returns from inside this block; falling out of it happens only through a break with
    // id set to the failed lookup.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speed_controls;
      View speedControlsView = ViewBindings.findChildViewById(rootView, id);
      if (speedControlsView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so the views inside the included
      // layout are resolved there, not by this method.
      ChangeSpeedControlsBinding speedControls = ChangeSpeedControlsBinding.bind(speedControlsView);

      id = R.id.time_line;
      CustomerLine timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.rotate3_button;
      Button rotate3Button = ViewBindings.findChildViewById(rootView, id);
      if (rotate3Button == null) {
        break missingId;
      }

      id = R.id.rotate4_button;
      Button rotate4Button = ViewBindings.findChildViewById(rootView, id);
      if (rotate4Button == null) {
        break missingId;
      }

      id = R.id.rotate1_button;
      Button rotate1Button = ViewBindings.findChildViewById(rootView, id);
      if (rotate1Button == null) {
        break missingId;
      }

      id = R.id.rotate2_button;
      Button rotate2Button = ViewBindings.findChildViewById(rootView, id);
      if (rotate2Button == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentClipRotateBinding((LinearLayout) rootView, recyclerView, speedControls, timeLine, rotate3Button, rotate4Button, rotate1Button, rotate2Button);
    }
    // The message uses the last assigned id. For example, if time_line is absent after
    // recycler_view and speed_controls were found, id holds R.id.time_line and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
