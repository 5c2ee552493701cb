/*
 * Holds the back button and three text views of the dialog_get_permission layout. inflate builds
 * the views and passes the root to bind. bind finds each child by id in a fixed order and builds
 * the holder only when all four are present; otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class DialogGetPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNext;

  public DialogGetPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TextView tvAlbum, @NonNull TextView tvLocation, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvAlbum = tvAlbum;
    this.tvLocation = tvLocation;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the view returned by getRoot() starts out
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ib_back;
      // findChildViewById takes its result type from this variable, so a view with this id that is
      // not an ImageButton fails at this assignment with ClassCastException.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogGetPermissionBinding((LinearLayout) rootView, ibBack, tvAlbum, tvLocation,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so a missing tv_next is
    // reported by name rather than as a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
