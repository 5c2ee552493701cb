/*
 * Holds the user dialog layout: a LinearLayout root with an avatar view, nickname and distance
 * texts, a follow button and a FrameLayout. Both inflate overloads load the same layout and end in
 * bind. bind looks the five ids up in a fixed order and throws NullPointerException on the first
 * one missing, so a returned holder has every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.dialog_map_user that UserDialogFragment uses.
 */
public final class MapUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final Button followButton;

  /**
   * Looked up last in bind, so when both this view and avatar_view are missing the error names
   * avatar_view.
   */
  @NonNull
  public final FrameLayout avatarLayout;

  private MapUserBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatarView, @NonNull TextView nicknameView, @NonNull TextView distanceView, @NonNull Button followButton, @NonNull FrameLayout avatarLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
    this.distanceView = distanceView;
    this.followButton = followButton;
    this.avatarLayout = avatarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached and its layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapUserBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.avatar_view;
      // Typed as AvatarImageView; a view of another type under this id throws ClassCastException
      // here rather than giving null.
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.distance_view;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new MapUserBinding((LinearLayout) rootView, avatarView, nicknameView, distanceView, followButton, avatarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
