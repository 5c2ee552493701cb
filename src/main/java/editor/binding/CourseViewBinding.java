/*
 * Holds typed references to the six views of the course card layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree from view_course and pass its root to
 * bind. bind looks up btn_faved, iv_banner, tv_play_count, tv_tag_des, tv_teacher_name and
 * tv_title in that order, and stops at the first id that is absent. The constructor stores its
 * arguments without checking them, so the non-null guarantee holds only for instances that bind
 * returns.
 */
package editor.binding;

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

import com.dorratec.editor.R;

public final class CourseViewBinding implements ViewBinding {
  /**
   * getRoot returns this same view, which is the view passed to bind, cast to RelativeLayout.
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

  public CourseViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFaved,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout attributes have no container to build
    // parameters from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching inside inflate would make it
    // return the parent instead of the layout root, and bind needs the root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException if any
   * of the six ids has no view beneath it.
   */
  @NonNull
  public static CourseViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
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

      // All six lookups succeeded, so every view handed to the constructor is non-null.
      return new CourseViewBinding((RelativeLayout) rootView, btnFaved, ivBanner, tvPlayCount,
          tvTagDes, tvTeacherName, tvTitle);
    }
    // id still holds the value set just before the failed lookup. If tv_tag_des is missing, the
    // message names that id, and tv_teacher_name and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
