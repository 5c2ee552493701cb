/*
 * Wraps a dialog_edit_input tree rooted in a LinearLayout, holding a BackEditText and two
 * TextViews. The inflate overloads build the tree and hand its root to bind. bind resolves the
 * three views by ID and constructs the binding once all are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.playcommon.widget.view.BackEditText;

/**
 * Binds the views of R.layout.dialog_edit_input that InputEditFragmentDialog uses.
 */
public final class EditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a BackEditText or a subclass, because the lookup in bind is typed that way.
   */
  @NonNull
  public final BackEditText editInput;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  private EditInputBinding(@NonNull LinearLayout rootView, @NonNull BackEditText editInput, @NonNull TextView confirmText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.confirmText = confirmText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInputBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The id variable is set before each lookup so that the message after this block names the
    // view that was not found.
    missingId: {
      id = R.id.edit_input;
      BackEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or the cast throws ClassCastException.
      return new EditInputBinding((LinearLayout) rootView, editInput, confirmText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
