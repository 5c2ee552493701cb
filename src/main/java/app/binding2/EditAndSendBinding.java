/*
 * Binds the view_edit_and_send layout: a text view used as the send control and an edit text, both
 * found under a LinearLayout root. bind checks only those two ids. The container field is not
 * looked up but taken from the root, so rootView and editContainer always refer to the same
 * object. inflate inflates the layout and passes its root to bind.
 */
package app.binding2;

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

public final class EditAndSendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView, so the send control in the layout only needs to be a text view, not a
   * Button.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText commentEditText;

  /**
   * Same instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout editContainer;

  public EditAndSendBinding(@NonNull LinearLayout rootView, @NonNull TextView sendButton,
      @NonNull EditText commentEditText, @NonNull LinearLayout editContainer) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.commentEditText = commentEditText;
    this.editContainer = editContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static EditAndSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAndSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the layout root as the return value; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_and_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAndSendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out here with id naming the missing view; the send view is checked
    // before the edit text.
    missingId: {
      id = R.Id.comment_bt_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.Id.comment_et;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // The edit container is the root layout itself.
      LinearLayout editContainer = (LinearLayout) rootView;

      // The root goes in twice, once as the binding root and once as the container.
      return new EditAndSendBinding(editContainer, sendButton, commentEditText,
          editContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
