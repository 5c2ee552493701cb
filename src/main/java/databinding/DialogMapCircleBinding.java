/*
 * Wraps an inflated dialog_map_circle view tree and keeps typed references to six of its views,
 * each found once by ID. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind is
 * the only way to get an instance, so a binding that exists has every public field set and
 * non-null; a missing view ends in an exception instead.
 */
package databinding;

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
import com.dorratec.playcommon.widget.view.FoldTextView;

/**
 * Binds the views of R.layout.dialog_map_circle that CircleDialogFragment uses.
 */
public final class DialogMapCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final FoldTextView tvDes;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final FrameLayout layoutCard;

  private DialogMapCircleBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvDistance, @NonNull FoldTextView tvDes, @NonNull Button btnJoin, @NonNull FrameLayout layoutCard) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvDistance = tvDistance;
    this.tvDes = tvDes;
    this.btnJoin = btnJoin;
    this.layoutCard = layoutCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.dialog_map_circle, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapCircleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each step sets id before its lookup and leaves this block on a null result, so the code
    // after the block runs only for a missing view, and id names the first view missing in lookup
    // order. For example, if both tv_name and btn_join are absent, tv_name is reported.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_des;
      FoldTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.layout_card;
      FrameLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      return new DialogMapCircleBinding((LinearLayout) rootView, ivAvatar, tvName, tvDistance, tvDes, btnJoin, layoutCard);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
