/*
 * Creates the view binding for the fragment_works_video layout, which has a FrameLayout root.
 * inflate creates the view tree and passes its root to bind. bind looks up twelve required child
 * views by ID, in the order the fields are declared, and keeps each one in a public final field.
 * Callers use those fields in place of their own findViewById calls. A binding is created only
 * when every view is found. Otherwise bind throws a NullPointerException that names the first
 * missing ID.
 */
package ui.binding;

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
 * Binds the views of R.layout.fragment_works_video that WorksVideoFragment uses.
 */
public final class WorksVideoBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExoVideoView videoView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout endPanel;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button playButton;

  private WorksVideoBinding(@NonNull FrameLayout rootView, @NonNull ExoVideoView videoView, @NonNull FrameLayout backgroundView, @NonNull ProgressBar loadingBar, @NonNull LinearLayout controlPanel, @NonNull TextView positionText, @NonNull TextView durationText, @NonNull ImageView likeIcon, @NonNull ProgressBar progressBar, @NonNull LinearLayout endPanel, @NonNull ImageView coverImage, @NonNull Button retryButton, @NonNull Button playButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.backgroundView = backgroundView;
    this.loadingBar = loadingBar;
    this.controlPanel = controlPanel;
    this.positionText = positionText;
    this.durationText = durationText;
    this.likeIcon = likeIcon;
    this.progressBar = progressBar;
    this.endPanel = endPanel;
    this.coverImage = coverImage;
    this.retryButton = retryButton;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against. The
    // host that adds the view later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks for. Attaching during inflate would
    // return the parent rather than this layout's root, and bind needs that root. Attaching is
    // done by addView next.
    View root = inflater.inflate(R.layout.fragment_works_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksVideoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each step sets id before searching, so a break leaves id on the failing view. For example,
    // if like_icon is missing, video_view through duration_text have been found, progress_bar and
    // everything after it are never searched, and the message names like_icon.
    missingId: {
      id = R.id.video_view;
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.background_view;
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.control_panel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.end_panel;
      LinearLayout endPanel = ViewBindings.findChildViewById(rootView, id);
      if (endPanel == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // This point is reached only after all twelve lookups returned non-null views.
      return new WorksVideoBinding((FrameLayout) rootView, videoView, backgroundView, loadingBar, controlPanel, positionText, durationText, likeIcon, progressBar, endPanel, coverImage, retryButton, playButton);
    }
    // The resource name has the "package:id/name" form, e.g. "…:id/play_button", so the missing
    // view can be read from the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
