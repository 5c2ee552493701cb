/*
 * Binds a progress dialog layout with a RelativeLayout root that holds a cancel image, two more
 * images, a progress bar and a text view. inflate inflates the layout detached, adds it to parent
 * when asked, and calls bind, which looks up five child ids in order and throws a
 * NullPointerException naming the first one missing. panoStitchView is not looked up; it is the
 * root itself, so it and rootLayout are the same object. The cancel id comes from the imported R
 * class, while the other ids and the layout come from a fully qualified R class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class PanoProgressDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView panoImage;

  @NonNull
  public final RelativeLayout panoStitchView;

  @NonNull
  public final ImageView stitchImage;

  @NonNull
  public final ProgressBar stitchProgress;

  @NonNull
  public final TextView stitchText;

  public PanoProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView panoImage, @NonNull RelativeLayout panoStitchView,
      @NonNull ImageView stitchImage, @NonNull ProgressBar stitchProgress,
      @NonNull TextView stitchText) {
    this.rootLayout = rootView;
    this.cancel = cancel;
    this.panoImage = panoImage;
    this.panoStitchView = panoStitchView;
    this.stitchImage = stitchImage;
    this.stitchProgress = stitchProgress;
    this.stitchText = stitchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PanoProgressDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the missing view in id.
    int id;
    missingId: {
      // If this id from the imported R is not present in the inflated layout, findChildViewById
      // returns null and bind throws.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.pano_image;
      ImageView panoImage = ViewBindings.findChildViewById(rootView, id);
      if (panoImage == null) {
        break missingId;
      }

      // This cast happens partway through, so a root that is not a RelativeLayout throws
      // ClassCastException after cancel and pano_image are found but before the remaining lookups.
      RelativeLayout panoStitchView = (RelativeLayout) rootView;

      id = com.dorratec.zyplay.R.id.stitch_image;
      ImageView stitchImage = ViewBindings.findChildViewById(rootView, id);
      if (stitchImage == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.stitch_progress;
      // The assignment throws ClassCastException if the view under this id is not a ProgressBar.
      ProgressBar stitchProgress = ViewBindings.findChildViewById(rootView, id);
      if (stitchProgress == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.stitch_text;
      TextView stitchText = ViewBindings.findChildViewById(rootView, id);
      if (stitchText == null) {
        break missingId;
      }

      return new PanoProgressDialogBinding((RelativeLayout) rootView, cancel, panoImage,
          panoStitchView, stitchImage, stitchProgress, stitchText);
    }
    // Example: with stitch_text missing, id holds that id after the break, and getResourceName
    // puts its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanoProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanoProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root; parent, when given, only provides
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.widget_panoramic_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
