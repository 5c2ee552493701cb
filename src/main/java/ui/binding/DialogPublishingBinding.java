/*
 * Binds the publishing dialog's progress bar, action button and status text. inflate creates the
 * tree, and bind looks up the three children in that order. bind builds the binding only when all
 * are present and otherwise throws a NullPointerException that names the first missing one. The
 * root must be a LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_publishing that PublishingDialog uses.
 */
public final class DialogPublishingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView statusText;

  /**
   * Private; reached only from bind after the three lookups succeed.
   */
  private DialogPublishingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull Button actionButton, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching is done below on request, where a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.dialog_publishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishingBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed check breaks out to the error path with id still holding the failing ID. If
    // progress_bar is missing, action_button and status_text are not looked up.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new DialogPublishingBinding((LinearLayout) rootView, progressBar, actionButton, statusText);
    }
    // getResourceName gives the full package:type/name string for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
