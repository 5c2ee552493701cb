/*
 * Binds the works video fragment's layout: a FrameLayout root holding a video view, a touch
 * overlay, position and duration text, a play icon, a loading progress bar, a retry panel with its
 * button and message, and a change panel with its own icon and progress bar. inflate builds the
 * tree from the layout resource and bind resolves twelve children by id before building the
 * object. The worksContent field is never looked up; it is the root itself. A missing id stops
 * bind before construction and throws with that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.zyplayer.ExoVideoView;

/**
 * 作品视频播放fragment
 */
public final class FragmentWorksVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button errorBtRetry;

  @NonNull
  public final TextView errorTvContent;

  @NonNull
  public final ImageView ivPlayInCenter;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * When built through bind this is the same object as root, since bind assigns the root view here
   * instead of searching by id.
   */
  @NonNull
  public final FrameLayout worksContent;

  @NonNull
  public final ImageView worksIvChange;

  @NonNull
  public final LinearLayout worksLlChange;

  @NonNull
  public final ProgressBar worksProgressChange;

  @NonNull
  public final TextView worksTvDuration;

  @NonNull
  public final TextView worksTvPosition;

  /**
   * Typed as plain View, so any view class under works_v_touch is accepted.
   */
  @NonNull
  public final View worksVTouch;

  @NonNull
  public final ExoVideoView worksVideo;

  /**
   * Takes the views in bind's lookup order; a direct caller may pass different views for root and
   * worksContent, but bind always passes the same one for both.
   */
  public FragmentWorksVideoBinding(@NonNull FrameLayout rootView, @NonNull Button errorBtRetry,
      @NonNull TextView errorTvContent, @NonNull ImageView ivPlayInCenter,
      @NonNull LinearLayout llRetry, @NonNull ProgressBar progressbar,
      @NonNull FrameLayout worksContent, @NonNull ImageView worksIvChange,
      @NonNull LinearLayout worksLlChange, @NonNull ProgressBar worksProgressChange,
      @NonNull TextView worksTvDuration, @NonNull TextView worksTvPosition,
      @NonNull View worksVTouch, @NonNull ExoVideoView worksVideo) {
    this.root = rootView;
    this.errorBtRetry = errorBtRetry;
    this.errorTvContent = errorTvContent;
    this.ivPlayInCenter = ivPlayInCenter;
    this.llRetry = llRetry;
    this.progressbar = progressbar;
    this.worksContent = worksContent;
    this.worksIvChange = worksIvChange;
    this.worksLlChange = worksLlChange;
    this.worksProgressChange = worksProgressChange;
    this.worksTvDuration = worksTvDuration;
    this.worksTvPosition = worksTvPosition;
    this.worksVTouch = worksVTouch;
    this.worksVideo = worksVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWorksVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_works_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each of the twelve lookups sets id first, so the error path names the exact view that was
    // null; with error_bt_retry and works_video both absent, only error_bt_retry is reported.
    missingId: {
      id = R.id.error_bt_retry;
      Button errorBtRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorBtRetry == null) {
        break missingId;
      }

      id = R.id.error_tv_content;
      TextView errorTvContent = ViewBindings.findChildViewById(rootView, id);
      if (errorTvContent == null) {
        break missingId;
      }

      id = R.id.iv_play_in_center;
      ImageView ivPlayInCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayInCenter == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Taken from rootView without a lookup and without changing id, so it can never trigger the
      // missing-view error; a root that is not a FrameLayout throws ClassCastException here,
      // before works_iv_change and the later ids are checked.
      FrameLayout worksContent = (FrameLayout) rootView;

      id = R.id.works_iv_change;
      ImageView worksIvChange = ViewBindings.findChildViewById(rootView, id);
      if (worksIvChange == null) {
        break missingId;
      }

      id = R.id.works_ll_change;
      LinearLayout worksLlChange = ViewBindings.findChildViewById(rootView, id);
      if (worksLlChange == null) {
        break missingId;
      }

      id = R.id.works_progress_change;
      ProgressBar worksProgressChange = ViewBindings.findChildViewById(rootView, id);
      if (worksProgressChange == null) {
        break missingId;
      }

      id = R.id.works_tv_duration;
      TextView worksTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (worksTvDuration == null) {
        break missingId;
      }

      id = R.id.works_tv_position;
      TextView worksTvPosition = ViewBindings.findChildViewById(rootView, id);
      if (worksTvPosition == null) {
        break missingId;
      }

      id = R.id.works_v_touch;
      View worksVTouch = ViewBindings.findChildViewById(rootView, id);
      if (worksVTouch == null) {
        break missingId;
      }

      id = R.id.works_video;
      // The assignment checks the class; a view under works_video that is not an ExoVideoView
      // throws ClassCastException rather than NullPointerException.
      ExoVideoView worksVideo = ViewBindings.findChildViewById(rootView, id);
      if (worksVideo == null) {
        break missingId;
      }

      // This cast repeats the one made for worksContent, so once execution gets here it cannot
      // fail.
      return new FragmentWorksVideoBinding((FrameLayout) rootView, errorBtRetry, errorTvContent,
          ivPlayInCenter, llRetry, progressbar, worksContent, worksIvChange, worksLlChange,
          worksProgressChange, worksTvDuration, worksTvPosition, worksVTouch, worksVideo);
    }
    // getResourceName turns the numeric id back into a full resource name containing the entry,
    // for example works_video, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
