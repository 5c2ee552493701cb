/*
 * Binds the item_spc_wifi layout to final fields: a ConstraintLayout root holding connected and
 * name text views, ignore and sign images, and a loading progress bar. bind finds these five
 * children in order and builds the binding only if every lookup succeeds. Otherwise it throws with
 * the first missing id's resource name. Four ids come from this app's R and one from the ui
 * library's R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemSpcWifiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView connected;

  @NonNull
  public final ImageView ignore;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sign;

  public ItemSpcWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connected,
      @NonNull ImageView ignore, @NonNull ProgressBar loading, @NonNull TextView name,
      @NonNull ImageView sign) {
    this.rootView = rootView;
    this.connected = connected;
    this.ignore = ignore;
    this.loading = loading;
    this.name = name;
    this.sign = sign;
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
  public static ItemSpcWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpcWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while still
    // returning the root, which bind needs.
    View root = inflater.inflate(R.layout.item_spc_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpcWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.ViewIds.connected;
      TextView connected = ViewBindings.findChildViewById(rootView, id);
      if (connected == null) {
        break missingId;
      }

      // This is the only id here taken from com.dorratec.ui.R.UiViewIds rather than this app's R, so
      // renaming or removing it there breaks this lookup at compile time.
      id = com.dorratec.ui.R.UiViewIds.ignore;
      ImageView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      // The loading view must be a ProgressBar or a subclass; another view class under this id
      // throws ClassCastException on assignment.
      id = R.ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.sign;
      ImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Casting to ConstraintLayout comes after all lookups, so a wrong root type surfaces only
      // once every child has been found.
      return new ItemSpcWifiBinding((ConstraintLayout) rootView, connected, ignore, loading, name,
          sign);
    }
    // id holds whichever of the five lookups returned null, so the message names that single view
    // even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
