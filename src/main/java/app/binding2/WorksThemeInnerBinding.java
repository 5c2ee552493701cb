/*
 * Binds the view_works_theme_inner layout, a RelativeLayout root with a like Button and two
 * ImageViews, one for an image and one for a video. inflate builds the tree and defers to bind.
 * bind checks works_bt_like, works_iv_img and works_iv_video in that order and throws naming the
 * first absent id, so callers get either all three views or an exception.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class WorksThemeInnerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button worksBtLike;

  @NonNull
  public final ImageView worksIvImg;

  @NonNull
  public final ImageView worksIvVideo;

  public WorksThemeInnerBinding(@NonNull RelativeLayout rootView, @NonNull Button worksBtLike,
      @NonNull ImageView worksIvImg, @NonNull ImageView worksIvVideo) {
    this.rootView = rootView;
    this.worksBtLike = worksBtLike;
    this.worksIvImg = worksIvImg;
    this.worksIvVideo = worksIvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksThemeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksThemeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. A true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_works_theme_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksThemeInnerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view id that was not found.
    int id;
    missingId: {
      id = R.id.works_bt_like;
      Button worksBtLike = ViewBindings.findChildViewById(rootView, id);
      if (worksBtLike == null) {
        break missingId;
      }

      // Reached only when the like button exists. If both images are absent, the message names
      // works_iv_img because it is checked first.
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

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WorksThemeInnerBinding((RelativeLayout) rootView, worksBtLike, worksIvImg,
          worksIvVideo);
    }
    // Converts the failing numeric id into its resource name so the error says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
