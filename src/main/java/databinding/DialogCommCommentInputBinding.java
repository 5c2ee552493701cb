/*
 * Holds direct references to the comment input layout's root, its text field and its send view,
 * built either by inflating the layout or by wrapping a view that is already inflated. Both
 * inflate overloads end in bind, which looks up each child by ID and throws an error naming any
 * child it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_comm_comment_input that CommentDialogFragment uses.
 */
public final class DialogCommCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView send;

  private DialogCommCommentInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edit, @NonNull TextView send) {
    this.rootView = rootView;
    this.edit = edit;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater apply the parent's layout params without attaching the view.
    // Attaching is done below only when asked, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_comm_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommCommentInputBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCommCommentInputBinding((LinearLayout) rootView, edit, send);
    }
    // Runs only after a break. For example, if send is absent, id still holds R.id.send, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
