/*
 * Binds the camera light brightness view, a ConstraintLayout that holds a ProgressSeekBar and an
 * ImageView, to the fields camLightBright and imageView. inflate builds the tree from
 * view_cam_light_brightness detached, adds it to the parent when asked, and passes it to bind.
 * bind looks up cam_light_bright_sb and then imageView, and constructs the binding only when both
 * are found. A missing view ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.ProgressSeekBar;

/**
 * 相机灯光亮度设置
 */
public final class ViewCamLightBrightnessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressSeekBar camLightBright;

  @NonNull
  public final ImageView imageView;

  /**
   * The seek bar parameter camLightBrightSb is stored in camLightBright, dropping the Sb suffix
   * that its id cam_light_bright_sb keeps.
   */
  public ViewCamLightBrightnessBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressSeekBar camLightBrightSb, @NonNull ImageView imageView) {
    this.root = root;
    this.camLightBright = camLightBrightSb;
    this.imageView = imageView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewCamLightBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCamLightBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as this view's own ConstraintLayout for the cast in bind.
    View root = inflater.inflate(R.layout.view_cam_light_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCamLightBrightnessBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The seek bar is checked before the image, so if both are absent the message names
    // cam_light_bright_sb.
    missingId: {
      id = R.ViewIds.cam_light_bright_sb;
      ProgressSeekBar camLightBright = ViewBindings.findChildViewById(rootView, id);
      if (camLightBright == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast expects a ConstraintLayout root.
      return new ViewCamLightBrightnessBinding((ConstraintLayout) rootView, camLightBright,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
