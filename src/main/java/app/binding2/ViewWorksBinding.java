/*
 * Binds the view_works layout, a RelativeLayout card with sixteen required child views: buttons,
 * images, a comment area and text fields. inflate builds the card and passes its root to bind.
 * bind looks up each child by id in a fixed order, keeping the current id in a local. It builds
 * the binding only when every lookup succeeds; the first null result jumps out of the labeled
 * block and raises an exception that names that id. Each field is final and set once, in the
 * constructor, so a binding always refers to the views it was built with.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class ViewWorksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * worksBtComment, worksBtLike and worksBtShare are typed Button, while worksBtMore is an
   * ImageButton; bind requires those exact classes under their ids.
   */
  @NonNull
  public final Button worksBtComment;

  @NonNull
  public final Button worksBtLike;

  @NonNull
  public final ImageButton worksBtMore;

  @NonNull
  public final Button worksBtShare;

  /**
   * A custom AvatarImageView; the lookup for works_iv_avatar fails with ClassCastException if the
   * layout puts another view class there.
   */
  @NonNull
  public final AvatarImageView worksIvAvatar;

  /**
   * worksIvImg, worksIvTop and worksIvVideo are three separate image views, each found by its own
   * id.
   */
  @NonNull
  public final ImageView worksIvImg;

  @NonNull
  public final ImageView worksIvTop;

  @NonNull
  public final ImageView worksIvVideo;

  /**
   * A LinearLayout, so the comment area can be handled as a container, not only as a single view.
   */
  @NonNull
  public final LinearLayout worksLayoutComment;

  @NonNull
  public final TextView worksTvCommentCount;

  @NonNull
  public final TextView worksTvDuration;

  @NonNull
  public final TextView worksTvLikeCount;

  @NonNull
  public final TextView worksTvLocation;

  @NonNull
  public final TextView worksTvName;

  @NonNull
  public final TextView worksTvPublishTime;

  @NonNull
  public final TextView worksTvScanCount;

  /**
   * Takes the root first and then the sixteen children in the same order in which bind looks them
   * up; callers building it directly must keep that order.
   */
  public ViewWorksBinding(@NonNull RelativeLayout rootView, @NonNull Button worksBtComment,
      @NonNull Button worksBtLike, @NonNull ImageButton worksBtMore, @NonNull Button worksBtShare,
      @NonNull AvatarImageView worksIvAvatar, @NonNull ImageView worksIvImg,
      @NonNull ImageView worksIvTop, @NonNull ImageView worksIvVideo,
      @NonNull LinearLayout worksLayoutComment, @NonNull TextView worksTvCommentCount,
      @NonNull TextView worksTvDuration, @NonNull TextView worksTvLikeCount,
      @NonNull TextView worksTvLocation, @NonNull TextView worksTvName,
      @NonNull TextView worksTvPublishTime, @NonNull TextView worksTvScanCount) {
    this.rootView = rootView;
    this.worksBtComment = worksBtComment;
    this.worksBtLike = worksBtLike;
    this.worksBtMore = worksBtMore;
    this.worksBtShare = worksBtShare;
    this.worksIvAvatar = worksIvAvatar;
    this.worksIvImg = worksIvImg;
    this.worksIvTop = worksIvTop;
    this.worksIvVideo = worksIvVideo;
    this.worksLayoutComment = worksLayoutComment;
    this.worksTvCommentCount = worksTvCommentCount;
    this.worksTvDuration = worksTvDuration;
    this.worksTvLikeCount = worksTvLikeCount;
    this.worksTvLocation = worksTvLocation;
    this.worksTvName = worksTvName;
    this.worksTvPublishTime = worksTvPublishTime;
    this.worksTvScanCount = worksTvScanCount;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card itself; it is added to parent only when attachToParent
    // is true, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.view_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the order of the fields: comment, like, more and share buttons, then the
      // images, the comment area and the text views. When several views are missing, the message
      // names only the first in this order.
      id = R.id.works_bt_comment;
      // findChildViewById searches only views below rootView. Its result is cast on assignment, so
      // a view with this id of a different class throws ClassCastException instead of breaking
      // out.
      Button worksBtComment = ViewBindings.findChildViewById(rootView, id);
      if (worksBtComment == null) {
        break missingId;
      }

      id = R.id.works_bt_like;
      Button worksBtLike = ViewBindings.findChildViewById(rootView, id);
      if (worksBtLike == null) {
        break missingId;
      }

      id = R.id.works_bt_more;
      // Declared as ImageButton, unlike the Button lookups around it; a plain Button under
      // works_bt_more fails the cast.
      ImageButton worksBtMore = ViewBindings.findChildViewById(rootView, id);
      if (worksBtMore == null) {
        break missingId;
      }

      id = R.id.works_bt_share;
      Button worksBtShare = ViewBindings.findChildViewById(rootView, id);
      if (worksBtShare == null) {
        break missingId;
      }

      id = R.id.works_iv_avatar;
      // A plain ImageView under works_iv_avatar would fail the cast to AvatarImageView here.
      AvatarImageView worksIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (worksIvAvatar == null) {
        break missingId;
      }

      id = R.id.works_iv_img;
      ImageView worksIvImg = ViewBindings.findChildViewById(rootView, id);
      if (worksIvImg == null) {
        break missingId;
      }

      id = R.id.works_iv_top;
      ImageView worksIvTop = ViewBindings.findChildViewById(rootView, id);
      if (worksIvTop == null) {
        break missingId;
      }

      id = R.id.works_iv_video;
      ImageView worksIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (worksIvVideo == null) {
        break missingId;
      }

      id = R.id.works_layout_comment;
      // The comment area must be a LinearLayout; any other container class under this id throws
      // ClassCastException.
      LinearLayout worksLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (worksLayoutComment == null) {
        break missingId;
      }

      // The text views from here on are all found the same way; any of them being absent ends bind
      // through the break.
      id = R.id.works_tv_comment_count;
      TextView worksTvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (worksTvCommentCount == null) {
        break missingId;
      }

      id = R.id.works_tv_duration;
      TextView worksTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (worksTvDuration == null) {
        break missingId;
      }

      id = R.id.works_tv_like_count;
      TextView worksTvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (worksTvLikeCount == null) {
        break missingId;
      }

      id = R.id.works_tv_location;
      TextView worksTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (worksTvLocation == null) {
        break missingId;
      }

      id = R.id.works_tv_name;
      TextView worksTvName = ViewBindings.findChildViewById(rootView, id);
      if (worksTvName == null) {
        break missingId;
      }

      id = R.id.works_tv_publish_time;
      TextView worksTvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (worksTvPublishTime == null) {
        break missingId;
      }

      id = R.id.works_tv_scan_count;
      // Last lookup; reaching the constructor below means all sixteen ids were found under the
      // root.
      TextView worksTvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (worksTvScanCount == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a RelativeLayout throws
      // ClassCastException after all the lookups have succeeded.
      return new ViewWorksBinding((RelativeLayout) rootView, worksBtComment, worksBtLike,
          worksBtMore, worksBtShare, worksIvAvatar, worksIvImg, worksIvTop, worksIvVideo,
          worksLayoutComment, worksTvCommentCount, worksTvDuration, worksTvLikeCount,
          worksTvLocation, worksTvName, worksTvPublishTime, worksTvScanCount);
    }
    // id still holds the id that returned null. For example, if works_tv_location is absent, the
    // first eleven lookups pass and the message names works_tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
