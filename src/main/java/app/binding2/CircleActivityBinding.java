/*
 * Binds the activity_circle layout: a RelativeLayout root with an app bar, avatar images, name,
 * description and hot text, a join button, four image buttons, a two-button radio tab group, a
 * ViewPager and an included title bar. inflate builds the view tree and hands it to bind. bind
 * resolves all nineteen child views by id in a fixed order and wraps the included title bar in its
 * own binding. It then either returns a fully populated instance or throws naming the first absent
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;

public final class CircleActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This view is looked up with the id appbarlayout; the field name does not follow that id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnJoin;

  /**
   * Holds the binding for the included title bar rather than a raw view, so its children are
   * reached through this nested binding.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageButton ibArticle;

  @NonNull
  public final ImageButton ibChoose;

  @NonNull
  public final ImageButton ibTopic;

  @NonNull
  public final ImageButton ibVideo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout llMianCircle;

  @NonNull
  public final LinearLayout llPublishBtn;

  @NonNull
  public final RadioButton rbBehaviour;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The fourth argument is the nested CommunityTitlebarBinding, not the included view. Arguments
   * follow field order, so a new view must be inserted at the matching position in both this
   * constructor and the final call in bind.
   */
  public CircleActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnJoin, @NonNull CommunityTitlebarBinding communityTitlebar,
      @NonNull FrameLayout flTitleBar, @NonNull ImageButton ibArticle,
      @NonNull ImageButton ibChoose, @NonNull ImageButton ibTopic, @NonNull ImageButton ibVideo,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarBg,
      @NonNull LinearLayout llMianCircle, @NonNull LinearLayout llPublishBtn,
      @NonNull RadioButton rbBehaviour, @NonNull RadioButton rbMember, @NonNull RadioGroup rgTab,
      @NonNull TextView tvDes, @NonNull TextView tvHot, @NonNull TextView tvName,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnJoin = btnJoin;
    this.communityTitlebar = communityTitlebar;
    this.flTitleBar = flTitleBar;
    this.ibArticle = ibArticle;
    this.ibChoose = ibChoose;
    this.ibTopic = ibTopic;
    this.ibVideo = ibVideo;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.llMianCircle = llMianCircle;
    this.llPublishBtn = llPublishBtn;
    this.rbBehaviour = rbBehaviour;
    this.rbMember = rbMember;
    this.rgTab = rgTab;
    this.tvDes = tvDes;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the check that failed.
    // For example, if btn_join and tv_name are both absent, btn_join is checked first and the
    // message names it.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.community_titlebar;
      // The included layout is fetched as a plain View because its own binding class handles its
      // inner structure.
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // before fl_title_bar and the later ids are checked.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.ib_article;
      ImageButton ibArticle = ViewBindings.findChildViewById(rootView, id);
      if (ibArticle == null) {
        break missingId;
      }

      id = R.id.ib_choose;
      ImageButton ibChoose = ViewBindings.findChildViewById(rootView, id);
      if (ibChoose == null) {
        break missingId;
      }

      id = R.id.ib_topic;
      ImageButton ibTopic = ViewBindings.findChildViewById(rootView, id);
      if (ibTopic == null) {
        break missingId;
      }

      id = R.id.ib_video;
      ImageButton ibVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ll_mian_circle;
      LinearLayout llMianCircle = ViewBindings.findChildViewById(rootView, id);
      if (llMianCircle == null) {
        break missingId;
      }

      id = R.id.ll_publish_btn;
      LinearLayout llPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (llPublishBtn == null) {
        break missingId;
      }

      id = R.id.rb_behaviour;
      RadioButton rbBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (rbBehaviour == null) {
        break missingId;
      }

      id = R.id.rb_member;
      RadioButton rbMember = ViewBindings.findChildViewById(rootView, id);
      if (rbMember == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast expects the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new CircleActivityBinding((RelativeLayout) rootView, appBar, btnJoin,
          binding_communityTitlebar, flTitleBar, ibArticle, ibChoose, ibTopic, ibVideo, ivAvatar,
          ivAvatarBg, llMianCircle, llPublishBtn, rbBehaviour, rbMember, rgTab, tvDes, tvHot, tvName,
          viewpager);
    }
    // Converts the failing numeric id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
