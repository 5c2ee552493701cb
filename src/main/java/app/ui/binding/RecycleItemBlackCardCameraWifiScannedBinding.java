/*
 * Binds the recycle_item_black_card_camera_wifi_scanned layout, a LinearLayout row with two text
 * views, connect and wifi_name. inflate builds the tree, leaves attaching to an optional addView,
 * and hands the root to bind. bind finds connect first and wifi_name second, and throws naming
 * whichever is missing first.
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

public final class RecycleItemBlackCardCameraWifiScannedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView wifiName;

  public RecycleItemBlackCardCameraWifiScannedBinding(@NonNull LinearLayout root,
      @NonNull TextView connect, @NonNull TextView wifiName) {
    this.root = root;
    this.connect = connect;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecycleItemBlackCardCameraWifiScannedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemBlackCardCameraWifiScannedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_black_card_camera_wifi_scanned, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemBlackCardCameraWifiScannedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // When a lookup returns null, id still holds that view's ID. For example, a missing wifi_name
    // is reported after connect was found.
    missingId: {
      id = R.ViewIds.connect;
      TextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.ViewIds.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout for the cast.
      return new RecycleItemBlackCardCameraWifiScannedBinding((LinearLayout) rootView, connect,
          wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
