/*
 * Holds direct references to the ScrollView root of the fragment_circle_data layout and its
 * fifteen child views, so callers can reach them without repeated lookups. The inflate overloads
 * inflate the layout and pass the root to bind, or bind can be called on a tree that is already
 * inflated. bind resolves each child by ID and builds the binding only when all fifteen are found;
 * otherwise it throws. getRoot returns the ScrollView that every other field hangs from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class CircleDataBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * bind stores the view with ID iv_avatar_bg here, so the layout must use a TextView, or a
   * subclass, for that ID or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivAvatarBg;

  @NonNull
  public final AvatarImageView ivManagerAvatar;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewApplyDivider;

  @NonNull
  public final View viewLocationDivider;

  /**
   * Only stores the views and does no lookups or checks, so any caller other than bind must pass
   * views that really belong to this layout.
   */
  public CircleDataBinding(@NonNull ScrollView rootView, @NonNull Button btnExit,
      @NonNull ImageView ivAvatar, @NonNull TextView ivAvatarBg,
      @NonNull AvatarImageView ivManagerAvatar, @NonNull ImageView ivModify,
      @NonNull RecyclerView rvApply, @NonNull TextView tvApply, @NonNull TextView tvCode,
      @NonNull TextView tvDes, @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvManagerName, @NonNull TextView tvName, @NonNull View viewApplyDivider,
      @NonNull View viewLocationDivider) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivManagerAvatar = ivManagerAvatar;
    this.ivModify = ivModify;
    this.rvApply = rvApply;
    this.tvApply = tvApply;
    this.tvCode = tvCode;
    this.tvDes = tvDes;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvManagerName = tvManagerName;
    this.tvName = tvName;
    this.viewApplyDivider = viewApplyDivider;
    this.viewLocationDivider = viewLocationDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so this path returns the
    // layout root rather than the parent; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_circle_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDataBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is an early exit: each break skips the return and jumps to the error
    // path, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      TextView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_manager_avatar;
      AvatarImageView ivManagerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.rv_apply;
      RecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_apply_divider;
      View viewApplyDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyDivider == null) {
        break missingId;
      }

      id = R.id.view_location_divider;
      View viewLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new CircleDataBinding((ScrollView) rootView, btnExit, ivAvatar, ivAvatarBg,
          ivManagerAvatar, ivModify, rvApply, tvApply, tvCode, tvDes, tvLocation, tvLocationTitle,
          tvManagerName, tvName, viewApplyDivider, viewLocationDivider);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_code is reported by its readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
