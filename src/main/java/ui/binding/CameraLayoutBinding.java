/*
 * Wraps the views of the camera_layout resource in one object with typed, non-null fields: the
 * error text, the empty text, the status and error containers, the progress bar and the retry
 * view. Both inflate overloads end in bind. bind looks up the six children by ID in a fixed order
 * and builds the instance only when all of them are found. A missing child stops the search at
 * once and fails with a NullPointerException that names that child's resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.camera_layout that StatusView uses.
 */
public final class CameraLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the given root to LinearLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Declared as plain View, so any view class carrying the retry_view ID binds here.
   */
  @NonNull
  public final View retryView;

  private CameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText, @NonNull TextView emptyText, @NonNull FrameLayout statusLayout, @NonNull FrameLayout errorLayout, @NonNull ProgressBar loadingView, @NonNull View retryView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.emptyText = emptyText;
    this.statusLayout = statusLayout;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. false keeps
    // it from attaching here; the step below attaches it when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id on
    // the view that was not found. For example, if error_text is found but empty_text is not, the
    // message names empty_text and no later view is looked up.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      View retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new CameraLayoutBinding((LinearLayout) rootView, errorText, emptyText, statusLayout, errorLayout, loadingView, retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
