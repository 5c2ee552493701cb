/*
 * Binds the view_works_hot layout: a RelativeLayout with an AvatarImageView, two image views and a
 * name text. bind resolves works_iv_avatar, works_iv_img, works_iv_video and works_tv_name in that
 * order. It builds the binding when all four are found and otherwise throws with the resource name
 * of the first one missing. The inflate overloads create the tree and delegate to bind.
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

public final class WorksHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the app's AvatarImageView; a layout that declares a different class under this id
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final AvatarImageView worksIvAvatar;

  @NonNull
  public final ImageView worksIvImg;

  @NonNull
  public final ImageView worksIvVideo;

  @NonNull
  public final TextView worksTvName;

  public WorksHotBinding(@NonNull RelativeLayout rootView, @NonNull AvatarImageView worksIvAvatar,
      @NonNull ImageView worksIvImg, @NonNull ImageView worksIvVideo,
      @NonNull TextView worksTvName) {
    this.rootView = rootView;
    this.worksIvAvatar = worksIvAvatar;
    this.worksIvImg = worksIvImg;
    this.worksIvVideo = worksIvVideo;
    this.worksTvName = worksTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_works_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.works_iv_avatar;
      AvatarImageView worksIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (worksIvAvatar == null) {
        break missingId;
      }

      id = R.id.works_iv_img;
      ImageView worksIvImg = ViewBindings.findChildViewById(rootView, id);
      if (worksIvImg == null) {
        break missingId;
      }

      id = R.id.works_iv_video;
      ImageView worksIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (worksIvVideo == null) {
        break missingId;
      }

      id = R.id.works_tv_name;
      TextView worksTvName = ViewBindings.findChildViewById(rootView, id);
      if (worksTvName == null) {
        break missingId;
      }

      return new WorksHotBinding((RelativeLayout) rootView, worksIvAvatar, worksIvImg, worksIvVideo,
          worksTvName);
    }
    // Example: if works_iv_img is absent, id holds works_iv_img at the break and the message ends
    // in id/works_iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
