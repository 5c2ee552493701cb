package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.accountcoreui.R;

/**
 * Binds the views of R.layout.get_code that GetCodeFragment uses.
 */
public final class GetCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final CheckBox modeCheck;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView subscribeCheck;

  private GetCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText accountInput, @NonNull EditText codeInput, @NonNull CheckBox modeCheck, @NonNull Button loginButton, @NonNull CheckBox agreeCheck, @NonNull TextView registerText, @NonNull TextView nextText, @NonNull TextView subscribeCheck) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.modeCheck = modeCheck;
    this.loginButton = loginButton;
    this.agreeCheck = agreeCheck;
    this.registerText = registerText;
    this.nextText = nextText;
    this.subscribeCheck = subscribeCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCodeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.account_input;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.mode_check;
      CheckBox modeCheck = ViewBindings.findChildViewById(rootView, id);
      if (modeCheck == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.subscribe_check;
      TextView subscribeCheck = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheck == null) {
        break missingId;
      }

      return new GetCodeBinding((LinearLayout) rootView, accountInput, codeInput, modeCheck, loginButton, agreeCheck, registerText, nextText, subscribeCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
