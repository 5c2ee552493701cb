/*
 * Binds the edit dialog layout, a ConstraintLayout root with two Buttons, an EditText and a
 * TextView, to typed fields. inflate inflates without attaching, adds the view to the parent
 * itself when asked, and passes the layout root to bind, which throws if any required child is
 * absent.
 */
package app.viewbinding;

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

import com.dorratec.playcommon.R;

@SuppressWarnings("all")
public final class DialogEditWhiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleView;

  public DialogEditWhiteBinding(@NonNull ConstraintLayout root, @NonNull Button cancelButton,
      @NonNull EditText editText, @NonNull Button okButton, @NonNull TextView titleView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_edit_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, edit text, ok, title; the first that finds nothing breaks
    // out with its id left in id, and that id's resource name goes into the thrown
    // NullPointerException, so later views are not checked.
    missingId: {
      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogEditWhiteBinding((ConstraintLayout) rootView, cancelButton, editText,
          okButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
