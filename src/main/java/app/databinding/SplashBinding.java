/*
 * Holds the splash layout's views under a FrameLayout root: a Lottie animation, a video view, a
 * progress bar and countdown text, the ad image with its go and skip buttons and container, a view
 * typed only as View, and a guide pager with its button. inflate builds the tree and passes it to
 * bind. bind fills all eleven fields or throws with the first missing view's resource name. Every
 * view must be present in the layout even if a screen shows only some of them at a time.
 */
package app.databinding;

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

/**
 * Binds the views of R.layout.activity_splash that SplashActivity uses.
 */
public final class SplashBinding implements ViewBinding {
  /**
   * A FrameLayout root, returned with that type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView splashAnimation;

  /**
   * Filled from R.id.splash_ad_video.
   */
  @NonNull
  public final ExoVideoView videoView;

  /**
   * Filled from R.id.progress_layout. Despite that ID, the view must be a ProgressBar or the
   * assignment in bind throws.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final Button goAdButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Filled from R.id.splash_ad_flap and typed only as View, so any widget under that ID passes.
   */
  @NonNull
  public final View loadingView;

  /**
   * Filled from R.id.guide_vp and must be a GalleryViewPager.
   */
  @NonNull
  public final GalleryViewPager guidePager;

  @NonNull
  public final Button guideGoButton;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView splashAnimation, @NonNull ExoVideoView videoView, @NonNull ProgressBar progressBar, @NonNull TextView countdownText, @NonNull ImageView adImage, @NonNull Button goAdButton, @NonNull Button skipButton, @NonNull RelativeLayout adContainer, @NonNull View loadingView, @NonNull GalleryViewPager guidePager, @NonNull Button guideGoButton) {
    this.rootView = rootView;
    this.splashAnimation = splashAnimation;
    this.videoView = videoView;
    this.progressBar = progressBar;
    this.countdownText = countdownText;
    this.adImage = adImage;
    this.goAdButton = goAdButton;
    this.skipButton = skipButton;
    this.adContainer = adContainer;
    this.loadingView = loadingView;
    this.guidePager = guidePager;
    this.guideGoButton = guideGoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. The parent, if given, supplies the
    // root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if lottie_splash, splash_ad_video and progress_layout are found but
    // splash_countdown_tv is not, id is R.id.splash_countdown_tv at the break, the seven later
    // lookups are skipped, and the message ends in package:id/splash_countdown_tv.
    missingId: {
      id = R.id.lottie_splash;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.splash_ad_video;
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_countdown_tv;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.splash_ad_iv;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.splash_ad_go_btn;
      Button goAdButton = ViewBindings.findChildViewById(rootView, id);
      if (goAdButton == null) {
        break missingId;
      }

      id = R.id.splash_ad_skip_btn;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.splash_ad_rl;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.splash_ad_flap;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.guide_vp;
      GalleryViewPager guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      Button guideGoButton = ViewBindings.findChildViewById(rootView, id);
      if (guideGoButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. It runs only after
      // all eleven children were found.
      return new SplashBinding((FrameLayout) rootView, splashAnimation, videoView, progressBar, countdownText, adImage, goAdButton, skipButton, adContainer, loadingView, guidePager, guideGoButton);
    }
    // id still holds the ID whose lookup returned null, so the reported name points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
