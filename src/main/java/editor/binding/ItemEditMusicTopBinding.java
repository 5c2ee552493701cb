/*
 * Gives typed access to the item_edit_music_top layout, whose root LinearLayout holds a volume
 * button. bind checks that img_volume exists and reuses the root as mediaTopLayout, so rootView
 * and mediaTopLayout are the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemEditMusicTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imgVolume;

  @NonNull
  public final LinearLayout mediaTopLayout;

  public ItemEditMusicTopBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgVolume,
      @NonNull LinearLayout mediaTopLayout) {
    this.rootView = rootView;
    this.imgVolume = imgVolume;
    this.mediaTopLayout = mediaTopLayout;
  }

  @NonNull
  public LinearLayout getRootLinearLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMusicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMusicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_edit_music_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMusicTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // There is only one lookup, so img_volume is the only id the exception can name.
    missingId: {
      id = R.id.img_volume;
      ImageButton imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout mediaTopLayout = (LinearLayout) rootView;

      return new ItemEditMusicTopBinding((LinearLayout) rootView, imgVolume, mediaTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
