/*
 * Turns the activity_circle view tree into typed references: the RelativeLayout root, a binding
 * for the included title layout, and the header, tab, pager and action-button views beneath it.
 * Either inflate overload inflates the layout and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind fetches each view by ID in a fixed order and stops at
 * the first one it cannot find, throwing with that ID's resource name. A binding object therefore
 * exists only when every view was found.
 */
package viewbinding;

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

import com.dorratec.community.R;
import com.google.android.material.appbar.AppBarLayout;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_circle that CircleActivity uses.
 */
public final class CircleActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout from
   * the View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MessageTextLayoutBinding titleLayout;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView hotCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton behaviourRadio;

  @NonNull
  public final RadioButton memberRadio;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageButton topicButton;

  @NonNull
  public final ImageButton articleButton;

  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageButton chooseButton;

  private CircleActivityBinding(@NonNull RelativeLayout rootView, @NonNull MessageTextLayoutBinding titleLayout, @NonNull FrameLayout headerLayout, @NonNull ImageView coverImage, @NonNull ImageView avatarImage, @NonNull TextView hotCountText, @NonNull TextView nameText, @NonNull TextView descText, @NonNull Button joinButton, @NonNull LinearLayout contentLayout, @NonNull RadioButton behaviourRadio, @NonNull RadioButton memberRadio, @NonNull RadioGroup tabGroup, @NonNull AppBarLayout appBarLayout, @NonNull ViewPager viewPager, @NonNull ImageButton topicButton, @NonNull ImageButton articleButton, @NonNull ImageButton videoButton, @NonNull LinearLayout actionLayout, @NonNull ImageButton chooseButton) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.hotCountText = hotCountText;
    this.nameText = nameText;
    this.descText = descText;
    this.joinButton = joinButton;
    this.contentLayout = contentLayout;
    this.behaviourRadio = behaviourRadio;
    this.memberRadio = memberRadio;
    this.tabGroup = tabGroup;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
    this.topicButton = topicButton;
    this.articleButton = articleButton;
    this.videoButton = videoButton;
    this.actionLayout = actionLayout;
    this.chooseButton = chooseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so the returned view is the layout root rather than the parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it; only the final
    // return leaves the block normally.
    missingId: {
      // title_layout is fetched as a plain View and passed to MessageTextLayoutBinding.bind, whose
      // result is what the titleLayout field stores.
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      MessageTextLayoutBinding titleLayout = MessageTextLayoutBinding.bind(titleLayoutView);

      // Each lookup sets id before searching, so when a check fails, id names exactly the view
      // that was not found. For example, if header_layout is absent, the block is left with id
      // equal to R.id.header_layout and none of the later views are looked up.
      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.hot_count_text;
      TextView hotCountText = ViewBindings.findChildViewById(rootView, id);
      if (hotCountText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.behaviour_radio;
      RadioButton behaviourRadio = ViewBindings.findChildViewById(rootView, id);
      if (behaviourRadio == null) {
        break missingId;
      }

      id = R.id.member_radio;
      RadioButton memberRadio = ViewBindings.findChildViewById(rootView, id);
      if (memberRadio == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.topic_button;
      ImageButton topicButton = ViewBindings.findChildViewById(rootView, id);
      if (topicButton == null) {
        break missingId;
      }

      id = R.id.article_button;
      ImageButton articleButton = ViewBindings.findChildViewById(rootView, id);
      if (articleButton == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // choose_button is the last check, so a layout without it still fails even though all
      // earlier views were found.
      id = R.id.choose_button;
      ImageButton chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast, not checked, so calling bind on a
      // view that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error.
      return new CircleActivityBinding((RelativeLayout) rootView, titleLayout, headerLayout, coverImage, avatarImage, hotCountText, nameText, descText, joinButton, contentLayout, behaviourRadio, memberRadio, tabGroup, appBarLayout, viewPager, topicButton, articleButton, videoButton, actionLayout, chooseButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in, for example, id/header_layout rather than a bare integer. The name is looked up only on
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
