/*
 * Gives direct access to the progress bar, progress text, action and cancel buttons and two hint
 * texts of the fix-video layout. inflate builds the view tree and delegates to bind. bind resolves
 * all six views in a fixed order under a FrameLayout root. It returns a binding only when every
 * view is present, otherwise throwing with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_fix_video that FixVideoDialogFragment, ProgressDialog use.
 */
public final class DialogFixVideoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Button actionButton;

  /**
   * hint1Text and hint2Text are two distinct views with separate IDs, and bind requires both of
   * them.
   */
  @NonNull
  public final TextView hint1Text;

  @NonNull
  public final TextView hint2Text;

  @NonNull
  public final Button cancelButton;

  private DialogFixVideoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull Button actionButton, @NonNull TextView hint1Text, @NonNull TextView hint2Text, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.actionButton = actionButton;
    this.hint1Text = hint1Text;
    this.hint2Text = hint2Text;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fix_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixVideoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The IDs progressBar and progressText are camel-cased, while the later IDs use underscores.
      // Each lookup must use the ID exactly as declared in R.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Lookups stop at the first gap. For example, if the first three views exist but hint1_text
      // does not, id stays at hint1_text and the remaining two views are never looked up.
      id = R.id.hint1_text;
      TextView hint1Text = ViewBindings.findChildViewById(rootView, id);
      if (hint1Text == null) {
        break missingId;
      }

      id = R.id.hint2_text;
      TextView hint2Text = ViewBindings.findChildViewById(rootView, id);
      if (hint2Text == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a FrameLayout root.
      return new DialogFixVideoBinding((FrameLayout) rootView, progressBar, progressText, actionButton, hint1Text, hint2Text, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
