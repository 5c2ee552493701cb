/*
 * Binds the view_course layout: a favourite button, a banner image and four text views for play
 * count, tag, teacher name and title, all under a RelativeLayout root. The two inflate overloads
 * create the tree and call bind. bind resolves each id in turn and builds the binding only if none
 * is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * 课程视图
 */
public final class ViewCourseBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the received root to RelativeLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFaved;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTagDes;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  public ViewCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFaved,
      @NonNull ImageView ivBanner, @NonNull TextView tvPlayCount, @NonNull TextView tvTagDes,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFaved = btnFaved;
    this.ivBanner = ivBanner;
    this.tvPlayCount = tvPlayCount;
    this.tvTagDes = tvTagDes;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attaching is asked for, addView does it, so
    // the returned root is the inflated view and a null parent then throws.
    View root = inflater.inflate(R.layout.view_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first null breaks out with id set to that view's id.
    // For instance, a layout lacking tv_teacher_name fails with a message naming
    // id/tv_teacher_name, and tv_title is never checked.
    missingId: {
      id = R.id.btn_faved;
      ImageButton btnFaved = ViewBindings.findChildViewById(rootView, id);
      if (btnFaved == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_des;
      TextView tvTagDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDes == null) {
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

      return new ViewCourseBinding((RelativeLayout) rootView, btnFaved, ivBanner, tvPlayCount,
          tvTagDes, tvTeacherName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
