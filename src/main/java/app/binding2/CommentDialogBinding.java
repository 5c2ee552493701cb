/*
 * Binds the dialog_comm_comment layout, whose root is a LinearLayout, to typed fields for its
 * comment container, close button and title text, plus a nested binding for an included
 * edit-and-send view. inflate creates the view and hands it to bind. bind looks up every required
 * child, fails fast naming the first missing one, and only then constructs the binding, so a
 * returned instance has all fields set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditAndSendBinding editAndSendView;

  public CommentDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commentFlAll,
      @NonNull ImageButton commentIbClose, @NonNull TextView commentTvTitle,
      @NonNull EditAndSendBinding viewEditAndSend) {
    this.rootView = rootView;
    this.commentContainer = commentFlAll;
    this.closeButton = commentIbClose;
    this.titleText = commentTvTitle;
    this.editAndSendView = viewEditAndSend;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the parent,
    // if given, only provides layout parameters until the root is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_comm_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id at the failing view so the
    // code after it can report that id; success returns from inside the block.
    missingId: {
      id = R.Id.comment_fl_all;
      FrameLayout commentFlAll = ViewBindings.findChildViewById(rootView, id);
      if (commentFlAll == null) {
        break missingId;
      }

      id = R.Id.comment_ib_close;
      ImageButton commentIbClose = ViewBindings.findChildViewById(rootView, id);
      if (commentIbClose == null) {
        break missingId;
      }

      id = R.Id.comment_tv_title;
      TextView commentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTvTitle == null) {
        break missingId;
      }

      id = R.Id.view_edit_and_send;
      View viewEditAndSend = ViewBindings.findChildViewById(rootView, id);
      if (viewEditAndSend == null) {
        break missingId;
      }
      // The included view is wrapped by EditAndSendBinding.bind, so its children are reached
      // through that nested binding rather than through fields on this class.
      EditAndSendBinding binding_viewEditAndSend = EditAndSendBinding.bind(viewEditAndSend);

      return new CommentDialogBinding((LinearLayout) rootView, commentFlAll, commentIbClose,
          commentTvTitle, binding_viewEditAndSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
