/*
 * Binds the reset-password screen's layout, whose FrameLayout root holds a code-request view, a
 * name view, a password view, a submit button and an image button, exposing each as a final field.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind finds every child by id and either returns a fully populated object or throws a
 * NullPointerException naming the absent id, so a caller never receives a binding with a null
 * field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;

/**
 * 重置密码页面
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ViewMeGetCode getCodeView;

  @NonNull
  public final Button meSubmit;

  @NonNull
  public final ViewMeName nameView;

  @NonNull
  public final ViewMePassword resetPasswordFirst;

  @NonNull
  public final ImageButton titleLeftBtn;

  public ActivityResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ViewMeGetCode getCodeView, @NonNull Button meSubmit, @NonNull ViewMeName nameView,
      @NonNull ViewMePassword resetPasswordFirst, @NonNull ImageButton titleLeftBtn) {
    this.root = rootView;
    this.getCodeView = getCodeView;
    this.meSubmit = meSubmit;
    this.nameView = nameView;
    this.resetPasswordFirst = resetPasswordFirst;
    this.titleLeftBtn = titleLeftBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The returned root has no parent; the caller must put it in a window or container itself.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, and that
    // call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any break skips the constructor and lands on the error path with id still holding the failed
    // lookup's id.
    missingId: {
      id = R.id.get_code_view;
      // findChildViewById is generic, so if the view under this id is not a ViewMeGetCode the
      // assignment throws ClassCastException instead of reaching the missing-view path.
      ViewMeGetCode getCodeView = ViewBindings.findChildViewById(rootView, id);
      if (getCodeView == null) {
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

      id = R.id.reset_password_first;
      ViewMePassword resetPasswordFirst = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordFirst == null) {
        break missingId;
      }

      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityResetPasswordBinding((FrameLayout) rootView, getCodeView, meSubmit,
          nameView, resetPasswordFirst, titleLeftBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
