/*
 * Binds the get-code layout, a LinearLayout holding a code input field and a get-code button. bind
 * finds the two children in that order and returns a binding only if both exist; otherwise it
 * throws naming the first absent ID. The R class imported here decides which module's layout and
 * IDs these references resolve against.
 */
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

import com.dorratec.accountcoreui.R;

/**
 * Binds the views of R.layout.me_get_code that MeGetCodeView uses.
 */
public final class MeGetCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button getCodeButton;

  private MeGetCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull Button getCodeButton) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.getCodeButton = getCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true, so a given parent
    // still supplies layout params even when not attached.
    View root = inflater.inflate(R.layout.me_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeGetCodeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If code_input is absent the button is never searched; id stays on code_input and the message
    // names it.
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      return new MeGetCodeBinding((LinearLayout) rootView, codeInput, getCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
