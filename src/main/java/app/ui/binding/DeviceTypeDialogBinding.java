/*
 * Holds typed references to a dialog whose FrameLayout root contains a title bar with a title
 * text, a close image button, two device-type buttons and an enter button. inflate produces the
 * tree and delegates to bind, which looks up the six children one after another. If all six exist,
 * bind returns the holder; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DeviceTypeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button deviceTypeCameraButton;

  @NonNull
  public final Button deviceTypePhoneButton;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views it is given without checking them. Callers other than bind must supply views
   * from the matching layout.
   */
  public DeviceTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnDeviceTypeCamera, @NonNull Button btnDeviceTypePhone,
      @NonNull Button btnEnter, @NonNull FrameLayout flTitleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = btnClose;
    this.deviceTypeCameraButton = btnDeviceTypeCamera;
    this.deviceTypePhoneButton = btnDeviceTypePhone;
    this.enterButton = btnEnter;
    this.titleBar = flTitleBar;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value on the layout root. With true the inflater would return
    // parent instead, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.dialog_load_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTypeDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported: btn_close before btn_device_type_camera, and so on.
    missingId: {
      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_device_type_camera;
      Button deviceTypeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_device_type_phone;
      Button deviceTypePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypePhoneButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Unlike the rest, the title id is taken from another package's R class.
      id = com.dorratec.ui.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after all six lookups succeed. It throws
      // ClassCastException if the layout's root has another type.
      return new DeviceTypeDialogBinding((FrameLayout) rootView, closeButton, deviceTypeCameraButton, deviceTypePhoneButton, enterButton, titleBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
