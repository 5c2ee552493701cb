/*
 * Binds the photo layout: a ConstraintLayout root with a SubsamplingScaleImageView for the picture
 * and a ProgressBar loading indicator. The inflate overloads create the tree and delegate to bind,
 * which requires both children and otherwise throws with the absent ID's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.photo_actiivty that PhotoFragment uses.
 */
public final class PhotoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the library view type, so the view under image_view must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  private PhotoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull SubsamplingScaleImageView imageView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_actiivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // image_view is checked first; when both children are absent only image_view is reported,
    // since the search ends at the first gap.
    missingId: {
      id = R.id.image_view;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both lookups pass.
      return new PhotoActivityBinding((ConstraintLayout) rootView, imageView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
