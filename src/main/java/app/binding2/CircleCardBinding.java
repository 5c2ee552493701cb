/*
 * Collects the views of the activity_circle_card layout: a title bar, avatar and background
 * images, a QR code image, name and description texts, a save-to-album text and seven TextViews
 * whose ids start with share. The title bar is an included layout, so its root is found by id and
 * wrapped in its own nested binding before the plain views are looked up. bind checks fourteen ids
 * in a fixed order and throws on the first absent one, while inflate simply creates the tree and
 * calls bind. The binding keeps only final references and has no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * The title bar is stored as a nested binding object rather than as a View, so callers reach its
 * children through communityTitlebar.
 */
public final class CircleCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView saveToAlbum;

  @NonNull
  public final TextView shareFacebook;

  @NonNull
  public final TextView shareMoment;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareTwitter;

  @NonNull
  public final TextView shareWeChat;

  @NonNull
  public final TextView shareWeibo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  public CircleCardBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivQrCode, @NonNull TextView saveToAlbum,
      @NonNull TextView shareFacebook, @NonNull TextView shareMoment, @NonNull TextView shareQq,
      @NonNull TextView shareQqZone, @NonNull TextView shareTwitter, @NonNull TextView shareWeChat,
      @NonNull TextView shareWeibo, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.communityTitlebar = communityTitlebar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivQrCode = ivQrCode;
    this.saveToAlbum = saveToAlbum;
    this.shareFacebook = shareFacebook;
    this.shareMoment = shareMoment;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTwitter = shareTwitter;
    this.shareWeChat = shareWeChat;
    this.shareWeibo = shareWeibo;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent adds the root to parent only after inflation, so the returned binding always
    // wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_circle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.community_titlebar;
      // The title bar is looked up as a plain View first, so that a missing title bar is reported
      // here under community_titlebar before the nested bind is attempted.
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from this line before the remaining
      // thirteen lookups run.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.save_to_album;
      TextView saveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (saveToAlbum == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      TextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_moment;
      TextView shareMoment = ViewBindings.findChildViewById(rootView, id);
      if (shareMoment == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      TextView shareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      TextView shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.share_we_chat;
      TextView shareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many of the fifteen
      // parameters share a type, so a swapped pair of TextViews would compile but store the wrong
      // views.
      return new CircleCardBinding((LinearLayout) rootView, binding_communityTitlebar, ivAvatar,
          ivAvatarBg, ivQrCode, saveToAlbum, shareFacebook, shareMoment, shareQq, shareQqZone,
          shareTwitter, shareWeChat, shareWeibo, tvDes, tvName);
    }
    // Example: if share_qq is missing, the first seven ids resolved and id now holds
    // R.id.share_qq. The exception text then ends with that resource's full name, including
    // package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
