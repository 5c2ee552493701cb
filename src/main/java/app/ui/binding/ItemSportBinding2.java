/*
 * Binds the item_sport layout into typed fields under a FrameLayout root: one text view, one image
 * button and two image views. The inflate overloads inflate without attaching, add the root to the
 * parent only on request, and then pass it to bind. bind resolves add_button, delete_button,
 * step_image and thumbnails_image in that order. It returns a populated binding only when all four
 * exist and otherwise throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemSportBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final ImageView thumbnailsImage;

  public ItemSportBinding2(@NonNull FrameLayout root, @NonNull TextView addButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView stepImage,
      @NonNull ImageView thumbnailsImage) {
    this.root = root;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.stepImage = stepImage;
    this.thumbnailsImage = thumbnailsImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSportBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent with a null parent ends at
    // parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each lookup overwrites id first, so leaving the block keeps the ID that returned null. If
    // step_image and thumbnails_image are both absent, only step_image is reported.
    missingId: {
      id = R.ViewIds.add_button;
      // add_button is assigned to a TextView, so the view under this ID must be a TextView or a
      // subclass, or the assignment throws a ClassCastException.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.ViewIds.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.ViewIds.step_image;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.ViewIds.thumbnails_image;
      ImageView thumbnailsImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsImage == null) {
        break missingId;
      }

      // The cast assumes the item_sport root is a FrameLayout.
      return new ItemSportBinding2((FrameLayout) rootView, addButton, deleteButton, stepImage,
          thumbnailsImage);
    }
    // The message is built from the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
