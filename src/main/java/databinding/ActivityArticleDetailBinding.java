/*
 * Gives the article detail screen one object holding typed references to the views it needs. Both
 * inflate methods build R.layout.activity_article_detail and pass the tree to bind. bind can also
 * be called on its own for a tree inflated elsewhere. bind looks up each required child by ID, in
 * a fixed order, and hands them all to the private constructor. If any lookup comes back null,
 * bind stops there and throws a NullPointerException that names that ID, so a binding that is
 * returned has every field set. The object holds nothing but these final references, and nothing
 * changes them after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.widget.AppealView;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds the views of R.layout.activity_article_detail that ArticleDetailActivity uses.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the view it is given to CoordinatorLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * This is a nested binding over the subtree with ID layout_appbar, not a view; the views inside
   * that subtree are reached through its own fields.
   */
  @NonNull
  public final AppbarBaseCollapsingBinding layoutAppbar;

  /**
   * appBarLayout, collapsingToolbar and toolbar are searched for from the whole tree under root,
   * not through layoutAppbar.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field is filled from R.id.collapsing, so searching the layout for a matching ID name will
   * not find it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivCover;

  /**
   * The layout must place an AvatarImageView, or a subclass, at iv_avatar; any other widget type
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOwnerTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RichTextEditor richEditor;

  @NonNull
  public final View viewLine;

  /**
   * This field is filled from R.id.nested_scrollview, not from an ID matching the field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppealView appealView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private ActivityArticleDetailBinding(@NonNull CoordinatorLayout root, @NonNull AppbarBaseCollapsingBinding layoutAppbar, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar, @NonNull ImageView ivCover, @NonNull AvatarImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvOwnerTag, @NonNull TextView tvTime, @NonNull RichTextEditor richEditor, @NonNull View viewLine, @NonNull NestedScrollView scrollView, @NonNull Button btnShare, @NonNull Button btnLike, @NonNull Button btnComment, @NonNull Button btnCollect, @NonNull LinearLayout llBottom, @NonNull AppealView appealView, @NonNull TextView tvTitle) {
    this.root = root;
    this.layoutAppbar = layoutAppbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.ivCover = ivCover;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvOwnerTag = tvOwnerTag;
    this.tvTime = tvTime;
    this.richEditor = richEditor;
    this.viewLine = viewLine;
    this.scrollView = scrollView;
    this.btnShare = btnShare;
    this.btnLike = btnLike;
    this.btnComment = btnComment;
    this.btnCollect = btnCollect;
    this.llBottom = llBottom;
    this.appealView = appealView;
    this.tvTitle = tvTitle;
  }

  /**
   * This returns the same object as the public root field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root element's layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, while attaching is
    // left to the next step. If attachToParent is true, parent must not be null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each step sets id, searches below rootView and leaves this block on a null result. The 19
    // lookups run in order and stop at the first miss, so only that view is reported even if later
    // ones are also absent.
    missingId: {
      id = R.id.layout_appbar;
      // findChildViewById searches the children of rootView, so rootView's own ID never counts as
      // a match.
      View layoutAppbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbarView == null) {
        break missingId;
      }
      // This is only reached once the include's root view exists, and the nested binding is built
      // from that subtree before the remaining lookups run.
      AppbarBaseCollapsingBinding layoutAppbar = AppbarBaseCollapsingBinding.bind(layoutAppbarView);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_owner_tag;
      TextView tvOwnerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      RichTextEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_like;
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.appeal_view;
      AppealView appealView = ViewBindings.findChildViewById(rootView, id);
      if (appealView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast is where a wrong root type fails: a root that is not a
      // CoordinatorLayout throws ClassCastException here, after every lookup has passed.
      return new ActivityArticleDetailBinding((CoordinatorLayout) rootView, layoutAppbar, appBarLayout, collapsingToolbar, toolbar, ivCover, ivAvatar, tvNickname, tvOwnerTag, tvTime, richEditor, viewLine, scrollView, btnShare, btnLike, btnComment, btnCollect, llBottom, appealView, tvTitle);
    }
    // Only a break reaches this line, so id still holds the ID that failed. getResourceName gives
    // its package:type/entry form; for example, a missing tv_time produces a message ending in
    // ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
