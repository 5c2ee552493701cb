/*
 * Binds the comment dialog's title text, close button and an input area wrapped in
 * DialogCommCommentInputBinding. Its layout and IDs come from a different R class than the camera
 * bindings, so IDs with the same names there are separate values. bind checks the three IDs in
 * order and throws a NullPointerException naming the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_comm_comment that CommentDialogFragment uses.
 */
public final class DialogCommCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton close;

  /**
   * Nested binding built in bind from the view with ID input; the input area's own views are
   * reached through it.
   */
  @NonNull
  public final DialogCommCommentInputBinding input;

  /**
   * Private, so every instance comes from bind after all three views are found.
   */
  private DialogCommCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageButton close, @NonNull DialogCommCommentInputBinding input) {
    this.rootView = rootView;
    this.title = title;
    this.close = close;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout parameters; true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCommCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommCommentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Input is looked up last, so a missing title or close button is reported before any check
      // inside the input view.
      id = R.id.input;
      View inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      // Reached only after the null check, so DialogCommCommentInputBinding.bind always receives a
      // non-null view.
      DialogCommCommentInputBinding input = DialogCommCommentInputBinding.bind(inputView);

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new DialogCommCommentBinding((LinearLayout) rootView, title, close, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
