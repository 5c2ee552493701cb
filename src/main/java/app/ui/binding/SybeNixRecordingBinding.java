/*
 * Binds the views of the dc_camera_recording layout to typed fields: two ImageViews, a
 * MutiNodeProgress and two TextViews under a ConstraintLayout root. An instance comes either from
 * inflate, which inflates that layout and passes its root on, or from bind on a view that already
 * exists. bind resolves the five children in a fixed order and, at the first one missing, throws a
 * NullPointerException carrying that view's resource name. Only when all five are found is the
 * root cast and the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.MutiNodeProgress;

/**
 * View binding for the {@code dc_camera_recording} layout.
 */
public final class SybeNixRecordingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCameraVolume;

  @NonNull
  public final ImageView ivVideoResolution;

  /**
   * The lookup is generic, so if the layout has a different class under multi_node_progress, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final MutiNodeProgress multiNodeProgress;

  @NonNull
  public final TextView tvFreeMemory;

  @NonNull
  public final TextView tvRecordingTime;

  /**
   * Parameters follow the field order, which is also the order bind resolves the views.
   */
  public SybeNixRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCameraVolume, @NonNull ImageView ivVideoResolution,
      @NonNull MutiNodeProgress multiNodeProgress, @NonNull TextView tvFreeMemory,
      @NonNull TextView tvRecordingTime) {
    this.rootView = rootView;
    this.ivCameraVolume = ivCameraVolume;
    this.ivVideoResolution = ivVideoResolution;
    this.multiNodeProgress = multiNodeProgress;
    this.tvFreeMemory = tvFreeMemory;
    this.tvRecordingTime = tvRecordingTime;
  }

  /**
   * Same object as getRoot, returned with its ConstraintLayout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SybeNixRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SybeNixRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to parent only if attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dc_camera_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SybeNixRecordingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it identifies the missing view.
    missingId: {
      id = R.id.iv_camera_volume;
      ImageView ivCameraVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraVolume == null) {
        break missingId;
      }

      id = R.id.iv_video_resolution;
      ImageView ivVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoResolution == null) {
        break missingId;
      }

      id = R.id.multi_node_progress;
      MutiNodeProgress multiNodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (multiNodeProgress == null) {
        break missingId;
      }

      id = R.id.tv_free_memory;
      TextView tvFreeMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMemory == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout;
      // this is checked only after all five children resolved.
      return new SybeNixRecordingBinding((ConstraintLayout) rootView, ivCameraVolume,
          ivVideoResolution, multiNodeProgress, tvFreeMemory, tvRecordingTime);
    }
    // Resolves the failed id to its resource name so the message names the view, for example one
    // ending in id/tv_free_memory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
