/*
 * Binds the parameter-sync-failure dialog layout: close and OK buttons, a tip label and a message
 * label, with the root also used as the content layout. bind resolves the four children in order
 * and throws a NullPointerException naming the first missing id. Otherwise it constructs the
 * binding, with contentLayout and rootView holding the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ParamSyncFailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final Button camOk;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the id textView24 in bind.
   */
  @NonNull
  public final TextView messageText;

  public ParamSyncFailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull TextView camDiaTip, @NonNull Button camOk,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camDiaTip = camDiaTip;
    this.camOk = camOk;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamSyncFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamSyncFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_cam_param_sync_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamSyncFailDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order matches the constructor; the first null ends the block.
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_dia_tip;
      TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This cast runs before the textView24 lookup, so a wrong
      // root type fails first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textView24;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Both this argument and contentLayout are the same root view.
      return new ParamSyncFailDialogBinding((ConstraintLayout) rootView, camClose, camDiaTip,
          camOk, contentLayout, messageText);
    }
    // getResourceName turns the failing id into its resource name, or throws if these resources do
    // not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
