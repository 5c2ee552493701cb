/*
 * Binds the course info view: the name, teacher, description, tags and like count texts, an avatar
 * of the AvatarImageView type, a faved icon, a like button and an icon image. The root is a
 * RelativeLayout, and getRoot returns that type. inflate produces the tree, and bind resolves the
 * nine children in order, returning a binding only when each one exists. A missing child raises a
 * NullPointerException naming its resource. A root of another type fails at the cast.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binds the views of R.layout.view_course_info that CourseInfoView uses.
 */
public final class CourseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameView;

  /**
   * The lookup result is cast to AvatarImageView on assignment, so the layout element must be that
   * class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView teacherView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView tagsView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ImageView favedIcon;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final ImageView iconView;

  private CourseInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameView, @NonNull AvatarImageView avatarView, @NonNull TextView teacherView, @NonNull TextView descView, @NonNull TextView tagsView, @NonNull TextView likeCountView, @NonNull ImageView favedIcon, @NonNull Button likeButton, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.teacherView = teacherView;
    this.descView = descView;
    this.tagsView = tagsView;
    this.likeCountView = likeCountView;
    this.favedIcon = favedIcon;
    this.likeButton = likeButton;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root. false leaves
    // attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseInfoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each null check breaks out of this block past the return. For example, if name_view and
    // avatar_view exist but teacher_view does not, the exception names teacher_view.
    missingId: {
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.teacher_view;
      TextView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.like_count_view;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.faved_icon;
      ImageView favedIcon = ViewBindings.findChildViewById(rootView, id);
      if (favedIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Reached only after all nine checks pass.
      return new CourseInfoBinding((RelativeLayout) rootView, nameView, avatarView, teacherView, descView, tagsView, likeCountView, favedIcon, likeButton, iconView);
    }
    // Turns the failing ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
