/*
 * Wraps the activity_active_detail layout. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id, binds the included title bar and loading layouts through
 * their own binding classes, and keeps every view in a final field. Callers get typed access to
 * the views without repeated lookups. A missing view stops construction with an exception that
 * names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;

/**
 * 活动
 */
public final class ActivityActiveDetailBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it receives to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding for the included title bar, built by CommunityTitlebarBinding.bind from the
   * view found under the community_titlebar id.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final Button detailBtStatus;

  @NonNull
  public final FrameLayout detailFlWorks;

  @NonNull
  public final TextView detailTvTitle;

  @NonNull
  public final WebView detailWebview;

  @NonNull
  public final LoadingCommunityBinding widgetLoadingCommunity;

  public ActivityActiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommunityTitlebarBinding communityTitlebar,
      @NonNull Button detailBtStatus, @NonNull FrameLayout detailFlWorks,
      @NonNull TextView detailTvTitle, @NonNull WebView detailWebview,
      @NonNull LoadingCommunityBinding widgetLoadingCommunity) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.communityTitlebar = communityTitlebar;
    this.detailBtStatus = detailBtStatus;
    this.detailFlWorks = detailFlWorks;
    this.detailTvTitle = detailTvTitle;
    this.detailWebview = detailWebview;
    this.widgetLoadingCommunity = widgetLoadingCommunity;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_*
   * attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the inflater still uses
    // parent for layout params and returns the inflated root rather than the parent. The explicit
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so when a view is missing the break leaves id naming
    // it; for example, an absent web view gives a message ending in id/detail_webview.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // Binding the include may itself throw if the included layout lacks one of its own required
      // views.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.detail_bt_status;
      Button detailBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailBtStatus == null) {
        break missingId;
      }

      id = R.id.detail_fl_works;
      FrameLayout detailFlWorks = ViewBindings.findChildViewById(rootView, id);
      if (detailFlWorks == null) {
        break missingId;
      }

      id = R.id.detail_tv_title;
      TextView detailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTvTitle == null) {
        break missingId;
      }

      id = R.id.detail_webview;
      WebView detailWebview = ViewBindings.findChildViewById(rootView, id);
      if (detailWebview == null) {
        break missingId;
      }

      id = R.id.widget_loading_community;
      View widgetLoadingCommunity = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoadingCommunity == null) {
        break missingId;
      }
      LoadingCommunityBinding binding_widgetLoadingCommunity = LoadingCommunityBinding.bind(widgetLoadingCommunity);

      return new ActivityActiveDetailBinding((LinearLayout) rootView, appBarLayout,
          binding_communityTitlebar, detailBtStatus, detailFlWorks, detailTvTitle, detailWebview,
          binding_widgetLoadingCommunity);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
