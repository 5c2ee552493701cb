/*
 * Gives typed access to the twenty views of the activation screen layout: buttons, step icons and
 * labels, a checkbox, and the FrameLayouts for the initial, account, activating, fail and success
 * states. inflate builds the layout and passes it to bind, which looks up each view by ID in a
 * fixed order and throws with the name of the first one missing. The fields are assigned once and
 * never change, so a binding stays tied to the view tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_activation that ActivationFragment uses.
 */
public final class ActivationBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns so it can be placed in a window or fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final TextView tvStep3;

  /**
   * One of five FrameLayouts on the screen, together with layoutAccount, layoutFail,
   * layoutActivating and layoutSuccess; which of them is shown is left to the caller.
   */
  @NonNull
  public final FrameLayout layoutInitial;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final FrameLayout layoutAccount;

  @NonNull
  public final FrameLayout layoutFail;

  @NonNull
  public final TextView tvFailMessage;

  @NonNull
  public final FrameLayout layoutActivating;

  @NonNull
  public final FrameLayout layoutSuccess;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart, @NonNull Button btnActivate, @NonNull ImageView ivBack, @NonNull Button btnLogin, @NonNull Button btnFinish, @NonNull TextView tvCopyEmail, @NonNull CheckBox cbAgree, @NonNull ImageView ivStep1, @NonNull TextView tvStep1, @NonNull ImageView ivStep2, @NonNull TextView tvStep2, @NonNull ImageView ivStep3, @NonNull TextView tvStep3, @NonNull FrameLayout layoutInitial, @NonNull TextView tvAccount, @NonNull FrameLayout layoutAccount, @NonNull FrameLayout layoutFail, @NonNull TextView tvFailMessage, @NonNull FrameLayout layoutActivating, @NonNull FrameLayout layoutSuccess) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnActivate = btnActivate;
    this.ivBack = ivBack;
    this.btnLogin = btnLogin;
    this.btnFinish = btnFinish;
    this.tvCopyEmail = tvCopyEmail;
    this.cbAgree = cbAgree;
    this.ivStep1 = ivStep1;
    this.tvStep1 = tvStep1;
    this.ivStep2 = ivStep2;
    this.tvStep2 = tvStep2;
    this.ivStep3 = ivStep3;
    this.tvStep3 = tvStep3;
    this.layoutInitial = layoutInitial;
    this.tvAccount = tvAccount;
    this.layoutAccount = layoutAccount;
    this.layoutFail = layoutFail;
    this.tvFailMessage = tvFailMessage;
    this.layoutActivating = layoutActivating;
    this.layoutSuccess = layoutSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so addView adds the view
    // only once; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookups run in a fixed order and the first absent view ends the search, so only one
    // missing ID is reported even when several are absent.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      TextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.layout_initial;
      FrameLayout layoutInitial = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitial == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.layout_account;
      FrameLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      FrameLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_message;
      TextView tvFailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMessage == null) {
        break missingId;
      }

      id = R.id.layout_activating;
      FrameLayout layoutActivating = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivating == null) {
        break missingId;
      }

      id = R.id.layout_success;
      FrameLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, because any other root type throws ClassCastException
      // at this cast.
      return new ActivationBinding((ConstraintLayout) rootView, btnStart, btnActivate, ivBack, btnLogin, btnFinish, tvCopyEmail, cbAgree, ivStep1, tvStep1, ivStep2, tvStep2, ivStep3, tvStep3, layoutInitial, tvAccount, layoutAccount, layoutFail, tvFailMessage, layoutActivating, layoutSuccess);
    }
    // id still holds the view that was not found, so the message is "Missing required view with
    // ID: " followed by that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
