/*
 * Binds the user-article item layout: a RelativeLayout root with a cover image, an avatar, a
 * status text, a name text and a title. inflate turns the layout resource into views and bind
 * resolves the five children by id. It returns a populated object or throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * 用户文章
 */
public final class ViewUserArticleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AvatarImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  public ViewUserArticleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull AvatarImageView ivTeacherAvatar, @NonNull TextView tvStatus,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivCover = ivCover;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvStatus = tvStatus;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The returned root is attached to nothing and carries no container layout parameters.
   */
  @NonNull
  public static ViewUserArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the manual attach below throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.view_user_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserArticleBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the missing view; the
    // constructor runs only after all five succeed.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      // AvatarImageView is checked by the assignment; a view of another class under
      // iv_teacher_avatar throws ClassCastException here.
      AvatarImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ViewUserArticleBinding((RelativeLayout) rootView, ivCover, ivTeacherAvatar,
          tvStatus, tvTeacherName, tvTitle);
    }
    // getResourceName turns the numeric id back into a full resource name, so the message shows an
    // entry such as tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
