/*
 * Gives typed access to a stitch progress panel: a progress bar, two image views, a text and a
 * close control under one relative layout. inflate builds the layout and routes the root through
 * bind, which checks for five views below the root in order and wraps them. The first ID not found
 * ends the lookups and is named in the exception thrown.
 */
package databinding;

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

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.widget_panoramic_progress_dialog that PanoramicStitchDialog uses.
 */
public final class WidgetPanoramicProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView stitchImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View closeButton;

  private WidgetPanoramicProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView imageView, @NonNull ImageView stitchImageView, @NonNull TextView textView, @NonNull View closeButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.stitchImageView = stitchImageView;
    this.textView = textView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPanoramicProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and so no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPanoramicProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; the addView below does the attaching and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_panoramic_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPanoramicProgressDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The declared type drives an unchecked generic cast on assignment, so a view with this ID
      // that is not a ProgressBar fails with ClassCastException rather than the missing-view
      // message.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.stitch_image_view;
      // Looked up only after image_view, so if both image views are missing the message names
      // image_view.
      ImageView stitchImageView = ViewBindings.findChildViewById(rootView, id);
      if (stitchImageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; getRoot returns it with that type.
      return new WidgetPanoramicProgressDialogBinding((RelativeLayout) rootView, progressBar, imageView, stitchImageView, textView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
