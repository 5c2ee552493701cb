/*
 * Binds a device-information dialog with name, type and version texts, an update button, a back
 * image, and a name-editing section with an input field and OK and cancel buttons. The inflate
 * methods create the tree and pass its root to bind. bind looks up nine children by ID and takes
 * the root itself as the tenth view. It returns a binding only when every lookup succeeds, and
 * otherwise throws at the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SettingDevInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDevUpdate;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDevBack;

  @NonNull
  public final LinearLayout llUpdateNameDialog;

  /**
   * Refers to the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rlDevInfoLayout;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvDevVersion;

  /**
   * Stores the views as given. Only bind checks presence, and it passes rootView twice: as root
   * and as rlDevInfoLayout.
   */
  public SettingDevInfoDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDevUpdate, @NonNull Button btnOk,
      @NonNull EditText etInput, @NonNull ImageView ivDevBack,
      @NonNull LinearLayout llUpdateNameDialog, @NonNull RelativeLayout rlDevInfoLayout,
      @NonNull TextView tvDevName, @NonNull TextView tvDevType, @NonNull TextView tvDevVersion) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnDevUpdate = btnDevUpdate;
    this.btnOk = btnOk;
    this.etInput = etInput;
    this.ivDevBack = ivDevBack;
    this.llUpdateNameDialog = llUpdateNameDialog;
    this.rlDevInfoLayout = rlDevInfoLayout;
    this.tvDevName = tvDevName;
    this.tvDevType = tvDevType;
    this.tvDevVersion = tvDevVersion;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingDevInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDevInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The flag below controls attaching.
    View root = inflater.inflate(R.layout.setting_dev_info_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDevInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can report which one failed.
    int id;
    missingId: {
      // Lookups run in field order. For example, a missing btn_ok stops here before et_input or
      // any later ID is tried.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_dev_update;
      Button btnDevUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDevUpdate == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // et_input is resolved through com.dorratec.ui.R, while the other IDs come from this app's R.
      // The EditText in the layout must carry the library's ID.
      id = com.dorratec.ui.R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_dev_back;
      ImageView ivDevBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevBack == null) {
        break missingId;
      }

      // This is the last lookup before the root is taken as rlDevInfoLayout, which needs no ID.
      id = R.id.ll_update_name_dialog;
      LinearLayout llUpdateNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateNameDialog == null) {
        break missingId;
      }

      // The root view itself is the dev info layout.
      RelativeLayout rlDevInfoLayout = (RelativeLayout) rootView;

      // The cast above runs before the last three lookups, so a root that is not a RelativeLayout
      // throws a ClassCastException before tv_dev_name is checked.
      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_dev_type;
      TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
      if (tvDevType == null) {
        break missingId;
      }

      id = R.id.tv_dev_version;
      TextView tvDevVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevVersion == null) {
        break missingId;
      }

      // rootView appears twice, as root and as rlDevInfoLayout, so both fields point to the same
      // layout.
      return new SettingDevInfoDialogLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnDevUpdate, btnOk, etInput, ivDevBack, llUpdateNameDialog, rlDevInfoLayout, tvDevName,
          tvDevType, tvDevVersion);
    }
    // Names the failed ID in package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
