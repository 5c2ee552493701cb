/*
 * Binds the views of the splash layout: a GalleryViewPager with a button, a LottieAnimationView, a
 * ProgressBar, and an area holding an ImageView, an ExoVideoView, two buttons and countdown text.
 * inflate builds the layout and passes the root to bind. bind treats the root FrameLayout as
 * flSplash, looks up the eleven other views in a fixed order, and throws an exception naming the
 * first id it cannot find. All fields are final, so a binding never changes which views it refers
 * to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplayer.ExoVideoView;

public final class SplashBinding implements ViewBinding {
  /**
   * When built by bind, this is the same FrameLayout as flSplash.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSplash;

  @NonNull
  public final Button guideBtn;

  @NonNull
  public final GalleryViewPager guideVp;

  @NonNull
  public final LottieAnimationView lottieSplash;

  /**
   * 加载动画.
   */
  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final View splashAdFlap;

  @NonNull
  public final Button splashAdGoBtn;

  @NonNull
  public final ImageView splashAdIv;

  @NonNull
  public final RelativeLayout splashAdRl;

  @NonNull
  public final Button splashAdSkipBtn;

  @NonNull
  public final ExoVideoView splashAdVideo;

  @NonNull
  public final TextView splashCountdownTv;

  /**
   * Stores the given views as they are; only bind checks that each one exists.
   */
  public SplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSplash,
      @NonNull Button guideBtn, @NonNull GalleryViewPager guideVp,
      @NonNull LottieAnimationView lottieSplash, @NonNull ProgressBar progressLayout,
      @NonNull View splashAdFlap, @NonNull Button splashAdGoBtn, @NonNull ImageView splashAdIv,
      @NonNull RelativeLayout splashAdRl, @NonNull Button splashAdSkipBtn,
      @NonNull ExoVideoView splashAdVideo, @NonNull TextView splashCountdownTv) {
    this.rootView = rootView;
    this.flSplash = flSplash;
    this.guideBtn = guideBtn;
    this.guideVp = guideVp;
    this.lottieSplash = lottieSplash;
    this.progressLayout = progressLayout;
    this.splashAdFlap = splashAdFlap;
    this.splashAdGoBtn = splashAdGoBtn;
    this.splashAdIv = splashAdIv;
    this.splashAdRl = splashAdRl;
    this.splashAdSkipBtn = splashAdSkipBtn;
    this.splashAdVideo = splashAdVideo;
    this.splashCountdownTv = splashCountdownTv;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent is used only for layout params; the root is attached just below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if splash_ad_iv is the first view not found,
    // id equals R.id.splash_ad_iv when the block is left, and the exception reports that name.
    int id;
    missingId: {
      // This is a cast, not a lookup: a root that is not a FrameLayout throws ClassCastException
      // rather than the missing-id exception.
      FrameLayout flSplash = (FrameLayout) rootView;
      id = R.id.guide_btn;
      Button guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }
      id = R.id.guide_vp;
      // The lookup's generic result is cast on assignment, so a view found with this id but of a
      // different class fails here with ClassCastException.
      GalleryViewPager guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }
      id = R.id.lottie_splash;
      LottieAnimationView lottieSplash = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplash == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.splash_ad_flap;
      View splashAdFlap = ViewBindings.findChildViewById(rootView, id);
      if (splashAdFlap == null) {
        break missingId;
      }
      id = R.id.splash_ad_go_btn;
      Button splashAdGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashAdGoBtn == null) {
        break missingId;
      }
      id = R.id.splash_ad_iv;
      ImageView splashAdIv = ViewBindings.findChildViewById(rootView, id);
      if (splashAdIv == null) {
        break missingId;
      }
      id = R.id.splash_ad_rl;
      RelativeLayout splashAdRl = ViewBindings.findChildViewById(rootView, id);
      if (splashAdRl == null) {
        break missingId;
      }
      id = R.id.splash_ad_skip_btn;
      Button splashAdSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashAdSkipBtn == null) {
        break missingId;
      }
      id = R.id.splash_ad_video;
      ExoVideoView splashAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashAdVideo == null) {
        break missingId;
      }
      id = R.id.splash_countdown_tv;
      TextView splashCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (splashCountdownTv == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded, so every field is non-null.
      return new SplashBinding((FrameLayout) rootView, flSplash, guideBtn, guideVp, lottieSplash,
          progressLayout, splashAdFlap, splashAdGoBtn, splashAdIv, splashAdRl, splashAdSkipBtn,
          splashAdVideo, splashCountdownTv);
    }
    // Converts the failed id into its resource name for the message; a partial binding is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
