/*
 * Binds the item_album_group layout, a FrameLayout holding a time label and a check box, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks up group_time, then
 * multi_check, and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemAlbumGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView groupTime;

  @NonNull
  public final CheckBox multiCheck;

  public ItemAlbumGroupBinding(@NonNull FrameLayout root, @NonNull TextView groupTime,
      @NonNull CheckBox multiCheck) {
    this.root = root;
    this.groupTime = groupTime;
    this.multiCheck = multiCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_album_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookup order decides what is reported. If both children are missing, the message names
    // group_time, since the block is left at the first null.
    missingId: {
      id = R.ViewIds.group_time;
      TextView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.ViewIds.multi_check;
      CheckBox multiCheck = ViewBindings.findChildViewById(rootView, id);
      if (multiCheck == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ItemAlbumGroupBinding((FrameLayout) rootView, groupTime, multiCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
