/*
 * Wraps the album item layout, holding typed references to its duration label, selection image and
 * thumbnail. Both inflate overloads end in bind, which finds every child before calling the
 * constructor, so a binding only exists once all three views were found. getRootLayout and getRoot
 * return the same FrameLayout, typed or as a plain View.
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

public final class AlbumContentItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView selectionImage;

  @NonNull
  public final ImageView thumbnailImage;

  public AlbumContentItemBinding(@NonNull FrameLayout rootView, @NonNull TextView durationText,
      @NonNull ImageView selectionImage, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.selectionImage = selectionImage;
    this.thumbnailImage = thumbnailImage;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params and the
    // attach happens below. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_album_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumContentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.selection_image;
      ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new AlbumContentItemBinding((FrameLayout) rootView, durationText, selectionImage,
          thumbnailImage);
    }
    // id still holds the lookup that failed. If only the selection image is missing, its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
