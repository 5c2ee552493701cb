/*
 * Exposes the views of a ConstraintLayout dialog layout as typed final fields: an edit field, two
 * buttons, a tip text and an included title bar. Both inflate overloads end in bind. bind looks up
 * each required child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root fills both rootView and layout, and the title bar is wrapped in its own
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamChangeWifiPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final EditText camEdit;

  @NonNull
  public final Button camOk;

  @NonNull
  public final TextView camTipInputPassword;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public CamChangeWifiPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button camClose, @NonNull EditText camEdit, @NonNull Button camOk,
      @NonNull TextView camTipInputPassword, @NonNull ConstraintLayout layout,
      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camEdit = camEdit;
    this.camOk = camOk;
    this.camTipInputPassword = camTipInputPassword;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamChangeWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamChangeWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent.
    // Attaching is done by addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_cam_change_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamChangeWifiPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cam_close;
      // The lookup searches below rootView. A view of another class under this id throws
      // ClassCastException at this assignment instead of reaching the missing-id message.
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_edit;
      EditText camEdit = ViewBindings.findChildViewById(rootView, id);
      if (camEdit == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_tip_input_password;
      TextView camTipInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (camTipInputPassword == null) {
        break missingId;
      }

      // layout and rootView are the same object. The cast runs before the title bar lookup, so a
      // root that is not a ConstraintLayout throws ClassCastException before that check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // This id is read from a different R class than the ids above, so the included view must
      // carry that id.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Checks inside the title bar are left to WidgetDialogCamTitleBarBinding.bind.
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

      return new CamChangeWifiPasswordBinding(layout, camClose, camEdit, camOk,
          camTipInputPassword, layout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
