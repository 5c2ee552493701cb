/*
 * Binds a radio-group layout that offers three mode buttons. The root view is itself the group, so
 * bind passes the same object as both rootView and camLightModeRg. As with the other bindings,
 * inflate only produces a view and hands it to bind, which either finds all three buttons or
 * throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamLightModeBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton camLightModeClose;

  @NonNull
  public final RadioButton camLightModePlane;

  @NonNull
  public final RadioButton camLightModePoint;

  @NonNull
  public final RadioGroup camLightModeRg;

  public CamLightModeBinding(@NonNull RadioGroup rootView, @NonNull RadioButton camLightModeClose,
      @NonNull RadioButton camLightModePlane, @NonNull RadioButton camLightModePoint,
      @NonNull RadioGroup camLightModeRg) {
    this.rootView = rootView;
    this.camLightModeClose = camLightModeClose;
    this.camLightModePlane = camLightModePlane;
    this.camLightModePoint = camLightModePoint;
    this.camLightModeRg = camLightModeRg;
  }

  @NonNull
  public RadioGroup getRootLayout() {
    // Returns the same object as getRoot, typed as RadioGroup so callers can set a checked-change
    // listener or read the checked button without a cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamLightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the view to it happens in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cam_light_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamLightModeBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are looked up in a fixed order: close, plane, point. If both plane and point are
    // absent, the message names plane, because the block exits at the first failed check.
    missingId: {
      id = R.id.cam_light_mode_close;
      RadioButton camLightModeClose = ViewBindings.findChildViewById(rootView, id);
      if (camLightModeClose == null) {
        break missingId;
      }

      id = R.id.cam_light_mode_plane;
      RadioButton camLightModePlane = ViewBindings.findChildViewById(rootView, id);
      if (camLightModePlane == null) {
        break missingId;
      }

      id = R.id.cam_light_mode_point;
      RadioButton camLightModePoint = ViewBindings.findChildViewById(rootView, id);
      if (camLightModePoint == null) {
        break missingId;
      }

      // No lookup is done here because the group is the root itself. If the root is not a
      // RadioGroup, this cast throws ClassCastException even though all three buttons were found.
      RadioGroup camLightModeRg = (RadioGroup) rootView;

      return new CamLightModeBinding((RadioGroup) rootView, camLightModeClose, camLightModePlane,
          camLightModePoint, camLightModeRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
