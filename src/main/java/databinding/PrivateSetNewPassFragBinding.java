package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.accountui.R;

/**
 * Binds the views of R.layout.private_set_new_pass_frag that SetNewPassFragment uses.
 */
public final class PrivateSetNewPassFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passInput;

  @NonNull
  public final EditText confirmPassInput;

  @NonNull
  public final Button submitButton;

  private PrivateSetNewPassFragBinding(@NonNull LinearLayout rootView, @NonNull EditText passInput, @NonNull EditText confirmPassInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.passInput = passInput;
    this.confirmPassInput = confirmPassInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateSetNewPassFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateSetNewPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.private_set_new_pass_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateSetNewPassFragBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.pass_input;
      EditText passInput = ViewBindings.findChildViewById(rootView, id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.confirm_pass_input;
      EditText confirmPassInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new PrivateSetNewPassFragBinding((LinearLayout) rootView, passInput, confirmPassInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
