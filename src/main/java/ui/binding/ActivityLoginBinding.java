/*
 * Gives the login screen typed access to its views: a nested title bar binding, the custom name
 * and password views, five image buttons for other sign-in options, the login button and the
 * forgotten-password text. inflate creates the activity_login tree and bind walks it, resolving
 * each ID under the root in a fixed order and passing the title_bar include to
 * ActivityLoginTitleBarBinding.bind. The result is complete, or bind throws a NullPointerException
 * naming the first view it did not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;

/**
 * Binds the views of R.layout.activity_login that LoginActivity uses.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's root, a FrameLayout; public here and also returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Views inside the title_bar include, bound separately against that include's root.
   */
  @NonNull
  public final ActivityLoginTitleBarBinding titleBar;

  @NonNull
  public final ViewMeName viewMeName;

  @NonNull
  public final ViewMePassword viewMePassword;

  /**
   * The five third-party buttons are named by position, following the order of their lookups in
   * bind rather than the IDs they were found under.
   */
  @NonNull
  public final ImageButton btnThirdLoginOne;

  @NonNull
  public final ImageButton btnThirdLoginTwo;

  @NonNull
  public final ImageButton btnThirdLoginThree;

  @NonNull
  public final ImageButton btnThirdLoginFour;

  @NonNull
  public final ImageButton btnThirdLoginFive;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvForgetPassword;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ActivityLoginTitleBarBinding titleBar, @NonNull ViewMeName viewMeName, @NonNull ViewMePassword viewMePassword, @NonNull ImageButton btnThirdLoginOne, @NonNull ImageButton btnThirdLoginTwo, @NonNull ImageButton btnThirdLoginThree, @NonNull ImageButton btnThirdLoginFour, @NonNull ImageButton btnThirdLoginFive, @NonNull Button btnLogin, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewMeName = viewMeName;
    this.viewMePassword = viewMePassword;
    this.btnThirdLoginOne = btnThirdLoginOne;
    this.btnThirdLoginTwo = btnThirdLoginTwo;
    this.btnThirdLoginThree = btnThirdLoginThree;
    this.btnThirdLoginFour = btnThirdLoginFour;
    this.btnThirdLoginFive = btnThirdLoginFive;
    this.btnLogin = btnLogin;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so layout parameters come from parent without adding; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every step assigns id before its lookup, so after a break id holds the first ID that found
    // no view.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // An include missing one of its own children makes this nested bind throw with the inner ID,
      // not title_bar.
      ActivityLoginTitleBarBinding titleBar = ActivityLoginTitleBarBinding.bind(titleBarView);

      id = R.id.view_me_name;
      // findChildViewById is generic, so its result is cast to ViewMeName at the assignment; a
      // view of another class under that ID throws ClassCastException.
      ViewMeName viewMeName = ViewBindings.findChildViewById(rootView, id);
      if (viewMeName == null) {
        break missingId;
      }

      id = R.id.view_me_password;
      ViewMePassword viewMePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewMePassword == null) {
        break missingId;
      }

      // The five third-party buttons are the layout's platform buttons, whose ids the login
      // presenter maps to platforms (ThirdPartyLoginHelper.platformFromResId).
      id = R.id.login_weixin;
      ImageButton btnThirdLoginOne = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdLoginOne == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageButton btnThirdLoginTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdLoginTwo == null) {
        break missingId;
      }

      id = R.id.login_weibo;
      ImageButton btnThirdLoginThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdLoginThree == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ImageButton btnThirdLoginFour = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdLoginFour == null) {
        break missingId;
      }

      id = R.id.login_twitter;
      ImageButton btnThirdLoginFive = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdLoginFive == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root itself must be a FrameLayout for
      // the cast.
      return new ActivityLoginBinding((FrameLayout) rootView, titleBar, viewMeName, viewMePassword, btnThirdLoginOne, btnThirdLoginTwo, btnThirdLoginThree, btnThirdLoginFour, btnThirdLoginFive, btnLogin, tvForgetPassword);
    }
    // getResourceName gives the full package, type and entry name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
