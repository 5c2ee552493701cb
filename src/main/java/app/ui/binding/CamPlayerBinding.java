/*
 * Binds the camera player layout. inflate builds the view tree from a layout resource. bind then
 * looks up seventeen required child views by id and passes them, with the ConstraintLayout root,
 * to the constructor. If any id is absent, bind throws a NullPointerException naming the first
 * missing id in lookup order. A binding that bind returns therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;
import com.dorratec.zyplayer.ExoVideoView;

public final class CamPlayerBinding implements ViewBinding {
  /**
   * The layout's root: the same object that getRoot returns as a View and getRootLayout returns as
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExoVideoView exoVideoView;

  @NonNull
  public final ImageView ibtPlayBack;

  @NonNull
  public final ImageView ivBottomDelete;

  @NonNull
  public final ImageView ivBottomDownload;

  @NonNull
  public final ImageView ivBottomInfo;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivRightDelete;

  @NonNull
  public final ImageView ivRightDownload;

  @NonNull
  public final ImageView ivRightInfo;

  /**
   * Typed as the library's subsampling image view, so callers reach its own API without a cast.
   */
  @NonNull
  public final SubsamplingScaleImageView ivSubScale;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LoadRoundView roundLoading;

  @NonNull
  public final TextView tvPlayTitle;

  /**
   * The four menu, loading and title-bar views are held as plain View, so only generic View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View viewBottomMenu;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final View viewRightMenu;

  @NonNull
  public final View viewTitleBar;

  /**
   * Stores the views as given, without checks; bind is the path that ensures none is null.
   */
  public CamPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExoVideoView exoVideoView, @NonNull ImageView ibtPlayBack,
      @NonNull ImageView ivBottomDelete, @NonNull ImageView ivBottomDownload,
      @NonNull ImageView ivBottomInfo, @NonNull ImageView ivDefault,
      @NonNull ImageView ivRightDelete, @NonNull ImageView ivRightDownload,
      @NonNull ImageView ivRightInfo, @NonNull SubsamplingScaleImageView ivSubScale,
      @NonNull ProgressBar progressbar, @NonNull LoadRoundView roundLoading,
      @NonNull TextView tvPlayTitle, @NonNull View viewBottomMenu, @NonNull View viewLoading,
      @NonNull View viewRightMenu, @NonNull View viewTitleBar) {
    this.rootView = rootView;
    this.exoVideoView = exoVideoView;
    this.ibtPlayBack = ibtPlayBack;
    this.ivBottomDelete = ivBottomDelete;
    this.ivBottomDownload = ivBottomDownload;
    this.ivBottomInfo = ivBottomInfo;
    this.ivDefault = ivDefault;
    this.ivRightDelete = ivRightDelete;
    this.ivRightDownload = ivRightDownload;
    this.ivRightInfo = ivRightInfo;
    this.ivSubScale = ivSubScale;
    this.progressbar = progressbar;
    this.roundLoading = roundLoading;
    this.tvPlayTitle = tvPlayTitle;
    this.viewBottomMenu = viewBottomMenu;
    this.viewLoading = viewLoading;
    this.viewRightMenu = viewRightMenu;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout for callers that need its API.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attaching, because inflate with attach true would return the
    // parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_cam_player, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the null passed by the one-argument inflate is safe only
      // because attachToParent is false there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step writes its id before searching, so after a break id holds exactly the id that
    // failed. For example, if iv_default and progressbar are both absent, the five lookups before
    // iv_default succeed and the message names iv_default only.
    missingId: {
      id = R.id.exo_video_view;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id.
      ExoVideoView exoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (exoVideoView == null) {
        break missingId;
      }

      id = R.id.ibt_play_back;
      ImageView ibtPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_delete;
      ImageView ivBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDelete == null) {
        break missingId;
      }

      id = R.id.iv_bottom_download;
      ImageView ivBottomDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDownload == null) {
        break missingId;
      }

      id = R.id.iv_bottom_info;
      ImageView ivBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomInfo == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_right_delete;
      ImageView ivRightDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDelete == null) {
        break missingId;
      }

      id = R.id.iv_right_download;
      ImageView ivRightDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDownload == null) {
        break missingId;
      }

      id = R.id.iv_right_info;
      ImageView ivRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightInfo == null) {
        break missingId;
      }

      id = R.id.iv_sub_scale;
      // A view that has this id but another class fails with ClassCastException here, not with the
      // missing-view message.
      SubsamplingScaleImageView ivSubScale = ViewBindings.findChildViewById(rootView, id);
      if (ivSubScale == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.round_loading;
      LoadRoundView roundLoading = ViewBindings.findChildViewById(rootView, id);
      if (roundLoading == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_menu;
      View viewBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMenu == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_right_menu;
      View viewRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMenu == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws.
      return new CamPlayerBinding((ConstraintLayout) rootView, exoVideoView, ibtPlayBack,
          ivBottomDelete, ivBottomDownload, ivBottomInfo, ivDefault, ivRightDelete,
          ivRightDownload, ivRightInfo, ivSubScale, progressbar, roundLoading, tvPlayTitle,
          viewBottomMenu, viewLoading, viewRightMenu, viewTitleBar);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns it into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view breaks at bind time, not at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
