/*
 * Holds the Bluetooth dialog's views: a ConstraintLayout root, the title bar bound through
 * TitleBarBinding3, two TextViews, two ImageViews and two Buttons. inflate produces the tree
 * detached, attaches it if asked, and passes the root to bind. bind casts the root once, resolves
 * the title bar, then the remaining ids in field order, and stops at the first absent one with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import app.ui.binding.TitleBarBinding3;

/**
 * Binds the views of R.layout.dialog_cam_bluetooth that CamBluetoothDialog uses, under the ids that
 * its click handler and BluetoothDialogBinding read: the root is the layout, the title bar is
 * widget_dialog_cam_title_bar, cam_dia_tip and cam_dia_name show the status and the device, cam_ok
 * is the action and cam_close the close button.
 */
public final class CamBluetoothDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind passes the one cast root for both, so this field and getRoot
   * refer to the dialog's top view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBarBinding3 titleBar;

  @NonNull
  public final TextView statusText;

  /**
   * cam_ic_loading and cam_ic_center are two distinct ImageViews; the binding only holds them and
   * sets neither their images nor their visibility.
   */
  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button closeButton;

  private CamBluetoothDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TitleBarBinding3 titleBar, @NonNull TextView statusText, @NonNull ImageView loadingIcon, @NonNull ImageView statusIcon, @NonNull TextView deviceNameText, @NonNull Button actionButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.statusText = statusText;
    this.loadingIcon = loadingIcon;
    this.statusIcon = statusIcon;
    this.deviceNameText = deviceNameText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamBluetoothDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamBluetoothDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held false so bind receives this layout's root; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_cam_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamBluetoothDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every view exists; no break can happen before id is first set
      // below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Any exception from TitleBarBinding3.bind surfaces before the dialog's own text, icon and
      // button views are checked.
      TitleBarBinding3 titleBar = TitleBarBinding3.bind(titleBarView);

      id = R.id.cam_dia_tip;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Between the status text and the device name in the lookup order, so a missing icon is
      // reported ahead of cam_dia_name, cam_ok and cam_close.
      id = R.id.cam_ic_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.cam_ic_center;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.cam_dia_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and also passed as rootLayout, which is why
      // the two fields hold the same view.
      return new CamBluetoothDialogBinding((ConstraintLayout) rootView, rootLayout, titleBar, statusText, loadingIcon, statusIcon, deviceNameText, actionButton, closeButton);
    }
    // Reached only through a break; id still holds the id of the lookup that failed, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
