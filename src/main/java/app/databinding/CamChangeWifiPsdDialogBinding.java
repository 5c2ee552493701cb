/*
 * Holds typed references to the title bar, password field and cancel and confirm buttons of the
 * dialog_cam_change_wifi_password layout, so dialog code can use them without its own lookups.
 * Both inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * on a root inflated elsewhere. bind finds each required view in a fixed order and then builds the
 * binding, or throws on the first view it cannot find. The title bar is an included layout, so it
 * is wrapped in a TitleBarBinding3 rather than kept as a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import app.ui.binding.TitleBarBinding3;

/**
 * Binds the views of R.layout.dialog_cam_change_wifi_password that CamChangeWifiPsdDialog uses.
 */
public final class CamChangeWifiPsdDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout with a different
   * root type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding3 titleBar;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private CamChangeWifiPsdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding3 titleBar, @NonNull EditText passwordInput, @NonNull Button cancelButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.passwordInput = passwordInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamChangeWifiPsdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to resolve against
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamChangeWifiPsdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. The parent is still passed so that the root gets layout params built for it. When
    // attachToParent is true, the code attaches the view by hand below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_cam_change_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamChangeWifiPsdDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is set before each lookup. A break therefore leaves id holding the first ID that was not
    // found, so the order of lookups decides which name is reported when several views are absent.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The included title bar's inner views are bound by TitleBarBinding3, starting from the view
      // found for R.id.title_bar.
      TitleBarBinding3 titleBar = TitleBarBinding3.bind(titleBarView);

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new CamChangeWifiPsdDialogBinding((ConstraintLayout) rootView, titleBar, passwordInput, cancelButton, confirmButton);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, so
    // the message names the view, for example the entry password_input, and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
