/*
 * Binds the PTZ connection dialog layout. inflate creates the tree and calls bind. bind requires a
 * ConstraintLayout root and three checked text views under it. It throws at the first one absent,
 * or else wraps them in an instance with final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogPtzConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckedTextView ptzNoCheck;

  @NonNull
  public final CheckedTextView ptzUsbCheck;

  @NonNull
  public final CheckedTextView ptzWifiCheck;

  /**
   * Parameter names differ from the fields they fill: ptzConNo goes to ptzNoCheck, ptzConUsb to
   * ptzUsbCheck, ptzConWifi to ptzWifiCheck.
   */
  public DialogPtzConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CheckedTextView ptzConNo,
      @NonNull CheckedTextView ptzConUsb, @NonNull CheckedTextView ptzConWifi) {
    this.rootView = rootView;
    this.contentLayout = clContent;
    this.ptzNoCheck = ptzConNo;
    this.ptzUsbCheck = ptzConUsb;
    this.ptzWifiCheck = ptzConWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtzConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtzConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below so the inflater returns the new root rather than parent;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ptz_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtzConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ptz_con_no;
      CheckedTextView ptzConNo = ViewBindings.findChildViewById(rootView, id);
      if (ptzConNo == null) {
        break missingId;
      }

      id = R.id.ptz_con_usb;
      CheckedTextView ptzConUsb = ViewBindings.findChildViewById(rootView, id);
      if (ptzConUsb == null) {
        break missingId;
      }

      id = R.id.ptz_con_wifi;
      CheckedTextView ptzConWifi = ViewBindings.findChildViewById(rootView, id);
      if (ptzConWifi == null) {
        break missingId;
      }

      return new DialogPtzConnectBinding((ConstraintLayout) rootView, clContent, ptzConNo,
          ptzConUsb, ptzConWifi);
    }
    // id holds the last id tried, for example ptz_con_usb when ptz_con_no was found and the USB
    // view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
