/*
 * Binds the widget_setup_general layout: a LinearLayout holding four text views for device model,
 * device name, sn and software version. inflate builds the view tree and hands its root to bind.
 * bind looks the four text views up in order and either builds the binding or throws with the name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class WidgetSetupGeneralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceSnText;

  @NonNull
  public final TextView softwareVersionText;

  /**
   * The long parameter names mirror the camera_setup_general_* layout ids; the constructor stores
   * them in shorter field names without that prefix.
   */
  public WidgetSetupGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraSetupGeneralDeviceModelText,
      @NonNull TextView cameraSetupGeneralDeviceNameText,
      @NonNull TextView cameraSetupGeneralDeviceSnText,
      @NonNull TextView cameraSetupGeneralSoftwareVersionText) {
    this.rootView = rootView;
    this.deviceModelText = cameraSetupGeneralDeviceModelText;
    this.deviceNameText = cameraSetupGeneralDeviceNameText;
    this.deviceSnText = cameraSetupGeneralDeviceSnText;
    this.softwareVersionText = cameraSetupGeneralSoftwareVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSetupGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSetupGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the LinearLayout root itself, and
    // parent only supplies layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_setup_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSetupGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, so control falls to the exception
    // below with id set to the lookup that just failed.
    missingId: {
      id = R.id.camera_setup_general_device_model_text;
      TextView cameraSetupGeneralDeviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupGeneralDeviceModelText == null) {
        break missingId;
      }

      id = R.id.camera_setup_general_device_name_text;
      TextView cameraSetupGeneralDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupGeneralDeviceNameText == null) {
        break missingId;
      }

      id = R.id.camera_setup_general_device_sn_text;
      TextView cameraSetupGeneralDeviceSnText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupGeneralDeviceSnText == null) {
        break missingId;
      }

      id = R.id.camera_setup_general_software_version_text;
      TextView cameraSetupGeneralSoftwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetupGeneralSoftwareVersionText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a LinearLayout, even
      // when all four text views are present.
      return new WidgetSetupGeneralBinding((LinearLayout) rootView, cameraSetupGeneralDeviceModelText, cameraSetupGeneralDeviceNameText, cameraSetupGeneralDeviceSnText, cameraSetupGeneralSoftwareVersionText);
    }
    // For example, a layout lacking only the software version text reaches this line with id equal
    // to camera_setup_general_software_version_text, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
