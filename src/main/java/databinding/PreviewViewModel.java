/*
 * Binds the white variant of the bind-account layout: a LinearLayout root with an included title
 * bar, a subtitle, two custom account views, a submit button, an agreement check box and an
 * included short divider. bind resolves the seven children in field order; the two included
 * layouts are found as plain views and wrapped by their own bind methods, while the rest are used
 * directly. The first absent ID stops the search and is reported by resource name, so a returned
 * instance has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.WidgetCaptureDividerShortBinding;
import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;

/**
 * Binds the views of R.layout.activity_bind_account_white for BindAccountActivity's white look.
 */
public final class PreviewViewModel implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding built from the view under title_bar by BindAccountTitleBarBinding.bind, not the
   * view itself.
   */
  @NonNull
  public final BindAccountTitleBarBinding titleBar;

  @NonNull
  public final TextView subtitleText;

  /**
   * Custom view types: the views under name_view and get_code_view must be these classes or
   * subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewMeName nameView;

  @NonNull
  public final ViewMeGetCode getCodeView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreementCheck;

  /**
   * Nested binding for the included divider; its own children are resolved by
   * WidgetCaptureDividerShortBinding.bind.
   */
  @NonNull
  public final WidgetCaptureDividerShortBinding dividerLayout;

  private PreviewViewModel(@NonNull LinearLayout root, @NonNull BindAccountTitleBarBinding titleBar, @NonNull TextView subtitleText, @NonNull ViewMeName nameView, @NonNull ViewMeGetCode getCodeView, @NonNull Button submitButton, @NonNull CheckBox agreementCheck, @NonNull WidgetCaptureDividerShortBinding dividerLayout) {
    this.root = root;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.nameView = nameView;
    this.getCodeView = getCodeView;
    this.submitButton = submitButton;
    this.agreementCheck = agreementCheck;
    this.dividerLayout = dividerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if given, only supplies layout params unless attachToParent
    // adds the root below.
    View root = inflater.inflate(R.layout.activity_bind_account_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewViewModel bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Bound right after its view is found and before any later lookup, so a later missing ID
      // discards this nested binding with the exception.
      BindAccountTitleBarBinding titleBar = BindAccountTitleBarBinding.bind(titleBarView);

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.name_view;
      ViewMeName nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.get_code_view;
      ViewMeGetCode getCodeView = ViewBindings.findChildViewById(rootView, id);
      if (getCodeView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      // The divider is checked last; it is looked up only when all six earlier children were
      // found.
      id = R.id.divider_layout;
      View dividerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayoutView == null) {
        break missingId;
      }
      WidgetCaptureDividerShortBinding dividerLayout = WidgetCaptureDividerShortBinding.bind(dividerLayoutView);

      return new PreviewViewModel((LinearLayout) rootView, titleBar, subtitleText, nameView, getCodeView, submitButton, agreementCheck, dividerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
