/*
 * Holds typed references to the input field, clear button and count label of the
 * dialog_cam_confirm layout. Callers either go through inflate, which inflates the layout detached
 * and then passes it to bind, or hand an existing root view to bind directly. bind looks up each
 * view by ID in a fixed order and builds an instance only once all three are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_confirm that CamConfirmDialog uses.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView countText;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText editInput, @NonNull Button clearButton, @NonNull TextView countText) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.clearButton = clearButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false. Attaching happens below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Any failed lookup breaks out to the throw below with id still holding that view's ID.
    // Example: if edit_input and clear_button resolve but count_text does not, id is
    // R.id.count_text and the message names that resource.
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((LinearLayout) rootView, editInput, clearButton, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
