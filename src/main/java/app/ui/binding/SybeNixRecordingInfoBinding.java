/*
 * Binds the five child views of the dc_camera_recording_info layout, under a LinearLayout root, to
 * typed fields. The inflate overloads inflate that layout, optionally attach it to a parent, and
 * call bind. bind looks up each child by ID in a fixed order, recording each ID first so that a
 * missing view stops the process and is named in a NullPointerException. The field names use a
 * sybeNix prefix while four of the IDs they are bound from use a dc_camera prefix.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.MutiNodeProgress;

/**
 * Every field is final, so an instance describes exactly one inflated tree.
 */
public final class SybeNixRecordingInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the ID dc_camera_free_memory_text rather than an ID matching the field name; the
   * other three sybeNix fields follow the same dc_camera mapping.
   */
  @NonNull
  public final TextView sybeNixFreeMemoryText;

  @NonNull
  public final TextView sybeNixVideoRecordTimeText;

  @NonNull
  public final ImageView sybeNixVideoResolutionImage;

  @NonNull
  public final ImageView sybeNixVolumeImage;

  /**
   * Bound from mn_moving_progress and typed as MutiNodeProgress, so the view under that ID must be
   * of that class.
   */
  @NonNull
  public final MutiNodeProgress mnMovingProgress;

  public SybeNixRecordingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sybeNixFreeMemoryText, @NonNull TextView sybeNixVideoRecordTimeText,
      @NonNull ImageView sybeNixVideoResolutionImage, @NonNull ImageView sybeNixVolumeImage,
      @NonNull MutiNodeProgress mnMovingProgress) {
    this.rootView = rootView;
    this.sybeNixFreeMemoryText = sybeNixFreeMemoryText;
    this.sybeNixVideoRecordTimeText = sybeNixVideoRecordTimeText;
    this.sybeNixVideoResolutionImage = sybeNixVideoResolutionImage;
    this.sybeNixVolumeImage = sybeNixVolumeImage;
    this.mnMovingProgress = mnMovingProgress;
  }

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
   * rootView must be a LinearLayout; the cast happens only at construction, after all five lookups
   * have succeeded.
   */
  @NonNull
  public static SybeNixRecordingInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing. For
    // example, if dc_camera_volume_image is absent, three lookups succeed, id holds that ID, and
    // mn_moving_progress is never searched.
    int id;
    missingId: {
      id = R.ViewIds.dc_camera_free_memory_text;
      TextView sybeNixFreeMemoryText = ViewBindings.findChildViewById(rootView, R.ViewIds.dc_camera_free_memory_text);
      if (sybeNixFreeMemoryText == null) {
        break missingId;
      }
      id = R.ViewIds.dc_camera_video_record_time_text;
      TextView sybeNixVideoRecordTimeText = ViewBindings.findChildViewById(rootView, R.ViewIds.dc_camera_video_record_time_text);
      if (sybeNixVideoRecordTimeText == null) {
        break missingId;
      }
      id = R.ViewIds.dc_camera_video_resolution_image;
      ImageView sybeNixVideoResolutionImage = ViewBindings.findChildViewById(rootView, R.ViewIds.dc_camera_video_resolution_image);
      if (sybeNixVideoResolutionImage == null) {
        break missingId;
      }
      id = R.ViewIds.dc_camera_volume_image;
      ImageView sybeNixVolumeImage = ViewBindings.findChildViewById(rootView, R.ViewIds.dc_camera_volume_image);
      if (sybeNixVolumeImage == null) {
        break missingId;
      }
      id = R.ViewIds.mn_moving_progress;
      MutiNodeProgress mnMovingProgress = ViewBindings.findChildViewById(rootView, R.ViewIds.mn_moving_progress);
      if (mnMovingProgress == null) {
        break missingId;
      }
      return new SybeNixRecordingInfoBinding((LinearLayout) rootView, sybeNixFreeMemoryText,
          sybeNixVideoRecordTimeText, sybeNixVideoResolutionImage, sybeNixVolumeImage,
          mnMovingProgress);
    }
    // Runs only after a break and converts the stored ID to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SybeNixRecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind requires, while a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dc_camera_recording_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SybeNixRecordingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
