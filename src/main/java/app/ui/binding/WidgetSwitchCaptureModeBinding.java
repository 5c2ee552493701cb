/*
 * Binds a widget layout whose FrameLayout root holds three ImageViews. The root is exposed as both
 * rootView and switchRoot, which hold the same object. bind casts the root first, then resolves
 * the three images, throwing with the resource name of the first one missing. inflate feeds a
 * freshly inflated root into bind and can attach it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * View binding for the {@code widget_switch_capture_mode} layout.
 */
public final class WidgetSwitchCaptureModeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns both from a single cast of the root.
   */
  @NonNull
  public final FrameLayout switchRoot;

  @NonNull
  public final ImageView captureModeBall;

  @NonNull
  public final ImageView captureModePhoto;

  @NonNull
  public final ImageView captureModeVideo;

  public WidgetSwitchCaptureModeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout switchRoot, @NonNull ImageView captureModeBall,
      @NonNull ImageView captureModePhoto, @NonNull ImageView captureModeVideo) {
    this.rootView = rootView;
    this.switchRoot = switchRoot;
    this.captureModeBall = captureModeBall;
    this.captureModePhoto = captureModePhoto;
    this.captureModeVideo = captureModeVideo;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchCaptureModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwitchCaptureModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation and only when attachToParent is true; a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.widget_switch_capture_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwitchCaptureModeBinding bind(@NonNull View rootView) {
    // Unlike the child lookups, this cast runs before the labeled block, so a root that is not a
    // FrameLayout throws ClassCastException before any child is searched.
    FrameLayout switchRoot = (FrameLayout) rootView;

    int id;
    // id is set before each of the three lookups, so a break leaves it naming the image that was
    // not found.
    missingId: {
      id = R.id.widget_capture_mode_ball;
      ImageView captureModeBall = ViewBindings.findChildViewById(rootView, id);
      if (captureModeBall == null) {
        break missingId;
      }

      id = R.id.widget_capture_mode_photo;
      ImageView captureModePhoto = ViewBindings.findChildViewById(rootView, id);
      if (captureModePhoto == null) {
        break missingId;
      }

      id = R.id.widget_capture_mode_video;
      ImageView captureModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (captureModeVideo == null) {
        break missingId;
      }

      return new WidgetSwitchCaptureModeBinding((FrameLayout) rootView, switchRoot, captureModeBall,
          captureModePhoto, captureModeVideo);
    }
    // Builds the message from the resource name of the failed id, such as one ending in
    // id/widget_capture_mode_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
