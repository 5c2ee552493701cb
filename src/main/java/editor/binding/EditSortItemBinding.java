/*
 * Wraps the views of the item_edit_sort layout in one object so callers reach them by field
 * instead of repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves every required child by id and returns a filled binding, or throws naming
 * the first id it could not find.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class EditSortItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMediaSort;

  /**
   * Not a separate child: bind stores the root itself here, so this field and rootView are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rvSortItem;

  @NonNull
  public final TextView tvMediaTime;

  public EditSortItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMediaSort, @NonNull RelativeLayout rvSortItem,
      @NonNull TextView tvMediaTime) {
    this.rootView = rootView;
    this.imgMediaSort = imgMediaSort;
    this.rvSortItem = rvSortItem;
    this.tvMediaTime = tvMediaTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params without adding
    // it; the add below runs only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_edit_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSortItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id; if
    // img_media_sort is found but tv_media_time is not, the message names tv_media_time.
    missingId: {
      id = R.id.img_media_sort;
      ImageView imgMediaSort = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaSort == null) {
        break missingId;
      }

      RelativeLayout rvSortItem = (RelativeLayout) rootView;

      id = R.id.tv_media_time;
      TextView tvMediaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTime == null) {
        break missingId;
      }

      return new EditSortItemBinding((RelativeLayout) rootView, imgMediaSort, rvSortItem,
          tvMediaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
