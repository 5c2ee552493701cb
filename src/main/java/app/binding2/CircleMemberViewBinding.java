/*
 * Binds the member-row layout. inflate creates the view tree from the layout resource and hands
 * its root to bind. bind looks up the seven required children by id and keeps them as final fields
 * next to the LinearLayout root. Callers holding an already inflated root can call bind directly.
 * Binding stops at the first absent id and throws a NullPointerException naming it, and a root
 * that is not a LinearLayout fails on the cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class CircleMemberViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton followButton;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView activeCount;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  public CircleMemberViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFollow,
      @NonNull AvatarImageView ivAvatar, @NonNull TextView tvActive, @NonNull TextView tvActiveCnt,
      @NonNull TextView tvCirclePublisher, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootLayout = rootView;
    this.followButton = btnFollow;
    this.avatar = ivAvatar;
    this.active = tvActive;
    this.activeCount = tvActiveCnt;
    this.publisher = tvCirclePublisher;
    this.name = tvName;
    this.rank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CircleMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build the root's
    // layout params from it while attaching is done by hand below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMemberViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view, so the
    // code after the block runs only on failure. For example, if iv_avatar is missing, btn_follow
    // has already been found and the message names iv_avatar.
    missingId: {
      id = R.id.btn_follow;
      ImageButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.tv_active_cnt;
      TextView activeCount = ViewBindings.findChildViewById(rootView, id);
      if (activeCount == null) {
        break missingId;
      }

      id = R.id.tv_circle_publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed, and the root must be a LinearLayout
      // or this cast throws.
      return new CircleMemberViewBinding((LinearLayout) rootView, followButton, avatar, active,
          activeCount, publisher, name, rank);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
