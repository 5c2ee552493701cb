/*
 * Binds the view_recommend_user layout, a LinearLayout with a follow button, an avatar, an
 * introduction text and a name. bind resolves the four children by id in a fixed order, from the
 * follow button to the name, and returns the binding only when all are found. inflate is a
 * shortcut that builds the layout first and then calls bind.
 */
package app.binding2;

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

public final class ViewRecommendUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btFollow;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView name;

  /**
   * Maps the recommend-prefixed views to shorter fields without checking them, so callers outside
   * bind must pass the actual views.
   */
  public ViewRecommendUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button recommendBtFollow, @NonNull AvatarImageView recommendIvAvatar,
      @NonNull TextView recommendTvIntroduction, @NonNull TextView recommendTvName) {
    this.rootLayout = rootView;
    this.btFollow = recommendBtFollow;
    this.avatar = recommendIvAvatar;
    this.introduction = recommendTvIntroduction;
    this.name = recommendTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The parent is still used for the root's
    // layout params even when it is not attached.
    View root = inflater.inflate(R.layout.view_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If recommend_iv_avatar is absent, the block is left with id equal to recommend_iv_avatar,
    // and the introduction and name lookups are skipped.
    missingId: {
      id = R.Id.recommend_bt_follow;
      Button btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      id = R.Id.recommend_iv_avatar;
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.Id.recommend_tv_introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.Id.recommend_tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewRecommendUserBinding((LinearLayout) rootView, btFollow, avatar, introduction,
          name);
    }
    // Builds the message from the resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
