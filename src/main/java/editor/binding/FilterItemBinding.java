/*
 * Binds one filter item: a FrameLayout root holding a CheckBox, an ImageView and a LinearLayout.
 * bind finds cb_filter_name, img_filter and ll_add_clip by id in that order, and throws with the
 * first missing id's name. The flAddClip field is not looked up at all; it is the root itself, so
 * the binding holds that view twice. The inflate overloads inflate item_filter and delegate to
 * bind.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFilterName;

  /**
   * This is the same object as rootView, as bind shows; it is not a separate child.
   */
  @NonNull
  public final FrameLayout flAddClip;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout llAddClip;

  public FilterItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbFilterName,
      @NonNull FrameLayout flAddClip, @NonNull ImageView imgFilter,
      @NonNull LinearLayout llAddClip) {
    this.rootView = rootView;
    this.cbFilterName = cbFilterName;
    this.flAddClip = flAddClip;
    this.imgFilter = imgFilter;
    this.llAddClip = llAddClip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only derives layout parameters here. Attaching through inflate would return the
    // parent, so the add below is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_filter_name;
      CheckBox cbFilterName = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterName == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it can never be the missing view. This line runs
      // only after cb_filter_name is found, and the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout flAddClip = (FrameLayout) rootView;

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.ll_add_clip;
      LinearLayout llAddClip = ViewBindings.findChildViewById(rootView, id);
      if (llAddClip == null) {
        break missingId;
      }

      // rootView and flAddClip are the same view, so a change made through either field affects
      // the same FrameLayout.
      return new FilterItemBinding((FrameLayout) rootView, cbFilterName, flAddClip, imgFilter,
          llAddClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
