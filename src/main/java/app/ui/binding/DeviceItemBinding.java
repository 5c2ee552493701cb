/*
 * Binds a device list item layout: state and ignore images, a connecting progress bar, name and
 * connect labels, and a sign image. The root LinearLayout also serves as deviceItem. bind looks up
 * six children in order and builds the binding only when all are found. The constructor's
 * parameter names differ from the field names, so the mapping is fixed by argument position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView connectedStateImage;

  @NonNull
  public final ProgressBar connectingProgress;

  @NonNull
  public final ImageView ignoreImage;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout deviceItem;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final ImageView signImage;

  /**
   * Parameters map by position: deviceTvConnect goes into connectText and sign into signImage.
   * Reordering arguments in bind would mis-assign views of the same type.
   */
  public DeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceConnectedStateImage, @NonNull ProgressBar deviceConnectingProgress,
      @NonNull ImageView deviceIgnoreImage, @NonNull LinearLayout deviceItem,
      @NonNull TextView deviceNameText, @NonNull TextView deviceTvConnect,
      @NonNull ImageView sign) {
    this.rootView = rootView;
    this.connectedStateImage = deviceConnectedStateImage;
    this.connectingProgress = deviceConnectingProgress;
    this.ignoreImage = deviceIgnoreImage;
    this.deviceItem = deviceItem;
    this.deviceNameText = deviceNameText;
    this.connectText = deviceTvConnect;
    this.signImage = sign;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Each lookup sets id first, so a null result leaves the failing id for the message.
      id = R.id.device_connectedState_image;
      ImageView deviceConnectedStateImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectedStateImage == null) {
        break missingId;
      }

      id = R.id.device_connecting_progress;
      ProgressBar deviceConnectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectingProgress == null) {
        break missingId;
      }

      id = R.id.device_ignore_image;
      ImageView deviceIgnoreImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceIgnoreImage == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a non-LinearLayout root throws
      // ClassCastException even when later children are missing.
      LinearLayout deviceItem = (LinearLayout) rootView;

      id = R.id.device_name_text;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_tv_connect;
      TextView deviceTvConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceTvConnect == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Three ImageViews are passed here. Their order must match the constructor or the state,
      // ignore and sign images get swapped.
      return new DeviceItemBinding((LinearLayout) rootView, deviceConnectedStateImage,
          deviceConnectingProgress, deviceIgnoreImage, deviceItem, deviceNameText, deviceTvConnect,
          sign);
    }
    // For example, a missing sign view yields R.id.sign's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
