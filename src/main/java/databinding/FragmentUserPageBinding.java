/*
 * Holds typed references to the user page layout: a ConstraintLayout root with the avatar, profile
 * texts, four tab radio buttons with their group, the view pager, an app bar and four FrameLayout
 * areas. The inflate overloads create the tree and hand it to bind. bind looks up all nineteen
 * children in a fixed order and constructs the holder only if every one exists. The first absent
 * view ends the lookup and is reported by resource name in a NullPointerException, so a layout
 * variant lacking any of these views cannot be bound by this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of R.layout.fragment_user_page that UserPageFragment uses.
 */
public final class FragmentUserPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView followerCountText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final RadioButton courseRadio;

  @NonNull
  public final RadioButton worksRadio;

  @NonNull
  public final RadioButton followRadio;

  @NonNull
  public final RadioButton followerRadio;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout deletedLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentUserPageBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView avatarView, @NonNull TextView nickNameText, @NonNull TextView locationText, @NonNull TextView followCountText, @NonNull TextView followerCountText, @NonNull TextView introductionText, @NonNull TextView infoText, @NonNull TextView followText, @NonNull RadioButton courseRadio, @NonNull RadioButton worksRadio, @NonNull RadioButton followRadio, @NonNull RadioButton followerRadio, @NonNull RadioGroup tabGroup, @NonNull ViewPager viewPager, @NonNull FrameLayout messageLayout, @NonNull FrameLayout followLayout, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentLayout, @NonNull FrameLayout deletedLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nickNameText = nickNameText;
    this.locationText = locationText;
    this.followCountText = followCountText;
    this.followerCountText = followerCountText;
    this.introductionText = introductionText;
    this.infoText = infoText;
    this.followText = followText;
    this.courseRadio = courseRadio;
    this.worksRadio = worksRadio;
    this.followRadio = followRadio;
    this.followerRadio = followerRadio;
    this.tabGroup = tabGroup;
    this.viewPager = viewPager;
    this.messageLayout = messageLayout;
    this.followLayout = followLayout;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.deletedLayout = deletedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, narrowing ViewBinding's View
    // return type.
    return rootView;
  }

  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to apply to, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so the inflater returns the ConstraintLayout root that
    // bind casts; a requested attach is done afterwards with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPageBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw only with id set
    // to the lookup that failed.
    missingId: {
      // If several views are missing, the one earliest in this sequence is reported, e.g.
      // avatar_view before nick_name_text.
      id = R.id.avatar_view;
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.follow_count_text;
      TextView followCountText = ViewBindings.findChildViewById(rootView, id);
      if (followCountText == null) {
        break missingId;
      }

      id = R.id.follower_count_text;
      TextView followerCountText = ViewBindings.findChildViewById(rootView, id);
      if (followerCountText == null) {
        break missingId;
      }

      id = R.id.introduction_text;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // follow_text, follow_radio and follow_layout are three different IDs, each looked up on its
      // own; one being present does not stand in for another.
      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // The four tab radio buttons come before their group, tab_group, in the lookup sequence.
      id = R.id.course_radio;
      RadioButton courseRadio = ViewBindings.findChildViewById(rootView, id);
      if (courseRadio == null) {
        break missingId;
      }

      id = R.id.works_radio;
      RadioButton worksRadio = ViewBindings.findChildViewById(rootView, id);
      if (worksRadio == null) {
        break missingId;
      }

      id = R.id.follow_radio;
      RadioButton followRadio = ViewBindings.findChildViewById(rootView, id);
      if (followRadio == null) {
        break missingId;
      }

      id = R.id.follower_radio;
      RadioButton followerRadio = ViewBindings.findChildViewById(rootView, id);
      if (followerRadio == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.message_layout;
      FrameLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      // A view of another class under this ID would make the assignment from the generic lookup
      // throw ClassCastException.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById finds views whatever their visibility, so a hidden layout still passes
      // this check.
      id = R.id.deleted_layout;
      FrameLayout deletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletedLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type, so a swap would still compile and bind the wrong view.
      return new FragmentUserPageBinding((ConstraintLayout) rootView, avatarView, nickNameText, locationText, followCountText, followerCountText, introductionText, infoText, followText, courseRadio, worksRadio, followRadio, followerRadio, tabGroup, viewPager, messageLayout, followLayout, appBarLayout, contentLayout, deletedLayout);
    }
    // Resolves the numeric ID to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
