/*
 * Binds the item_sport_2 layout: a LinearLayout root holding an add ImageView, a hint TextView, an
 * inner LinearLayout and three TextViews for pitch, roll and yaw. bind finds each child in a fixed
 * order and either returns a complete binding or throws NullPointerException naming the first
 * missing id.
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

public final class ItemSportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView hintText;

  /**
   * A child found by the item_layout id, not the root; the root is kept only in rootView.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final TextView yawText;

  public ItemSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView hint, @NonNull LinearLayout itemLayout, @NonNull TextView pitch,
      @NonNull TextView roll, @NonNull TextView yaw) {
    this.rootView = rootView;
    this.addIcon = add;
    this.hintText = hint;
    this.itemLayout = itemLayout;
    this.pitchText = pitch;
    this.rollText = roll;
    this.yawText = yaw;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from a different resource class than the one imported as R, which here
    // supplies only the add id.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.item_sport_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the six lookups, so if pitch is found but roll is missing,
    // the error reports roll's name.
    missingId: {
      // This id comes from the imported R, while every later id is fully qualified; each must name
      // an id used in this layout, or the lookup returns null.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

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

      // The root cast happens only here, after all six lookups succeed, so a non-LinearLayout root
      // throws ClassCastException instead of the missing-view error.
      return new ItemSportBinding((LinearLayout) rootView, add, hint, itemLayout, pitch, roll, yaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
