/*
 * Wraps a list item with a LinearLayout root holding an add image and pitch, roll and yaw texts,
 * and exposes the root twice, as rootView and itemLayout. bind looks up the add image, casts the
 * root, then finds the three texts. It throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

public final class WaypointsControlItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  /**
   * Same object as rootView; bind fills it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final TextView yawText;

  public WaypointsControlItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout itemLayout, @NonNull TextView pitch, @NonNull TextView roll,
      @NonNull TextView yaw) {
    this.rootView = rootView;
    this.addButton = add;
    this.itemLayout = itemLayout;
    this.pitchText = pitch;
    this.rollText = roll;
    this.yawText = yaw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WaypointsControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointsControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from a fully qualified R class, while the add id uses the imported one.
    // Attach is false so the returned view is the item root, and addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.item_waypoints_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointsControlItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // This cast runs after only the add lookup, so a root that is not a LinearLayout throws
      // ClassCastException before pitch, roll and yaw are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = com.dorratec.zyplay.R.id.pitch;
      TextView pitch = ViewBindings.findChildViewById(rootView, id);
      if (pitch == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.roll;
      TextView roll = ViewBindings.findChildViewById(rootView, id);
      if (roll == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.yaw;
      TextView yaw = ViewBindings.findChildViewById(rootView, id);
      if (yaw == null) {
        break missingId;
      }

      return new WaypointsControlItemBinding((LinearLayout) rootView, add, itemLayout, pitch, roll,
          yaw);
    }
    // id here is whichever of add, pitch, roll or yaw was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
