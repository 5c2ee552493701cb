/*
 * Turns the fragment_user_page layout into one immutable holder with a typed reference for the
 * root and each of its twenty-two required child views. inflate creates the tree and passes its
 * root to bind. bind finds every child by resource ID in a fixed order and calls the constructor
 * only after all are found, so a binding built through bind never holds a null view. The first ID
 * that cannot be found ends bind with a NullPointerException carrying that ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class FragmentUserPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.appbarlayout, so the field name and the resource ID differ; any search
   * for this view must use that ID.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBgDeleted;

  /**
   * AvatarImageView is bound twice, here and as userIvAvatar, each under its own ID, so the two
   * are separate views.
   */
  @NonNull
  public final AvatarImageView ivDeletedAvatar;

  /**
   * Bound alongside layoutNormal; both containers must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutDeleted;

  @NonNull
  public final CoordinatorLayout layoutNormal;

  @NonNull
  public final FrameLayout userFlFollowBg;

  @NonNull
  public final FrameLayout userFlLetterBg;

  @NonNull
  public final AvatarImageView userIvAvatar;

  /**
   * The four radio buttons and the userRgTab group are each looked up on their own, so every one
   * of them is a required child.
   */
  @NonNull
  public final RadioButton userRbCourse;

  @NonNull
  public final RadioButton userRbFollow;

  @NonNull
  public final RadioButton userRbFollower;

  @NonNull
  public final RadioButton userRbWorks;

  @NonNull
  public final RadioGroup userRgTab;

  @NonNull
  public final TextView userTvFollow;

  @NonNull
  public final TextView userTvFollowCount;

  @NonNull
  public final TextView userTvFollowerCount;

  @NonNull
  public final TextView userTvIntroduction;

  @NonNull
  public final TextView userTvLetter;

  @NonNull
  public final TextView userTvLocation;

  @NonNull
  public final TextView userTvName;

  @NonNull
  public final TextView userTvNameDeleted;

  @NonNull
  public final ViewPager userVpContent;

  /**
   * Takes views already found by bind and only stores them; the constructor does no lookup or null
   * check of its own.
   */
  public FragmentUserPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivBgDeleted, @NonNull AvatarImageView ivDeletedAvatar,
      @NonNull ConstraintLayout layoutDeleted, @NonNull CoordinatorLayout layoutNormal,
      @NonNull FrameLayout userFlFollowBg, @NonNull FrameLayout userFlLetterBg,
      @NonNull AvatarImageView userIvAvatar, @NonNull RadioButton userRbCourse,
      @NonNull RadioButton userRbFollow, @NonNull RadioButton userRbFollower,
      @NonNull RadioButton userRbWorks, @NonNull RadioGroup userRgTab,
      @NonNull TextView userTvFollow, @NonNull TextView userTvFollowCount,
      @NonNull TextView userTvFollowerCount, @NonNull TextView userTvIntroduction,
      @NonNull TextView userTvLetter, @NonNull TextView userTvLocation,
      @NonNull TextView userTvName, @NonNull TextView userTvNameDeleted,
      @NonNull ViewPager userVpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBgDeleted = ivBgDeleted;
    this.ivDeletedAvatar = ivDeletedAvatar;
    this.layoutDeleted = layoutDeleted;
    this.layoutNormal = layoutNormal;
    this.userFlFollowBg = userFlFollowBg;
    this.userFlLetterBg = userFlLetterBg;
    this.userIvAvatar = userIvAvatar;
    this.userRbCourse = userRbCourse;
    this.userRbFollow = userRbFollow;
    this.userRbFollower = userRbFollower;
    this.userRbWorks = userRbWorks;
    this.userRgTab = userRgTab;
    this.userTvFollow = userTvFollow;
    this.userTvFollowCount = userTvFollowCount;
    this.userTvFollowerCount = userTvFollowerCount;
    this.userTvIntroduction = userTvIntroduction;
    this.userTvLetter = userTvLetter;
    this.userTvLocation = userTvLocation;
    this.userTvName = userTvName;
    this.userTvNameDeleted = userTvNameDeleted;
    this.userVpContent = userVpContent;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root receives no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the root stays detached
    // until the step below.
    View root = inflater.inflate(R.layout.fragment_user_page, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so bind runs on the same root whether or not it
      // was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPageBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched; after a break it names the missing view for the error
    // message.
    int id;
    // Lookups run in the order below. If several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById searches the views below rootView, so each child may sit at any depth
      // inside it.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_bg_deleted;
      ImageView ivBgDeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDeleted == null) {
        break missingId;
      }

      id = R.id.iv_deleted_avatar;
      AvatarImageView ivDeletedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletedAvatar == null) {
        break missingId;
      }

      id = R.id.layout_deleted;
      ConstraintLayout layoutDeleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleted == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      CoordinatorLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.user_fl_follow_bg;
      FrameLayout userFlFollowBg = ViewBindings.findChildViewById(rootView, id);
      if (userFlFollowBg == null) {
        break missingId;
      }

      id = R.id.user_fl_letter_bg;
      FrameLayout userFlLetterBg = ViewBindings.findChildViewById(rootView, id);
      if (userFlLetterBg == null) {
        break missingId;
      }

      id = R.id.user_iv_avatar;
      AvatarImageView userIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userIvAvatar == null) {
        break missingId;
      }

      id = R.id.user_rb_course;
      RadioButton userRbCourse = ViewBindings.findChildViewById(rootView, id);
      if (userRbCourse == null) {
        break missingId;
      }

      id = R.id.user_rb_follow;
      RadioButton userRbFollow = ViewBindings.findChildViewById(rootView, id);
      if (userRbFollow == null) {
        break missingId;
      }

      id = R.id.user_rb_follower;
      RadioButton userRbFollower = ViewBindings.findChildViewById(rootView, id);
      if (userRbFollower == null) {
        break missingId;
      }

      id = R.id.user_rb_works;
      RadioButton userRbWorks = ViewBindings.findChildViewById(rootView, id);
      if (userRbWorks == null) {
        break missingId;
      }

      id = R.id.user_rg_tab;
      RadioGroup userRgTab = ViewBindings.findChildViewById(rootView, id);
      if (userRgTab == null) {
        break missingId;
      }

      id = R.id.user_tv_follow;
      TextView userTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (userTvFollow == null) {
        break missingId;
      }

      id = R.id.user_tv_follow_count;
      TextView userTvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (userTvFollowCount == null) {
        break missingId;
      }

      id = R.id.user_tv_follower_count;
      TextView userTvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (userTvFollowerCount == null) {
        break missingId;
      }

      id = R.id.user_tv_introduction;
      TextView userTvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (userTvIntroduction == null) {
        break missingId;
      }

      id = R.id.user_tv_letter;
      TextView userTvLetter = ViewBindings.findChildViewById(rootView, id);
      if (userTvLetter == null) {
        break missingId;
      }

      id = R.id.user_tv_location;
      TextView userTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (userTvLocation == null) {
        break missingId;
      }

      id = R.id.user_tv_name;
      TextView userTvName = ViewBindings.findChildViewById(rootView, id);
      if (userTvName == null) {
        break missingId;
      }

      id = R.id.user_tv_name_deleted;
      TextView userTvNameDeleted = ViewBindings.findChildViewById(rootView, id);
      if (userTvNameDeleted == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all twenty-two children
      // were found.
      id = R.id.user_vp_content;
      ViewPager userVpContent = ViewBindings.findChildViewById(rootView, id);
      if (userVpContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentUserPageBinding((ConstraintLayout) rootView, appbar, ivBgDeleted,
          ivDeletedAvatar, layoutDeleted, layoutNormal, userFlFollowBg, userFlLetterBg,
          userIvAvatar, userRbCourse, userRbFollow, userRbFollower, userRbWorks, userRgTab,
          userTvFollow, userTvFollowCount, userTvFollowerCount, userTvIntroduction, userTvLetter,
          userTvLocation, userTvName, userTvNameDeleted, userVpContent);
    }
    // The numeric ID is turned into its full package:type/entry resource name, so the message
    // names the view's ID, e.g. one ending in id/user_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
