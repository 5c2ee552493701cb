/*
 * Binds the item_channel_option layout, whose FrameLayout root holds one ImageView and one
 * TextView, both found by id and held in final fields. Both inflate overloads inflate the layout
 * and hand the root to bind, and bind throws a NullPointerException naming the first id it cannot
 * find, so a returned binding always holds both children.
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

public final class ChannelOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ptzOptionSelectionImage;

  @NonNull
  public final TextView ptzOptionText;

  /**
   * Only stores the references; the NonNull marks are not enforced here, and bind is what
   * guarantees both views were found.
   */
  public ChannelOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ptzOptionSelectionImage, @NonNull TextView ptzOptionText) {
    this.rootView = rootView;
    this.ptzOptionSelectionImage = ptzOptionSelectionImage;
    this.ptzOptionText = ptzOptionText;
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
  public static ChannelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return ChannelOptionBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelOptionBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the inflated root rather than the parent is
    // what gets bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ChannelOptionBinding.bind(root);
  }

  @NonNull
  public static ChannelOptionBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text, so if both are absent the exception names
    // ptz_option_selection_image.
    missingId: {
      id = R.ViewIds.ptz_option_selection_image;
      ImageView ptzOptionSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ptzOptionSelectionImage == null) {
        break missingId;
      }

      id = R.ViewIds.ptz_option_text;
      TextView ptzOptionText = ViewBindings.findChildViewById(rootView, id);
      if (ptzOptionText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a FrameLayout or this throws
      // ClassCastException.
      return new ChannelOptionBinding((FrameLayout) rootView, ptzOptionSelectionImage,
          ptzOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
