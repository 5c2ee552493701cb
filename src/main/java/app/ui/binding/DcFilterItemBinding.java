/*
 * Binds a filter item layout: a ConstraintLayout root holding two ImageViews and a TextView.
 * inflate creates the tree and hands it to bind, which finds border, image and name in that order
 * and then either wraps them with the root or throws naming the first absent id. The ids come from
 * two different R classes, so the layout must carry both.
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

public final class DcFilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public DcFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView border,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.border = border;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DcFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item__dc_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If border is found but image is not, id holds the other module's image id at the break, so
      // the thrown message carries that module's resource name rather than one from the app.
      id = R.ViewIds.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // This id is taken from the com.dorratec.ui R class rather than the app's, so the layout must
      // use that module's image id for this view to be found.
      id = com.dorratec.ui.R.UiViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DcFilterItemBinding((ConstraintLayout) rootView, border, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
