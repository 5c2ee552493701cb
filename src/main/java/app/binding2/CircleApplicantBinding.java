/*
 * Gives typed access to the views of view_circle_applicant, a relative layout holding an avatar, a
 * name, an introduction text, a close button and an agree button. Either inflate overload creates
 * the tree and delegates to bind. bind resolves five child ids in order and either builds the
 * binding or throws, naming the first id it could not find. The resulting object is immutable and
 * just keeps those references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * This class holds all of the Views for {@code view_circle_applicant.xml}
 * via ViewBinding.
 */
public final class CircleApplicantBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btAgree;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  public CircleApplicantBinding(@NonNull RelativeLayout rootView, @NonNull Button btAgree,
      @NonNull ImageButton ibClose, @NonNull AvatarImageView ivAvatar,
      @NonNull TextView tvIntroduction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.ibClose = ibClose;
    this.ivAvatar = ivAvatar;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the return value stays the inflated
    // root. A null parent with attachToParent false simply yields an unattached view.
    View root = inflater.inflate(R.layout.view_circle_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleApplicantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labelled block: each lookup first stores its id, so a break leaves id naming the view that
    // failed and skips every later lookup.
    missingId: {
      id = R.id.bt_agree;
      Button btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The target type is AvatarImageView, so a view with this id but of another class fails with
      // a ClassCastException here rather than with the missing-view error.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given the root of this layout, not one
      // of its children.
      return new CircleApplicantBinding((RelativeLayout) rootView, btAgree, ibClose, ivAvatar,
          tvIntroduction, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
