/*
 * Binds the device info layout, a ConstraintLayout with an included title bar and four text views
 * for firmware, mode, name and serial number. The imported R is another module's resource class,
 * so the layout and the text view ids are spelled out through the com.dorratec.zyplay.R path while
 * only the title bar id uses the import. bind looks up the title bar first, wraps it in
 * CamSetWidgetTitleBarBinding, then fetches the four text views in order. Any absent child makes
 * bind throw a NullPointerException naming its id.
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

import com.dorratec.editor.R;

/**
 * 查看设备信息页面
 */
public final class FragmentDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CamSetWidgetTitleBarBinding titleBar;

  @NonNull
  public final TextView deviceFirmware;

  @NonNull
  public final TextView deviceMode;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSn;

  /**
   * Parameters carry a tv prefix that the fields drop; tvDeviceSn, for example, is stored in
   * deviceSn.
   */
  public FragmentDeviceInfoBinding(@NonNull ConstraintLayout root,
      @NonNull CamSetWidgetTitleBarBinding titleBar, @NonNull TextView tvDeviceFirmware,
      @NonNull TextView tvDeviceMode, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSn) {
    this.root = root;
    this.titleBar = titleBar;
    this.deviceFirmware = tvDeviceFirmware;
    this.deviceMode = tvDeviceMode;
    this.deviceName = tvDeviceName;
    this.deviceSn = tvDeviceSn;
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
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named in full because the imported R refers to a different package.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.title_bar;
      // Fetched as a plain View since the nested binding's bind below checks the title bar's own
      // children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CamSetWidgetTitleBarBinding binding_titleBar = CamSetWidgetTitleBarBinding.bind(titleBar);

      id = com.dorratec.zyplay.R.ViewIds.tv_device_firmware;
      TextView tvDeviceFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFirmware == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.tv_device_mode;
      TextView tvDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMode == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // Only reached with all five children found; the cast expects a ConstraintLayout root.
      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, binding_titleBar,
          tvDeviceFirmware, tvDeviceMode, tvDeviceName, tvDeviceSn);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
