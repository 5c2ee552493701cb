/*
 * Binds the view_message_item layout, a FrameLayout row with a follow button, an image, three text
 * views and an AvatarImageView. bind resolves the six ids in a fixed order and keeps the id of the
 * current lookup in a local, so the failure path can name it. The first miss ends the labeled
 * block and becomes a NullPointerException carrying that id's resource name. inflate creates the
 * tree, optionally adds it to a parent and then calls bind, so every binding produced by inflate
 * or bind has all six fields set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button messageBtFollow;

  @NonNull
  public final ImageView messageIvImg;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvDes;

  @NonNull
  public final TextView messageTvTime;

  /**
   * Typed as the app's AvatarImageView, so the generic result of findChildViewById is cast to that
   * class at assignment; a different view class under user_iv_avatar fails with
   * ClassCastException.
   */
  @NonNull
  public final AvatarImageView userIvAvatar;

  public MessageItemBinding(@NonNull FrameLayout rootView, @NonNull Button messageBtFollow,
      @NonNull ImageView messageIvImg, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvDes, @NonNull TextView messageTvTime,
      @NonNull AvatarImageView userIvAvatar) {
    this.rootView = rootView;
    this.messageBtFollow = messageBtFollow;
    this.messageIvImg = messageIvImg;
    this.messageTvContent = messageTvContent;
    this.messageTvDes = messageTvDes;
    this.messageTvTime = messageTvTime;
    this.userIvAvatar = userIvAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps parent-based layout params on the
    // root, while the next step decides whether to add it.
    View root = inflater.inflate(R.layout.view_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, with message_tv_des absent, the first three lookups succeed, id is set to
    // message_tv_des, its lookup returns null and the message names it; message_tv_time is never
    // checked.
    missingId: {
      id = R.id.message_bt_follow;
      Button messageBtFollow = ViewBindings.findChildViewById(rootView, id);
      if (messageBtFollow == null) {
        break missingId;
      }

      id = R.id.message_iv_img;
      ImageView messageIvImg = ViewBindings.findChildViewById(rootView, id);
      if (messageIvImg == null) {
        break missingId;
      }

      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_des;
      TextView messageTvDes = ViewBindings.findChildViewById(rootView, id);
      if (messageTvDes == null) {
        break missingId;
      }

      id = R.id.message_tv_time;
      TextView messageTvTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTime == null) {
        break missingId;
      }

      id = R.id.user_iv_avatar;
      AvatarImageView userIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvAvatar == null) {
        break missingId;
      }

      return new MessageItemBinding((FrameLayout) rootView, messageBtFollow, messageIvImg,
          messageTvContent, messageTvDes, messageTvTime, userIvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
