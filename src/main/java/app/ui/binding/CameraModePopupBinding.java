/*
 * Binds the camera mode popup layout to one object: a ConstraintLayout root, three TextViews and a
 * plain View. inflate builds the tree and bind fills the fields, throwing with the first missing
 * id. ctlLayout is not looked up but is the root itself, so bind sets rootView and ctlLayout to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CameraModePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlLayout;

  @NonNull
  public final TextView tvPanoramicVideo;

  @NonNull
  public final TextView tvTimeLapseVideo;

  @NonNull
  public final TextView tvTrajectoryVideo;

  /**
   * Typed as plain View, so any view class at v_dismiss binds without a cast failure.
   */
  @NonNull
  public final View vDismiss;

  public CameraModePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlLayout, @NonNull TextView tvPanoramicVideo,
      @NonNull TextView tvTimeLapseVideo, @NonNull TextView tvTrajectoryVideo,
      @NonNull View vDismiss) {
    this.rootView = rootView;
    this.ctlLayout = ctlLayout;
    this.tvPanoramicVideo = tvPanoramicVideo;
    this.tvTimeLapseVideo = tvTimeLapseVideo;
    this.tvTrajectoryVideo = tvTrajectoryVideo;
    this.vDismiss = vDismiss;
  }

  @NonNull
  public ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only on request, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_camera_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraModePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any id is set, which compiles because no break comes before the
      // first id assignment. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is searched.
      ConstraintLayout ctlLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_panoramic_video;
      TextView tvPanoramicVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPanoramicVideo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_timeLapse_video;
      TextView tvTimeLapseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLapseVideo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_trajectory_video;
      TextView tvTrajectoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrajectoryVideo == null) {
        break missingId;
      }

      id = R.ViewIds.v_dismiss;
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      return new CameraModePopupBinding((ConstraintLayout) rootView, ctlLayout, tvPanoramicVideo,
          tvTimeLapseVideo, tvTrajectoryVideo, vDismiss);
    }
    // Reached only by a break, so id holds the lookup that returned null. For example, if the
    // three TextViews are found and v_dismiss is not, v_dismiss is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
