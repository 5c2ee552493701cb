/*
 * Looks up the fourteen child views of the works detail layout by ID and keeps them in public
 * final fields, so callers reach each view without searching again. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds the views one by one and builds the binding
 * only when every one is found. The first ID not found ends the search with a NullPointerException
 * that names it. The root must be a LinearLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.works_detail_view that WorksDetailView uses.
 */
public final class WorksDetailViewBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; the child views are exposed as their own fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView scanCount;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ImageView worksImage;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final TextView commentCount;

  /**
   * Private, so a binding comes only from bind, after every view has been found and each argument
   * is known to be non-null.
   */
  private WorksDetailViewBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatar, @NonNull TextView nickName, @NonNull TextView location, @NonNull TextView scanCount, @NonNull TextView publishTime, @NonNull ImageView worksImage, @NonNull ImageView videoIcon, @NonNull TextView duration, @NonNull TextView likeCount, @NonNull Button likeButton, @NonNull Button commentButton, @NonNull Button shareButton, @NonNull LinearLayout extraContainer, @NonNull TextView commentCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickName = nickName;
    this.location = location;
    this.scanCount = scanCount;
    this.publishTime = publishTime;
    this.worksImage = worksImage;
    this.videoIcon = videoIcon;
    this.duration = duration;
    this.likeCount = likeCount;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.shareButton = shareButton;
    this.extraContainer = extraContainer;
    this.commentCount = commentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when asked to attach: the parent still supplies layout params, and
    // adding the root by hand below keeps the returned root the layout's own view rather than the
    // parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.works_detail_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for each ID in a fixed order, from avatar to comment_count.
   */
  @NonNull
  public static WorksDetailViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.avatar;
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.scan_count;
      TextView scanCount = ViewBindings.findChildViewById(rootView, id);
      if (scanCount == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.works_image;
      ImageView worksImage = ViewBindings.findChildViewById(rootView, id);
      if (worksImage == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_button;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.comment_button;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.extra_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WorksDetailViewBinding((LinearLayout) rootView, avatar, nickName, location, scanCount, publishTime, worksImage, videoIcon, duration, likeCount, likeButton, commentButton, shareButton, extraContainer, commentCount);
    }
    // getResourceName gives the ID's full name in package:type/entry form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
