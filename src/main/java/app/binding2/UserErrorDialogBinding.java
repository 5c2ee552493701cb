/*
 * Binds the dialog_user_error layout, a RelativeLayout root with a cancel button, a login button,
 * a tip text and a title text. bind checks the four ids in that order and either returns a binding
 * holding all of them or throws naming the first missing one. The inflate methods create the
 * layout and route its root through bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class UserErrorDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button userErrorCancelBtn;

  @NonNull
  public final Button userErrorLoginBtn;

  /**
   * Field and id spell usererror without the underscore used by the two button ids, user_error_,
   * so the two prefixes are not interchangeable when adding lookups.
   */
  @NonNull
  public final TextView usererrorTipTv;

  @NonNull
  public final TextView usererrorTitleTv;

  public UserErrorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button userErrorCancelBtn, @NonNull Button userErrorLoginBtn,
      @NonNull TextView usererrorTipTv, @NonNull TextView usererrorTitleTv) {
    this.rootView = rootView;
    this.userErrorCancelBtn = userErrorCancelBtn;
    this.userErrorLoginBtn = userErrorLoginBtn;
    this.usererrorTipTv = usererrorTipTv;
    this.usererrorTitleTv = usererrorTitleTv;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; addView attaches the root just when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_user_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserErrorDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // If both buttons are missing, the message names user_error_cancel_btn, since it is looked
      // up first.
      id = R.Id.user_error_cancel_btn;
      Button userErrorCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (userErrorCancelBtn == null) {
        break missingId;
      }

      id = R.Id.user_error_login_btn;
      Button userErrorLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (userErrorLoginBtn == null) {
        break missingId;
      }

      id = R.Id.usererror_tip_tv;
      TextView usererrorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (usererrorTipTv == null) {
        break missingId;
      }

      id = R.Id.usererror_title_tv;
      TextView usererrorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (usererrorTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new UserErrorDialogBinding((RelativeLayout) rootView, userErrorCancelBtn,
          userErrorLoginBtn, usererrorTipTv, usererrorTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
