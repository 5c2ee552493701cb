/*
 * Binds the login divider layout, which exposes no child views, only its root as a plain View:
 * inflate creates R.layout.login_divider, and bind checks the root and wraps it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class LoginDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LoginDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child IDs to resolve. A null root
    // throws with the message rootView, because the @NonNull annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginDividerBinding(rootView);
  }

  @NonNull
  public static LoginDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params without adding
    // it; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.login_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LoginDividerBinding.bind(root);
  }

  @NonNull
  public static LoginDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
