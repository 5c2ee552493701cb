/*
 * Wraps the item_camera_resolution layout: a RelativeLayout root holding fps text, resolution
 * text, a resolution image and a selected-state image. bind looks up the four children in a fixed
 * order, fps_text first and selected_iamge last. It throws a NullPointerException naming the first
 * absent id, so a layout lacking several of them reports only the earliest. The inflate overloads
 * inflate the layout and pass its root to bind, adding it to the parent when asked.
 */
package app.ui.binding;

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

import com.dorratec.zyplay.R;

// CHECKSTYLE.OFF: .*
public final class CameraResolutionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fpsText;

  @NonNull
  public final ImageView resolutionImage;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final ImageView selectedImage;

  public CameraResolutionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fpsText, @NonNull ImageView resolutionImage,
      @NonNull TextView resolutionText, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.fpsText = fpsText;
    this.resolutionImage = resolutionImage;
    this.resolutionText = resolutionText;
    this.selectedImage = selectedImage;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraResolutionItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below reports the view that was being sought when
    // the block was left.
    int id;
    missingId: {
      id = R.id.fps_text;
      TextView fpsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fpsText == null) {
        break missingId;
      }

      id = R.id.resolution_image;
      ImageView resolutionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resolutionImage == null) {
        break missingId;
      }

      id = R.id.resolution_text;
      TextView resolutionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      // Example: if only this view is missing, the first three lookups succeed, id is left at
      // R.id.selected_iamge, and that resource name ends up in the message.
      id = R.id.selected_iamge;
      ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      return new CameraResolutionItemBinding((RelativeLayout) rootView, fpsText, resolutionImage,
          resolutionText, selectedImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout params while
    // bind still receives the item's own root.
    View root = inflater.inflate(R.layout.item_camera_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
