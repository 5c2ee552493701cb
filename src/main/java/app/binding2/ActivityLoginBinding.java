/*
 * Holds typed references to every view of the login screen's layout, so callers avoid repeated ID
 * lookups. Either inflate method builds R.layout.activity_login and hands the root to bind. bind
 * resolves each child by ID and wraps the title-bar child in its own WidgetTitlebarBinding. It
 * then either returns a fully filled instance or throws, naming the first ID it could not find.
 * All fields are final and set once in the constructor, so one instance always describes one
 * inflated hierarchy.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton loginFacebook;

  @NonNull
  public final Button loginForgetpassBtn;

  @NonNull
  public final LinearLayout loginOtherTip;

  @NonNull
  public final ImageButton loginQq;

  @NonNull
  public final ImageButton loginTwitter;

  @NonNull
  public final ImageButton loginWeibo;

  @NonNull
  public final ImageButton loginWeixin;

  @NonNull
  public final Button meSubmit;

  @NonNull
  public final ViewMeName nameView;

  @NonNull
  public final ViewMePassword passwordView;

  /**
   * A nested binding rather than a raw view; the title bar's own children are reached through it.
   */
  @NonNull
  public final WidgetTitlebarBinding widgetTitlebar;

  /**
   * Does no lookups and no null checks of its own, so a caller other than bind must pass views
   * that belong to the same hierarchy.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageButton loginFacebook,
      @NonNull Button loginForgetpassBtn, @NonNull LinearLayout loginOtherTip,
      @NonNull ImageButton loginQq, @NonNull ImageButton loginTwitter,
      @NonNull ImageButton loginWeibo, @NonNull ImageButton loginWeixin,
      @NonNull Button meSubmit, @NonNull ViewMeName nameView,
      @NonNull ViewMePassword passwordView, @NonNull WidgetTitlebarBinding widgetTitlebar) {
    this.rootView = rootView;
    this.loginFacebook = loginFacebook;
    this.loginForgetpassBtn = loginForgetpassBtn;
    this.loginOtherTip = loginOtherTip;
    this.loginQq = loginQq;
    this.loginTwitter = loginTwitter;
    this.loginWeibo = loginWeibo;
    this.loginWeixin = loginWeixin;
    this.meSubmit = meSubmit;
    this.nameView = nameView;
    this.passwordView = passwordView;
    this.widgetTitlebar = widgetTitlebar;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout as getRootView, typed as View to satisfy the ViewBinding
    // interface.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because LayoutInflater
    // returns the parent rather than the new view when it attaches. The parent is used only to
    // build layout params, and the add is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failing ID,
    // which skips the return. Only that path reaches the throw after the block.
    missingId: {
      id = R.id.login_facebook;
      ImageButton loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_forgetpass_btn;
      Button loginForgetpassBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetpassBtn == null) {
        break missingId;
      }

      id = R.id.login_other_tip;
      LinearLayout loginOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherTip == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageButton loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_twitter;
      ImageButton loginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (loginTwitter == null) {
        break missingId;
      }

      id = R.id.login_weibo;
      ImageButton loginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (loginWeibo == null) {
        break missingId;
      }

      id = R.id.login_weixin;
      ImageButton loginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (loginWeixin == null) {
        break missingId;
      }

      id = R.id.me_submit;
      Button meSubmit = ViewBindings.findChildViewById(rootView, id);
      if (meSubmit == null) {
        break missingId;
      }

      id = R.id.name_view;
      ViewMeName nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.password_view;
      ViewMePassword passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.widget_titlebar;
      // Fetched as a plain View because WidgetTitlebarBinding.bind does its own lookups inside it
      // and can throw for views missing there.
      View widgetTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitlebar == null) {
        break missingId;
      }
      WidgetTitlebarBinding binding_widgetTitlebar = WidgetTitlebarBinding.bind(widgetTitlebar);

      // The cast requires the layout root to be a FrameLayout; binding any other root fails here
      // with ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, loginFacebook, loginForgetpassBtn,
          loginOtherTip, loginQq, loginTwitter, loginWeibo, loginWeixin, meSubmit, nameView,
          passwordView, binding_widgetTitlebar);
    }
    // Turns the numeric ID into its readable resource name, of the form package:id/entry, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the missing name surfaces a layout mismatch at once, instead of as
    // a null view later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
