/*
 * Binds the camera settings section, which is inflated straight into a caller-supplied container
 * rather than returning its own root. inflate adds the layout's views into parent and then binds
 * parent itself, so root is that container and the five controls are found among its descendants.
 * bind checks the switch and the four setting items in order and throws naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public final class CameraSettingsBinding implements ViewBinding {
  /**
   * Typed as plain View, with no getRootLayout, because the root is whatever container the views
   * were placed into.
   */
  @NonNull
  public final View root;

  @NonNull
  public final SwitchCompat antiShake;

  @NonNull
  public final ProSettingItem cameraMode;

  @NonNull
  public final ProSettingItem grid;

  @NonNull
  public final ProSettingItem panoStopTime;

  @NonNull
  public final ProSettingItem quality;

  public CameraSettingsBinding(@NonNull View root, @NonNull SwitchCompat antiShake,
      @NonNull ProSettingItem cameraMode, @NonNull ProSettingItem grid,
      @NonNull ProSettingItem panoStopTime, @NonNull ProSettingItem quality) {
    this.root = root;
    this.antiShake = antiShake;
    this.cameraMode = cameraMode;
    this.grid = grid;
    this.panoStopTime = panoStopTime;
    this.quality = quality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Only this two-argument form exists, because the binding's root is the parent itself and there
   * is nothing to return without one.
   */
  @NonNull
  public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, so a null parent fails here with the message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent; its
    // return value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.view_pro_settings_camera, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.anti_shake;
      SwitchCompat antiShake = ViewBindings.findChildViewById(rootView, id);
      if (antiShake == null) {
        break missingId;
      }

      id = R.ViewIds.camera_mode;
      ProSettingItem cameraMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraMode == null) {
        break missingId;
      }

      id = R.ViewIds.grid;
      ProSettingItem grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.ViewIds.pano_stop_time;
      ProSettingItem panoStopTime = ViewBindings.findChildViewById(rootView, id);
      if (panoStopTime == null) {
        break missingId;
      }

      id = R.ViewIds.quality;
      ProSettingItem quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type can serve as root here, unlike the
      // ConstraintLayout-rooted bindings.
      return new CameraSettingsBinding(rootView, antiShake, cameraMode, grid, panoStopTime,
          quality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
