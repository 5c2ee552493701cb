/*
 * Binds the template detail screen. Its views are five text views, two custom progress views, a
 * video view, a cover image, a plain view, a loading bar, a back button and the layouts around
 * them. bind looks up all sixteen child IDs one after another. Each failed lookup jumps out of the
 * labeled block with id still set, so the error always names the first missing view in this order.
 * The root itself is not looked up; it is cast from the inflated view and exposed as the public
 * root field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerComposProgress;
import com.dorratec.zyplayer.ExoVideoView;

/**
 * Binds the views of R.layout.activity_template_detail that TemplateDetailActivity uses.
 */
public final class TemplateDetailBinding implements ViewBinding {
  /**
   * This field is public, unlike the private root field of most of the other bindings, and it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CustomerComposProgress playProgress;

  @NonNull
  public final ExoVideoView videoView;

  @NonNull
  public final CustomerComposProgress downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView coverImage;

  /**
   * Kept as a plain View, so callers get no type-specific methods without casting.
   */
  @NonNull
  public final View playControls;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button backButton;

  /**
   * The parameter order matches the lookup order in bind, except for root, which comes first.
   */
  private TemplateDetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView ratioText, @NonNull TextView durationText, @NonNull TextView countText, @NonNull CustomerComposProgress playProgress, @NonNull ExoVideoView videoView, @NonNull CustomerComposProgress downloadProgress, @NonNull TextView downloadText, @NonNull FrameLayout coverContainer, @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout videoContainer, @NonNull ImageView coverImage, @NonNull View playControls, @NonNull ProgressBar loadingBar, @NonNull Button backButton) {
    this.root = root;
    this.titleText = titleText;
    this.ratioText = ratioText;
    this.durationText = durationText;
    this.countText = countText;
    this.playProgress = playProgress;
    this.videoView = videoView;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.coverContainer = coverContainer;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.videoContainer = videoContainer;
    this.coverImage = coverImage;
    this.playControls = playControls;
    this.loadingBar = loadingBar;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater does not apply the root's layout parameters from
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false makes it
    // return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // title_text is checked first: if both it and back_button are absent, the error names
      // title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ratio_text;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The same custom progress class appears twice, so each is found by its own ID rather than
      // by its type.
      id = R.id.play_progress;
      CustomerComposProgress playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CustomerComposProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // The containers are looked up after the text, progress and video views; the order only
      // affects which missing ID is reported.
      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.play_controls;
      // Any view class is accepted here, so this lookup fails only when the ID is absent, never at
      // a cast.
      View playControls = ViewBindings.findChildViewById(rootView, id);
      if (playControls == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed.
      return new TemplateDetailBinding((ConstraintLayout) rootView, titleText, ratioText, durationText, countText, playProgress, videoView, downloadProgress, downloadText, coverContainer, infoLayout, contentLayout, videoContainer, coverImage, playControls, loadingBar, backButton);
    }
    // For example, a layout without loading_bar leaves id at R.id.loading_bar, and that ID's full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
