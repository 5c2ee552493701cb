/*
 * Binds the reply layout from three nested bindings: a title bar via MessageTextLayoutBinding, a
 * comment via CommentItemBinding and an input area via IncludeCourseInputBinding. bind finds each
 * include's view by ID under the layout root, checks it for null and passes it to the matching
 * bind before moving on to the next. A missing include ID gives a NullPointerException naming it.
 * Failures inside a nested bind come from that binding instead.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import ui.binding.IncludeCourseInputBinding;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_reply that ReplyActivity uses.
 */
public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MessageTextLayoutBinding titleBar;

  /**
   * Built by passing the comment view that bind found to CommentItemBinding.bind.
   */
  @NonNull
  public final CommentItemBinding comment;

  @NonNull
  public final IncludeCourseInputBinding input;

  private ActivityReplyBinding(@NonNull LinearLayout root, @NonNull MessageTextLayoutBinding titleBar, @NonNull CommentItemBinding comment, @NonNull IncludeCourseInputBinding input) {
    this.root = root;
    this.titleBar = titleBar;
    this.comment = comment;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand, so bind gets the inflated root. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      id = R.id.comment;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      // Called before input is looked up, so this nested bind's outcome comes first even when
      // input is also missing.
      CommentItemBinding comment = CommentItemBinding.bind(commentView);

      id = R.id.input;
      View inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      IncludeCourseInputBinding input = IncludeCourseInputBinding.bind(inputView);

      // All three nested bindings are complete here, and the root must be a LinearLayout or the
      // cast throws.
      return new ActivityReplyBinding((LinearLayout) rootView, titleBar, comment, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
