/*
 * Binds the activity_web_login layout, a LinearLayout with an included title bar, cancel and
 * confirm buttons and a status text. bind looks up the title bar include first and wraps it with
 * CommunityTitlebarBinding.bind, then finds the three remaining ids. The first lookup that comes
 * back null stops the search and is reported by resource name in a NullPointerException. The
 * inflate overloads inflate without attaching, add to the parent on request and delegate to bind.
 */
package app.binding2;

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

public final class WebLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding for the included title bar rather than the raw include view.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final Button webLoginBtnCancel;

  @NonNull
  public final Button webLoginBtnConfirm;

  @NonNull
  public final TextView webLoginTvStatus;

  public WebLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull Button webLoginBtnCancel,
      @NonNull Button webLoginBtnConfirm, @NonNull TextView webLoginTvStatus) {
    this.rootView = rootView;
    this.communityTitlebar = communityTitlebar;
    this.webLoginBtnCancel = webLoginBtnCancel;
    this.webLoginBtnConfirm = webLoginBtnConfirm;
    this.webLoginTvStatus = webLoginTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // Called before any button is checked, so whatever it throws leaves this method ahead of a
      // missing web_login_btn_cancel or any later id.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.web_login_btn_cancel;
      Button webLoginBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (webLoginBtnCancel == null) {
        break missingId;
      }

      id = R.id.web_login_btn_confirm;
      Button webLoginBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (webLoginBtnConfirm == null) {
        break missingId;
      }

      id = R.id.web_login_tv_status;
      TextView webLoginTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (webLoginTvStatus == null) {
        break missingId;
      }

      // Argument order here must match the constructor: root, title bar, cancel, confirm, status.
      return new WebLoginBinding((LinearLayout) rootView, binding_communityTitlebar,
          webLoginBtnCancel, webLoginBtnConfirm, webLoginTvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
