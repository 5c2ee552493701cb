/*
 * Binds the item_album_child layout, a FrameLayout root with a checked image, a duration text, a
 * mask view and a thumbnail image, to final fields. inflate builds the tree, and bind looks up the
 * four children in order. bind constructs the binding only when all four exist; otherwise it
 * throws with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemAlbumChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView durationText;

  /**
   * Typed as plain View, so any widget class under mask_view is accepted.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView thumbImage;

  public ItemAlbumChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkedImage,
      @NonNull TextView durationText, @NonNull View maskView, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.durationText = durationText;
    this.maskView = maskView;
    this.thumbImage = thumbImage;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.ViewIds.checked_image;
      // findChildViewById is generic, so the result is cast to ImageView on assignment. A
      // checked_image view of another class throws ClassCastException rather than taking the
      // missing-view path.
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.ViewIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.ViewIds.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.ViewIds.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemAlbumChildBinding((FrameLayout) rootView, checkedImage, durationText, maskView,
          thumbImage);
    }
    // If thumb_image alone is missing, the three earlier lookups pass and the message names
    // thumb_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
