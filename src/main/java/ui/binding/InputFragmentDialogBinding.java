/*
 * Binds the input dialog's BackEditText and confirm TextView under a LinearLayout root. bind looks
 * up the edit field first and the confirm button second, and returns a binding only when both
 * exist. Otherwise it throws naming the first missing one; inflate builds the layout and calls
 * bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.view.BackEditText;

/**
 * Binds the views of R.layout.dialog_input that InputFragmentDialog uses.
 */
public final class InputFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackEditText inputEdit;

  @NonNull
  public final TextView confirmButton;

  private InputFragmentDialogBinding(@NonNull LinearLayout rootView, @NonNull BackEditText inputEdit, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the dialog layout root for bind, rather than a
    // parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFragmentDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A missing view breaks out of this block to the error path and skips the constructor.
    missingId: {
      id = R.id.input_edit;
      BackEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout, or the cast throws.
      return new InputFragmentDialogBinding((LinearLayout) rootView, inputEdit, confirmButton);
    }
    // Example: if input_edit exists but confirm_button does not, id holds R.id.confirm_button and
    // the message ends with id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
