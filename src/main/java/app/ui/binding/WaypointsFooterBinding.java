/*
 * Adds the view_waypoints_footer layout into a given parent and gives typed access to its add
 * button, its axis layout and its pitch, roll and yaw text views. The parent becomes the binding's
 * root, because inflation attaches the layout's views to it and bind then searches that parent.
 * bind checks the five ids in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class WaypointsFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LinearLayout axisLayout;

  @NonNull
  public final TextView pitch;

  @NonNull
  public final TextView roll;

  @NonNull
  public final TextView yaw;

  public WaypointsFooterBinding(@NonNull View rootView, @NonNull ImageView addButton,
      @NonNull LinearLayout axisLayout, @NonNull TextView pitch, @NonNull TextView roll,
      @NonNull TextView yaw) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.axisLayout = axisLayout;
    this.pitch = pitch;
    this.roll = roll;
    this.yaw = yaw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes parent the container of the new views, which is why parent,
    // not the result of inflate, goes to bind.
    inflater.inflate(R.layout.view_waypoints_footer, parent);
    return bind(parent);
  }

  /**
   * Accepts any view, but one that is not a ViewGroup has no children to search, so every lookup
   * returns null and add_button is reported as missing.
   */
  @NonNull
  public static WaypointsFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If add_button and axis_layout are found but pitch is not, id is left at R.id.pitch, and roll
    // and yaw are never looked up.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.axis_layout;
      LinearLayout axisLayout = ViewBindings.findChildViewById(rootView, id);
      if (axisLayout == null) {
        break missingId;
      }

      id = R.id.pitch;
      TextView pitch = ViewBindings.findChildViewById(rootView, id);
      if (pitch == null) {
        break missingId;
      }

      id = R.id.roll;
      TextView roll = ViewBindings.findChildViewById(rootView, id);
      if (roll == null) {
        break missingId;
      }

      id = R.id.yaw;
      TextView yaw = ViewBindings.findChildViewById(rootView, id);
      if (yaw == null) {
        break missingId;
      }

      // Built only after all five lookups return views; rootView is kept as the plain View passed
      // in, with no cast.
      return new WaypointsFooterBinding(rootView, addButton, axisLayout, pitch, roll, yaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
