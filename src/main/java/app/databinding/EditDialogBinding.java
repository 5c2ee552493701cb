/*
 * Gives typed access to the root and nine child views of an edit layout: two text inputs, five
 * buttons, a message text and a list. Both inflate overloads end in bind, which requires all nine
 * children and throws at the first one that is absent. Every dialog that binds this layout
 * receives all nine references, even if it uses only some of them. The instance holds only these
 * view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.edit_dialog that CreateSceneDialog, TimeLapsePresetDialog use.
 */
public final class EditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This button pair and etDialogInput form one set, and nameInput with cancel/confirm/delete form
   * another; bind requires both sets to be present.
   */
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final EditText etDialogInput;

  @NonNull
  public final Button btnDialogOk;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances exist only after bind has found every one of the nine views non-null.
   */
  private EditDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogCancel, @NonNull EditText etDialogInput, @NonNull Button btnDialogOk, @NonNull EditText nameInput, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull Button deleteButton, @NonNull TextView messageText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.etDialogInput = etDialogInput;
    this.btnDialogOk = btnDialogOk;
    this.nameInput = nameInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from its
    // own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own root; with
    // attachToParent true it is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups follow field order and the first null exits to the throw; if delete_button is
    // absent, id names it and the message_text and recycler_view lookups are skipped.
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.et_dialog_input;
      EditText etDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInput == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ok;
      Button btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Other bindings use the same R.id.recycler_view constant, but the lookup is limited to
      // views under rootView, so a list in a different layout is never matched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EditDialogBinding((LinearLayout) rootView, btnDialogCancel, etDialogInput, btnDialogOk, nameInput, cancelButton, confirmButton, deleteButton, messageText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
