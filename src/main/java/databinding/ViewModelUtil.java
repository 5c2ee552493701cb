/*
 * Gives typed access to a screen built from a title bar and two rows, each a text with a button.
 * inflate creates the layout and passes its root to bind. bind finds the title bar first and wraps
 * it in its own binding, then finds the remaining four views in order. The first ID not found
 * stops the lookups and is reported by name in a NullPointerException.
 */
package databinding;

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

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_bind_success that BindSuccessActivity uses: the title bar,
 * and the bound phone and email each with its button.
 */
public final class ViewModelUtil implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BindAccountTitleBarBinding titleBar;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final Button bindPhoneButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final Button bindEmailButton;

  private ViewModelUtil(@NonNull LinearLayout root, @NonNull BindAccountTitleBarBinding titleBar, @NonNull TextView phoneText, @NonNull Button bindPhoneButton, @NonNull TextView emailText, @NonNull Button bindEmailButton) {
    this.root = root;
    this.titleBar = titleBar;
    this.phoneText = phoneText;
    this.bindPhoneButton = bindPhoneButton;
    this.emailText = emailText;
    this.bindEmailButton = bindEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewModelUtil inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModelUtil inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the root's layout parameters come from parent;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModelUtil bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Typed as plain View because only its presence is checked here; the typed wrapper comes
      // from BindAccountTitleBarBinding.bind in the next step.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this call does with the title bar view
      // happens before the phone or email views are checked.
      BindAccountTitleBarBinding titleBar = BindAccountTitleBarBinding.bind(titleBarView);

      id = R.id.bind_tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.bind_bt_phone;
      Button bindPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneButton == null) {
        break missingId;
      }

      id = R.id.bind_tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.bind_bt_email;
      Button bindEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast
      // to succeed.
      return new ViewModelUtil((LinearLayout) rootView, titleBar, phoneText, bindPhoneButton, emailText, bindEmailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
