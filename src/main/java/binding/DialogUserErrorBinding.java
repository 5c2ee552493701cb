/*
 * Gives UserErrorDialog typed access to its dismiss and login buttons under a RelativeLayout root.
 * Each inflate path ends in bind, which finds dismiss_button and then login_button. It throws with
 * the first missing view's resource name rather than returning a partial binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_user_error that UserErrorDialog uses.
 */
public final class DialogUserErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button loginButton;

  private DialogUserErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button dismissButton, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if dismiss_button is absent, login_button is never searched and the message names
   * dismiss_button.
   */
  @NonNull
  public static DialogUserErrorBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new DialogUserErrorBinding((RelativeLayout) rootView, dismissButton, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
