/*
 * Binds the activity_topic_detail layout: a LinearLayout root containing an AppBarLayout, a
 * CoordinatorLayout, a FrameLayout, an AvatarImageView, five text views and two included layouts.
 * inflate builds the layout and passes its root to bind, which resolves the eleven ids one by one
 * in a fixed order. The two includes, community_titlebar and view_edit_and_send, are each wrapped
 * through their own bind method the moment they are found and stored as nested bindings. If any id
 * cannot be found, bind stops there and throws with that id's resource name, so bind never returns
 * a partially filled binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class TopicDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built from the include found under community_titlebar, not the raw View.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final TextView tvCirclePublisher;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the include found under view_edit_and_send, built last in bind.
   */
  @NonNull
  public final EditAndSendBinding viewEditAndSend;

  /**
   * Stores the given references unchanged; bind resolves them from a layout and passes the two
   * include bindings rather than their views.
   */
  public TopicDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull FrameLayout flAll,
      @NonNull AvatarImageView ivAvatar, @NonNull CoordinatorLayout mainContainer,
      @NonNull TextView tvCirclePublisher, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull EditAndSendBinding viewEditAndSend) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.communityTitlebar = communityTitlebar;
    this.flAll = flAll;
    this.ivAvatar = ivAvatar;
    this.mainContainer = mainContainer;
    this.tvCirclePublisher = tvCirclePublisher;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewEditAndSend = viewEditAndSend;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it without attaching; the attach
    // happens only through addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The field is appBarLayout but its id is appbarlayout, so the id name cannot be inferred
      // from the field name here.
      id = R.Id.appbarlayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.Id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The titlebar include is bound at once, so CommunityTitlebarBinding.bind runs before fl_all
      // is looked up, and anything it throws ends this method early.
      CommunityTitlebarBinding communityTitlebar_binding = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.Id.fl_all;
      FrameLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.Id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.Id.main_container;
      CoordinatorLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.Id.tv_circle_publisher;
      TextView tvCirclePublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclePublisher == null) {
        break missingId;
      }

      id = R.Id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.Id.view_edit_and_send;
      View viewEditAndSend = ViewBindings.findChildViewById(rootView, id);
      if (viewEditAndSend == null) {
        break missingId;
      }
      // Bound only after every other id has passed, since view_edit_and_send is the last lookup.
      EditAndSendBinding viewEditAndSend_binding = EditAndSendBinding.bind(viewEditAndSend);

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // lookups have succeeded.
      return new TopicDetailBinding((LinearLayout) rootView, appBarLayout,
          communityTitlebar_binding, flAll, ivAvatar, mainContainer, tvCirclePublisher, tvDes,
          tvName, tvTime, tvTitle, viewEditAndSend_binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
