/*
 * Binds the view_circle_add_item layout, a LinearLayout root holding one ImageView. inflate
 * creates the tree and passes it to bind, which finds the image by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CircleAddItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddGroup;

  public CircleAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddGroup) {
    this.rootView = rootView;
    this.ivAddGroup = ivAddGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. A true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAddItemBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view id that was not found.
    int id;
    missingId: {
      id = R.id.iv_add_group;
      ImageView ivAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGroup == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CircleAddItemBinding((LinearLayout) rootView, ivAddGroup);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
