/*
 * Binds the dialog_map_user layout: an avatar view, a follow button, a user row, two text views
 * and a frame layout, all under a LinearLayout root. An instance comes from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a view that is already
 * inflated. bind resolves all six views in a fixed order and throws with the resource name of the
 * first one missing. A returned binding therefore never holds a null view.
 */
package app.binding2;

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

public final class MapUserDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as AvatarImageView, so the layout must declare that class under the avatar id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FrameLayout workFlAll;

  public MapUserDialogBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull Button btnFollow, @NonNull LinearLayout llUser, @NonNull TextView tvDistance,
      @NonNull TextView tvUserName, @NonNull FrameLayout workFlAll) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.llUser = llUser;
    this.tvDistance = tvDistance;
    this.tvUserName = tvUserName;
    this.workFlAll = workFlAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MapUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapUserDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each null result breaks out of the labeled block with id holding the id of the missing view.
    missingId: {
      id = R.Id.avatar;
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.Id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.Id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.Id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.Id.work_fl_all;
      FrameLayout workFlAll = ViewBindings.findChildViewById(rootView, id);
      if (workFlAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MapUserDialogBinding((LinearLayout) rootView, avatar, btnFollow, llUser,
          tvDistance, tvUserName, workFlAll);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
