/*
 * Binds dialog_pro_ok. inflate loads the layout and bind finds two buttons and two text views
 * under the root, storing them with the root in final fields. Any missing view makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ProOkDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  public ProOkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextView message, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
    this.title = title;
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
  public static ProOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from a different R class than the imported one, which supplies cancel
    // and ok. attachToRoot stays false and the root is added by hand, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_pro_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProOkDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing id for the message
    // below.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      // The message and title ids come from yet another R class; the lookup works the same way.
      id = com.dorratec.ui.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, com.dorratec.ui.R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = com.dorratec.ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, com.dorratec.ui.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProOkDialogBinding((ConstraintLayout) rootView, cancel, message, ok, title);
    }
    // Only the first missing view in lookup order is named. For example, cancel is reported rather
    // than message when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
