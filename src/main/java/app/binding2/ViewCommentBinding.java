/*
 * Binds the comment layout, rooted at a RelativeLayout, to its delete and show-reply buttons, an
 * avatar image view and three text views. The root doubles as commentContainer, so the binding
 * holds the same RelativeLayout under two fields. bind looks up six children in order and throws,
 * naming the first missing ID, before any binding is built; inflate only inflates and then calls
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button commentBtDelete;

  @NonNull
  public final Button commentBtShowReply;

  /**
   * Same object as rootView; bind takes it from the root rather than from an ID lookup.
   */
  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final AvatarImageView commentIvAvatar;

  @NonNull
  public final TextView commentTvContent;

  @NonNull
  public final TextView commentTvName;

  @NonNull
  public final TextView commentTvTime;

  public ViewCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button commentBtDelete,
      @NonNull Button commentBtShowReply, @NonNull RelativeLayout commentContainer,
      @NonNull AvatarImageView commentIvAvatar, @NonNull TextView commentTvContent,
      @NonNull TextView commentTvName, @NonNull TextView commentTvTime) {
    this.rootView = rootView;
    this.commentBtDelete = commentBtDelete;
    this.commentBtShowReply = commentBtShowReply;
    this.commentContainer = commentContainer;
    this.commentIvAvatar = commentIvAvatar;
    this.commentTvContent = commentTvContent;
    this.commentTvName = commentTvName;
    this.commentTvTime = commentTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is written just before each lookup so the code after the block can name whichever view
    // was missing, for example R.id.comment_tv_name if only that view is absent.
    missingId: {
      id = R.id.comment_bt_delete;
      Button commentBtDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentBtDelete == null) {
        break missingId;
      }

      id = R.id.comment_bt_show_reply;
      Button commentBtShowReply = ViewBindings.findChildViewById(rootView, id);
      if (commentBtShowReply == null) {
        break missingId;
      }

      // This step does not touch id, so it can never be the reported failure; a root that is not a
      // RelativeLayout throws ClassCastException here, after the two button lookups have already
      // run.
      RelativeLayout commentContainer = (RelativeLayout) rootView;

      id = R.id.comment_iv_avatar;
      AvatarImageView commentIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentIvAvatar == null) {
        break missingId;
      }

      id = R.id.comment_tv_content;
      TextView commentTvContent = ViewBindings.findChildViewById(rootView, id);
      if (commentTvContent == null) {
        break missingId;
      }

      id = R.id.comment_tv_name;
      TextView commentTvName = ViewBindings.findChildViewById(rootView, id);
      if (commentTvName == null) {
        break missingId;
      }

      id = R.id.comment_tv_time;
      TextView commentTvTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTvTime == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside commentContainer, so both constructor slots
      // receive the same view.
      return new ViewCommentBinding((RelativeLayout) rootView, commentBtDelete,
          commentBtShowReply, commentContainer, commentIvAvatar, commentTvContent,
          commentTvName, commentTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which is what bind expects;
    // the add to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
