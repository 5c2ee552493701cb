/*
 * Gives typed access to the input dialog: a send TextView, a BackEditText for the content and a
 * reminder TextView, all under a LinearLayout root. inflate builds the tree from dialog_edit_input
 * and hands its root to bind. bind checks the three ids in that order, and either returns a
 * binding with all three or throws for the first id not found.
 */
package editor.binding;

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

public final class EditInputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inputBtSend;

  @NonNull
  public final BackEditText inputEtContent;

  @NonNull
  public final TextView tvRemind;

  /**
   * Stores the references as given, without checks; only bind guarantees that they are non-null.
   */
  public EditInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView inputBtSend,
      @NonNull BackEditText inputEtContent, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.inputBtSend = inputBtSend;
    this.inputEtContent = inputEtContent;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so root-level layout attributes in the XML are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate would return the parent instead of the
    // layout root. The explicit addView below attaches the root while bind still gets the root.
    View root = inflater.inflate(R.layout.dialog_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInputDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.input_bt_send;
      TextView inputBtSend = ViewBindings.findChildViewById(rootView, id);
      if (inputBtSend == null) {
        break missingId;
      }

      id = R.id.input_et_content;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      BackEditText inputEtContent = ViewBindings.findChildViewById(rootView, id);
      if (inputEtContent == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new EditInputDialogBinding((LinearLayout) rootView, inputBtSend, inputEtContent,
          tvRemind);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
