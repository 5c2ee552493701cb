/*
 * Gives the camera player screen typed references to its seventeen child views: a thumbnail, a
 * video view, a zoomable image view, a progress bar, the top and bottom bars with their buttons,
 * the play controls and a loading indicator. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and hand the root to bind. bind searches the whole tree below
 * the root by id in a fixed order and builds the binding only if every view is present. The first
 * one missing ends the search with a NullPointerException naming it.
 */
package databinding;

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

/**
 * Binds the views of R.layout.fragment_cam_player that CamPlayerFragment uses.
 */
public final class CamPlayerBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot, so callers can reach the ConstraintLayout root
   * either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * A video view type from the player module; bind fails with ClassCastException if video_view is
   * some other kind of view.
   */
  @NonNull
  public final ExoVideoView videoView;

  /**
   * A subsampling image view from the scale-image library, looked up like the others by id.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View; its buttons are bound separately below, not through this reference.
   */
  @NonNull
  public final View topBarView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final View bottomBarView;

  @NonNull
  public final ImageView portraitButton;

  @NonNull
  public final ImageView landscapeButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final View playControlsView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final View loadingContainer;

  @NonNull
  public final LoadRoundView loadRoundView;

  /**
   * Private; bind passes all seventeen children only after each has been found.
   */
  private CamPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailView, @NonNull ExoVideoView videoView, @NonNull SubsamplingScaleImageView imageView, @NonNull ProgressBar progressBar, @NonNull View topBarView, @NonNull ImageView backButton, @NonNull TextView createTimeText, @NonNull View bottomBarView, @NonNull ImageView portraitButton, @NonNull ImageView landscapeButton, @NonNull ImageView deleteButton, @NonNull View playControlsView, @NonNull ImageView downloadButton, @NonNull ImageView playButton, @NonNull ImageView infoButton, @NonNull View loadingContainer, @NonNull LoadRoundView loadRoundView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.videoView = videoView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.topBarView = topBarView;
    this.backButton = backButton;
    this.createTimeText = createTimeText;
    this.bottomBarView = bottomBarView;
    this.portraitButton = portraitButton;
    this.landscapeButton = landscapeButton;
    this.deleteButton = deleteButton;
    this.playControlsView = playControlsView;
    this.downloadButton = downloadButton;
    this.playButton = playButton;
    this.infoButton = infoButton;
    this.loadingContainer = loadingContainer;
    this.loadRoundView = loadRoundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout's ConstraintLayout root and not the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_cam_player, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPlayerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup breaks here with id still set to that view, so only the first absent view in
    // this order is reported.
    missingId: {
      id = R.id.thumbnail_view;
      // The local's type is checked on assignment: a view with this id of another class throws
      // ClassCastException instead of reaching the error path.
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.video_view;
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.image_view;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.back_button;
      // Searched from rootView, not from topBarView, so this button is found wherever it sits in
      // the tree below the root.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.bottom_bar_view;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.portrait_button;
      // Portrait and landscape buttons are separate views; bind requires both to exist, whichever
      // one the screen shows.
      ImageView portraitButton = ViewBindings.findChildViewById(rootView, id);
      if (portraitButton == null) {
        break missingId;
      }

      id = R.id.landscape_button;
      ImageView landscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (landscapeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.play_controls_view;
      View playControlsView = ViewBindings.findChildViewById(rootView, id);
      if (playControlsView == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      // Looked up from the root like every other view, regardless of its place under
      // playControlsView.
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loading_container;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.load_round_view;
      // The last lookup. Once it succeeds, every view in the layout has been checked and the
      // constructor runs.
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new CamPlayerBinding((ConstraintLayout) rootView, thumbnailView, videoView, imageView, progressBar, topBarView, backButton, createTimeText, bottomBarView, portraitButton, landscapeButton, deleteButton, playControlsView, downloadButton, playButton, infoButton, loadingContainer, loadRoundView);
    }
    // Turns the id into its full resource name; a layout lacking info_button yields a message
    // ending in id/info_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
