/*
 * Binds the save-default-plan dialog: inflate builds it and bind finds cancel and confirm buttons,
 * a name field and a title under a ConstraintLayout root. The public fields are named cancel,
 * confirm, planName and title, though the layout ids are btn_cancel, btn_confirm,
 * et_default_plane_name and tv_dialog_title. bind throws a NullPointerException naming the first
 * missing id.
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

public final class SaveDefaultPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  /**
   * Holds the view found under et_default_plane_name.
   */
  @NonNull
  public final EditText planName;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the layout ids while fields use the shorter names, so callers read
   * binding.confirm, not binding.btnConfirm.
   */
  public SaveDefaultPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etDefaultPlaneName,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cancel = btnCancel;
    this.confirm = btnConfirm;
    this.planName = etDefaultPlaneName;
    this.title = tvDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SaveDefaultPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDefaultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the dialog's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_default_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDefaultPlanBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run cancel, confirm, name field, title. With btn_confirm and tv_dialog_title both
    // missing, the block breaks at btn_confirm, and only that id is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_default_plane_name;
      // A view with this id that is not an EditText throws ClassCastException here, not the
      // missing-view message.
      EditText etDefaultPlaneName = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultPlaneName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new SaveDefaultPlanBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etDefaultPlaneName, tvDialogTitle);
    }
    // id is assigned before each break, so the message names the failed id in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
