/*
 * Gives PublishFailedDialog typed access to its discard and retry buttons under a LinearLayout
 * root. Both inflate overloads hand the new view to bind. bind checks discard_button before
 * retry_button, so when both are absent the error names discard_button.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_publish_failed that PublishFailedDialog uses.
 */
public final class DialogPublishFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discardButton;

  @NonNull
  public final Button retryButton;

  private DialogPublishFailedBinding(@NonNull LinearLayout rootView, @NonNull Button discardButton, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.discardButton = discardButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, because then addView is called on it. When
   * given, parent only shapes the root's LayoutParams during inflation.
   */
  @NonNull
  public static DialogPublishFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null. Either both buttons are found, or a NullPointerException carrying the
   * missing view's resource name is thrown.
   */
  @NonNull
  public static DialogPublishFailedBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.discard_button;
      Button discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new DialogPublishFailedBinding((LinearLayout) rootView, discardButton, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
