/*
 * Binds the delete_dialog layout, whose LinearLayout root carries a title and a message view, OK
 * and cancel buttons, a name input, confirm and delete buttons, a message text and a RecyclerView.
 * bind requires all nine views. inflate always inflates delete_dialog. Any other root can only be
 * used by passing it to bind, and that works only if it is a LinearLayout containing every one of
 * these IDs.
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
 * Binds the views of R.layout.dialog_pro_ok that ProOkDialog uses and of R.layout.delete_dialog that TimeLapsePresetDialog.DeleteDialog uses.
 */
public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private. bind constructs it after checking each of the nine views.
   */
  private DeleteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull Button okButton, @NonNull Button cancelButton, @NonNull EditText nameInput, @NonNull Button confirmButton, @NonNull Button deleteButton, @NonNull TextView messageText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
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
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // delete_dialog is the only layout this inflates, and parent only feeds layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Nine lookups run in field order, and the first null breaks out with id naming that view.
    // Example: a layout with the title, message and OK button but no cancel_button fails on
    // R.id.cancel_button, and the three views already found are discarded.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The generic lookup casts at assignment, so a non-EditText view under name_input throws
      // ClassCastException here rather than breaking out.
      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all nine views were found.
      return new DeleteDialogBinding((LinearLayout) rootView, titleView, messageView, okButton, cancelButton, nameInput, confirmButton, deleteButton, messageText, recyclerView);
    }
    // getResourceName yields the package:type/name form of the ID, which is what the exception
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
