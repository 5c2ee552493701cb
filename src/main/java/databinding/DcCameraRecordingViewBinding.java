/*
 * Holds the views of a recording-status layout: two texts, two images and a MutiNodeProgress.
 * Views are found as a single pass. inflate builds the tree and bind looks up the five children in
 * a fixed order. bind creates the binding only when all five are present and throws otherwise, so
 * no instance is ever built with a view missing. getRoot returns the LinearLayout that everything
 * was found under.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.dorratec.zyplay.common.widget.MutiNodeProgress;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dc_camera_recording_view that SybeNixRecordingView uses.
 */
public final class DcCameraRecordingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvFreeMemory;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final MutiNodeProgress progressNode;

  /**
   * tvVideoTime and tvFreeMemory are both TextViews, and ivVolume and ivResolution are both
   * ImageViews. The compiler cannot catch a swap of either pair, so argument order must match the
   * lookups in bind.
   */
  private DcCameraRecordingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideoTime, @NonNull TextView tvFreeMemory, @NonNull ImageView ivVolume, @NonNull ImageView ivResolution, @NonNull MutiNodeProgress progressNode) {
    this.rootView = rootView;
    this.tvVideoTime = tvVideoTime;
    this.tvFreeMemory = tvFreeMemory;
    this.ivVolume = ivVolume;
    this.ivResolution = ivResolution;
    this.progressNode = progressNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcCameraRecordingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating rather than by the inflater, so bind receives
   * the inflated root itself and not the parent. This requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DcCameraRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_camera_recording_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcCameraRecordingViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The checks run in declaration order and stop at the first null. If both iv_volume and
    // progress_node are missing, the exception names iv_volume, because it is tried third and
    // progress_node fifth.
    missingId: {
      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_free_memory;
      TextView tvFreeMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMemory == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_resolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.progress_node;
      // The generic result is cast to MutiNodeProgress on assignment, so a view with this ID of a
      // different class fails with ClassCastException, not with the missing-view error.
      MutiNodeProgress progressNode = ViewBindings.findChildViewById(rootView, id);
      if (progressNode == null) {
        break missingId;
      }

      return new DcCameraRecordingViewBinding((LinearLayout) rootView, tvVideoTime, tvFreeMemory, ivVolume, ivResolution, progressNode);
    }
    // getResourceName returns the full package:type/entry form of the ID, which is what appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
