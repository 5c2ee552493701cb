/*
 * Binds the view_circle_member_self layout, a RelativeLayout showing an avatar, a name, a rank and
 * two activity text views. inflate creates the layout and passes its root to bind. bind looks up
 * the five children by id in turn and returns a binding only when every one is present; otherwise
 * it throws, naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class ViewCircleMemberSelfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView activeCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  /**
   * The tv-prefixed parameters go into shorter fields; for example, tvActiveCnt becomes
   * activeCount. No lookup or check happens here.
   */
  public ViewCircleMemberSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull TextView tvActive, @NonNull TextView tvActiveCnt,
      @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootLayout = rootView;
    this.avatar = ivAvatar;
    this.active = tvActive;
    this.activeCount = tvActiveCnt;
    this.name = tvName;
    this.rank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewCircleMemberSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleMemberSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_circle_member_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleMemberSelfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup breaks to the throw with id set to that lookup's id. For example, if
    // tv_active is present but tv_active_cnt is not, the message names tv_active_cnt, and tv_name
    // and tv_rank are never searched.
    missingId: {
      id = R.Id.iv_avatar;
      // The lookup's result is assigned as an AvatarImageView. A view of another class under
      // iv_avatar therefore throws ClassCastException instead of breaking out.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.Id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.Id.tv_active_cnt;
      TextView tvActiveCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCnt == null) {
        break missingId;
      }

      id = R.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.Id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ViewCircleMemberSelfBinding((RelativeLayout) rootView, ivAvatar, tvActive,
          tvActiveCnt, tvName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
