/*
 * Binds the avatar, nickname, introduction text and follow button of a compact user row whose root
 * is a LinearLayout. inflate creates the layout and passes its root to bind. bind requires all
 * four views, checks them in the same order as the fields, and fails on the first one that is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.follow_user_compact that FollowUserCompactView uses.
 */
public final class FollowUserCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView introductionView;

  @NonNull
  public final Button followButton;

  private FollowUserCompactBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatarView, @NonNull TextView nickNameView, @NonNull TextView introductionView, @NonNull Button followButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nickNameView = nickNameView;
    this.introductionView = introductionView;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUserCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUserCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the row root for bind; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.follow_user_compact, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUserCompactBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Breaking out of this labeled block jumps straight to the error path, so no lookup after a
    // missing view is ever made.
    missingId: {
      id = R.id.avatar_view;
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.introduction_view;
      // Same rule as the other three: no view with this ID under rootView means null and an
      // immediate break.
      TextView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the inflated root to be a LinearLayout.
      return new FollowUserCompactBinding((LinearLayout) rootView, avatarView, nickNameView, introductionView, followButton);
    }
    // getResourceName turns the numeric ID into package:id/name form; for example, a missing
    // introduction view reports id/introduction_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
