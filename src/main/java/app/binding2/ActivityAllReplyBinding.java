/*
 * Wraps the reply page layout, a LinearLayout root holding a title bar, a frame container, a
 * comment view and an edit-and-send bar, in one object whose fields hold those children. inflate
 * builds the view tree from the layout resource and hands its root to bind, which finds each child
 * by id, wraps the three included sections in their own binding objects, and fails with the
 * resource name of the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * 回复的页面
 */
public final class ActivityAllReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final FrameLayout replyFlAll;

  @NonNull
  public final ViewCommentBinding viewComment;

  @NonNull
  public final EditAndSendBinding viewEditAndSend;

  public ActivityAllReplyBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull FrameLayout replyFlAll,
      @NonNull ViewCommentBinding viewComment, @NonNull EditAndSendBinding viewEditAndSend) {
    this.root = rootView;
    this.communityTitlebar = communityTitlebar;
    this.replyFlAll = replyFlAll;
    this.viewComment = viewComment;
    this.viewEditAndSend = viewEditAndSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout parameters; attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllReplyBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was absent;
    // nothing is constructed unless all four lookups succeed.
    missingId: {
      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The included title bar is kept as its own binding over the found view, not as a raw View;
      // the comment view and edit-and-send bar below are handled the same way.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.reply_fl_all;
      FrameLayout replyFlAll = ViewBindings.findChildViewById(rootView, id);
      if (replyFlAll == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }
      ViewCommentBinding binding_viewComment = ViewCommentBinding.bind(viewComment);

      id = R.id.view_edit_and_send;
      View viewEditAndSend = ViewBindings.findChildViewById(rootView, id);
      if (viewEditAndSend == null) {
        break missingId;
      }
      EditAndSendBinding binding_viewEditAndSend = EditAndSendBinding.bind(viewEditAndSend);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAllReplyBinding((LinearLayout) rootView, binding_communityTitlebar,
          replyFlAll, binding_viewComment, binding_viewEditAndSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
