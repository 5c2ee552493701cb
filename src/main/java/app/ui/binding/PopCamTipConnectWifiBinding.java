/*
 * Binds the pop_cam_tip_connect_wifi layout, a ConstraintLayout root with one required TextView,
 * camTipWifiConnect. inflate creates the root from the layout, and bind checks that the text view
 * exists before building the binding. Callers therefore get either a complete binding or an
 * exception.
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

public final class PopCamTipConnectWifiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView camTipWifiConnect;

  public PopCamTipConnectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camTipWifiConnect) {
    this.root = rootView;
    this.camTipWifiConnect = camTipWifiConnect;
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
  public static PopCamTipConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCamTipConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, so the next step attaches it only on
    // request.
    View root = inflater.inflate(R.layout.pop_cam_tip_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCamTipConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means cam_tip_wifi_connect was not found beneath the
    // root.
    missingId: {
      id = R.id.cam_tip_wifi_connect;
      TextView camTipWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (camTipWifiConnect == null) {
        break missingId;
      }

      return new PopCamTipConnectWifiBinding((ConstraintLayout) rootView, camTipWifiConnect);
    }
    // getResourceName turns the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
