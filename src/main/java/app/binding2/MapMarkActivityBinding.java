/*
 * Binds the map_mark_activity layout: a LinearLayout root with one TextView for an activity name.
 * inflate creates the views and passes the root to bind, which finds the one required child by id
 * and throws an exception naming it when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MapMarkActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityName;

  public MapMarkActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivityName) {
    this.rootView = rootView;
    this.tvActivityName = tvActivityName;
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
  public static MapMarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added to parent on the next line only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_mark_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // tv_activity_name is the sole required child, so it is the only id the error path can name.
      id = R.id.tv_activity_name;
      // The search covers only views below rootView; a match of another class fails the assignment
      // cast with ClassCastException.
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other root type
      // throws ClassCastException.
      return new MapMarkActivityBinding((LinearLayout) rootView, tvActivityName);
    }
    // Only a break reaches here, and id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
