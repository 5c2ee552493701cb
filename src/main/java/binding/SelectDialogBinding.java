/*
 * Binds the dialog layout's OK and Cancel buttons and its message text, checking in that order
 * that each exists under the root. The inflate methods create the tree and pass it to bind. bind
 * either returns a binding with all three views or throws a NullPointerException naming the first
 * absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.select_dialog that SelectDialog uses.
 */
public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView message;

  private SelectDialogBinding(@NonNull LinearLayout rootView, @NonNull Button ok, @NonNull Button cancel, @NonNull TextView message) {
    this.rootView = rootView;
    this.ok = ok;
    this.cancel = cancel;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the explicit addView attaches the
    // root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast to succeed.
      return new SelectDialogBinding((LinearLayout) rootView, ok, cancel, message);
    }
    // Resolves the failed id into its resource name for the exception text, for example the
    // message id when the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
