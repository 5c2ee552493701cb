/*
 * Holds references to the fifteen child views of the circle details screen under its LinearLayout
 * root. These are images, name and description texts, the manager's avatar, name and label,
 * location texts, a member list with its title, two plain View dividers, an action button and an
 * invite code text. bind looks each one up by ID in field order and constructs the binding only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first ID not
 * found; inflate is a thin wrapper that builds the layout and calls bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.fragment_circle_data that CircleDataFragment uses.
 */
public final class FragmentCircleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final AvatarImageView managerAvatar;

  @NonNull
  public final TextView managerNameView;

  @NonNull
  public final TextView managerLabel;

  /**
   * Typed as plain View, so only View methods such as visibility are available through it without
   * a cast.
   */
  @NonNull
  public final View managerDivider;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView membersTitle;

  /**
   * This binding sets neither an adapter nor a layout manager on the list.
   */
  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final View membersDivider;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView inviteCodeView;

  private FragmentCircleDataBinding(@NonNull LinearLayout rootView, @NonNull TextView locationIcon, @NonNull ImageView avatarImage, @NonNull ImageView locationImage, @NonNull TextView nameView, @NonNull TextView descriptionView, @NonNull AvatarImageView managerAvatar, @NonNull TextView managerNameView, @NonNull TextView managerLabel, @NonNull View managerDivider, @NonNull TextView locationView, @NonNull TextView membersTitle, @NonNull RecyclerView membersList, @NonNull View membersDivider, @NonNull Button actionButton, @NonNull TextView inviteCodeView) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.avatarImage = avatarImage;
    this.locationImage = locationImage;
    this.nameView = nameView;
    this.descriptionView = descriptionView;
    this.managerAvatar = managerAvatar;
    this.managerNameView = managerNameView;
    this.managerLabel = managerLabel;
    this.managerDivider = managerDivider;
    this.locationView = locationView;
    this.membersTitle = membersTitle;
    this.membersList = membersList;
    this.membersDivider = membersDivider;
    this.actionButton = actionButton;
    this.inviteCodeView = inviteCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_circle_data, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleDataBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every null result breaks out of this block; the return inside it is reached only after all
    // fifteen lookups.
    missingId: {
      id = R.id.location_icon;
      // findChildViewById gives null when no view under rootView has the ID; a view of a different
      // class with this ID fails the implicit cast with ClassCastException instead of breaking.
      TextView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      AvatarImageView managerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name_view;
      TextView managerNameView = ViewBindings.findChildViewById(rootView, id);
      if (managerNameView == null) {
        break missingId;
      }

      id = R.id.manager_label;
      TextView managerLabel = ViewBindings.findChildViewById(rootView, id);
      if (managerLabel == null) {
        break missingId;
      }

      id = R.id.manager_divider;
      // Requested as View, so a view of any class with this ID is accepted.
      View managerDivider = ViewBindings.findChildViewById(rootView, id);
      if (managerDivider == null) {
        break missingId;
      }

      id = R.id.location_view;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.members_title;
      TextView membersTitle = ViewBindings.findChildViewById(rootView, id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.members_divider;
      View membersDivider = ViewBindings.findChildViewById(rootView, id);
      if (membersDivider == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.invite_code_view;
      TextView inviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeView == null) {
        break missingId;
      }

      // Root cast: a layout whose root is not a LinearLayout fails here even after every child was
      // found.
      return new FragmentCircleDataBinding((LinearLayout) rootView, locationIcon, avatarImage, locationImage, nameView, descriptionView, managerAvatar, managerNameView, managerLabel, managerDivider, locationView, membersTitle, membersList, membersDivider, actionButton, inviteCodeView);
    }
    // Example: if members_title is absent, the first ten lookups succeed, id holds
    // R.id.members_title, and the message ends with id/members_title.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
