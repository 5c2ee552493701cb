/*
 * Holds typed references to the views of view_works_user_page under a RelativeLayout root: a
 * status text, comment and like buttons, an image view and a video image view, and a scan-count
 * text. The two inflate overloads create the view tree and hand it to bind, and the
 * single-argument form inflates with no parent and never attaches. bind looks up the six child ids
 * in a fixed order and throws on the first absent one; otherwise it calls the constructor. After
 * that the binding only exposes those final references.
 */
package app.binding2;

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

/**
 * This class holds all of the Views for {@code view_works_user_page.xml}
 * via ViewBinding.
 */
public final class WorksUserPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button worksBtComment;

  @NonNull
  public final Button worksBtLike;

  @NonNull
  public final ImageView worksIvImg;

  @NonNull
  public final ImageView worksIvVideo;

  @NonNull
  public final TextView worksTvScanCount;

  public WorksUserPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStatus,
      @NonNull Button worksBtComment, @NonNull Button worksBtLike, @NonNull ImageView worksIvImg,
      @NonNull ImageView worksIvVideo, @NonNull TextView worksTvScanCount) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.worksBtComment = worksBtComment;
    this.worksBtLike = worksBtLike;
    this.worksIvImg = worksIvImg;
    this.worksIvVideo = worksIvVideo;
    this.worksTvScanCount = worksTvScanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The parent, if
    // given, still supplies layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.view_works_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksUserPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_status;
      // Lookups run in this order, so when several views are absent the error always names the
      // earliest one, starting with tv_status.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.works_bt_comment;
      Button worksBtComment = ViewBindings.findChildViewById(rootView, id);
      if (worksBtComment == null) {
        break missingId;
      }

      id = R.id.works_bt_like;
      Button worksBtLike = ViewBindings.findChildViewById(rootView, id);
      if (worksBtLike == null) {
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

      id = R.id.works_tv_scan_count;
      TextView worksTvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (worksTvScanCount == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind fails with a ClassCastException if it is
      // given a root of another type.
      return new WorksUserPageBinding((RelativeLayout) rootView, tvStatus, worksBtComment,
          worksBtLike, worksIvImg, worksIvVideo, worksTvScanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
