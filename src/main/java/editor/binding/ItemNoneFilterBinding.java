/*
 * Binds the item_none_filter layout, a FrameLayout root holding a filter image and a linear
 * layout, to a holder. inflate builds the tree and calls bind, which casts the root and then looks
 * up img_filter and ll_add_clip. It returns the holder only when both exist and otherwise throws
 * with the resource name of the first absent id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemNoneFilterBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout addClip;

  @NonNull
  public final ImageView filter;

  /**
   * Filled from the child with id ll_add_clip.
   */
  @NonNull
  public final LinearLayout addClipLayout;

  public ItemNoneFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddClip,
      @NonNull ImageView imgFilter, @NonNull LinearLayout llAddClip) {
    this.rootView = rootView;
    this.addClip = flAddClip;
    this.filter = imgFilter;
    this.addClipLayout = llAddClip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemNoneFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoneFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching follows and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_none_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoneFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type throws ClassCastException
      // first.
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

      return new ItemNoneFilterBinding((FrameLayout) rootView, flAddClip, imgFilter, llAddClip);
    }
    // With both children absent, only img_filter is named, since the block is left at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
