/*
 * Binds the password-setting layout, activity_set_password, under a LinearLayout root: two
 * ViewMePassword views and a submit button. inflate builds that layout, attaches it only when
 * asked, and passes the root to bind. bind checks password_view, re_password_view and
 * submit_button in that order and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMePassword;

/**
 * Binds the views of R.layout.activity_set_password that SetPassActivity uses.
 */
public final class AppSettings implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * passwordView and rePasswordView share a type but come from different IDs, password_view and
   * re_password_view, so they are distinct views.
   */
  @NonNull
  public final ViewMePassword passwordView;

  @NonNull
  public final ViewMePassword rePasswordView;

  @NonNull
  public final Button submitButton;

  private AppSettings(@NonNull LinearLayout root, @NonNull ViewMePassword passwordView, @NonNull ViewMePassword rePasswordView, @NonNull Button submitButton) {
    this.root = root;
    this.passwordView = passwordView;
    this.rePasswordView = rePasswordView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppSettings inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettings inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is activity_set_password; the parent lends layout parameters only,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettings bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.password_view;
      // If a view with this ID exists but is not a ViewMePassword, the implicit cast throws a
      // ClassCastException instead of the missing-view message.
      ViewMePassword passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.re_password_view;
      ViewMePassword rePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All three lookups succeeded, and the root must be a LinearLayout for the cast.
      return new AppSettings((LinearLayout) rootView, passwordView, rePasswordView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
