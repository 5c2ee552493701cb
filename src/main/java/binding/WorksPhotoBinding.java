/*
 * Binds the fragment_works_photo layout: a FrameLayout root holding a SubsamplingScaleImageView
 * and a content FrameLayout. bind checks image_view, then content_layout, and throws naming the
 * first one missing. inflate builds the tree and passes it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.community.R;

/**
 * Binds the views of R.layout.fragment_works_photo that WorksPhotoFragment uses.
 */
public final class WorksPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as the library's own view type, so callers can use its image and scale API directly.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final FrameLayout contentLayout;

  private WorksPhotoBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView imageView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_works_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksPhotoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If image_view is present but content_layout is not, id already holds content_layout when the
    // block breaks, and that name is reported.
    missingId: {
      id = R.id.image_view;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new WorksPhotoBinding((FrameLayout) rootView, imageView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
