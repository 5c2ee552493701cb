/*
 * Binds the template detail screen. Its ConstraintLayout root holds an apply button, an info
 * panel, three title texts, video count, duration and ratio texts, a video view with a cover
 * image, and progress indicators. inflate creates the tree, and bind resolves nineteen child views
 * by id in a fixed order before any binding is constructed. If a lookup fails, no object is
 * created, and the first missing id in that order is reported in a NullPointerException.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * View binding for layout activity_template_detail.xml.
 */
public final class TemplateDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout applyButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout templateInfo;

  /**
   * Bound from custom_compose_process. playProgress has the same class but comes from a different
   * id, so the two are distinct views.
   */
  @NonNull
  public final CustomerComposProgress composeProgress;

  /**
   * Found by the same generic lookup as every other child. bind only checks that it exists and
   * does nothing to configure or start it.
   */
  @NonNull
  public final ExoVideoView detailVideo;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final CustomerComposProgress playProgress;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final ImageButton titleLeftButton;

  @NonNull
  public final TextView templateApplyText;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView videoCountText;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final TextView videoRatioText;

  @NonNull
  public final ProgressBar loadProgress;

  /**
   * Typed as a plain View because bind looks it up without a narrower type. Callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View playIcon;

  /**
   * Parameters follow the order of bind's lookups. The constructor checks nothing, so a caller
   * other than bind must pass the matching views itself.
   */
  public TemplateDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btApply,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clTemplateInfo,
      @NonNull CustomerComposProgress customComposeProcess,
      @NonNull ExoVideoView detailVideoView, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView ivDetailCover, @NonNull CustomerComposProgress playProgress,
      @NonNull TextView templateName, @NonNull ImageButton titleLeftBtn,
      @NonNull TextView tvTemplateApply, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvVideoCount, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoRatio, @NonNull ProgressBar viewLoadProgress,
      @NonNull View viewPlayIcon) {
    this.rootLayout = rootView;
    this.applyButton = btApply;
    this.container = clContainer;
    this.templateInfo = clTemplateInfo;
    this.composeProgress = customComposeProcess;
    this.detailVideo = detailVideoView;
    this.videoContainer = flVideoContainer;
    this.detailCover = ivDetailCover;
    this.playProgress = playProgress;
    this.templateName = templateName;
    this.titleLeftButton = titleLeftBtn;
    this.templateApplyText = tvTemplateApply;
    this.titleText1 = tvTitle1;
    this.titleText2 = tvTitle2;
    this.titleText3 = tvTitle3;
    this.videoCountText = tvVideoCount;
    this.videoDurationText = tvVideoDuration;
    this.videoRatioText = tvVideoRatio;
    this.loadProgress = viewLoadProgress;
    this.playIcon = viewPlayIcon;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching happens afterwards through
    // addView when requested, and bind then validates the whole tree.
    View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. Lookups run top to bottom, so if both bt_apply and tv_title_1 were missing, only
    // bt_apply would be reported.
    missingId: {
      id = R.id.bt_apply;
      FrameLayout btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_template_info;
      ConstraintLayout clTemplateInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateInfo == null) {
        break missingId;
      }

      id = R.id.custom_compose_process;
      CustomerComposProgress customComposeProcess = ViewBindings.findChildViewById(rootView, id);
      if (customComposeProcess == null) {
        break missingId;
      }

      id = R.id.detail_video_view;
      ExoVideoView detailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (detailVideoView == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_detail_cover;
      ImageView ivDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCover == null) {
        break missingId;
      }

      id = R.id.play_progress;
      CustomerComposProgress playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.template_name;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_template_apply;
      TextView tvTemplateApply = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateApply == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_ratio;
      TextView tvVideoRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRatio == null) {
        break missingId;
      }

      id = R.id.view_load_progress;
      ProgressBar viewLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadProgress == null) {
        break missingId;
      }

      // view_play_icon is the last required id. Passing this check means all nineteen lookups
      // returned a view.
      id = R.id.view_play_icon;
      View viewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new TemplateDetailBinding((ConstraintLayout) rootView, btApply, clContainer,
          clTemplateInfo, customComposeProcess, detailVideoView, flVideoContainer, ivDetailCover,
          playProgress, templateName, titleLeftBtn, tvTemplateApply, tvTitle1, tvTitle2, tvTitle3,
          tvVideoCount, tvVideoDuration, tvVideoRatio, viewLoadProgress, viewPlayIcon);
    }
    // Runs only after a break. The id left from the failed lookup becomes a readable resource name
    // so the message points to the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
