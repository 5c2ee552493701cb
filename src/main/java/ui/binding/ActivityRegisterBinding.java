/*
 * Binds the registration form: a title bar binding, name and password views, three check boxes, a
 * code-request view with its divider include, the submit button and the content container. inflate
 * creates activity_register and bind resolves each view under the root in the order shown, binding
 * the two includes, title_bar and code_line, through their own binding classes. Either every field
 * is filled and non-null, or bind throws, naming the first ID it could not find.
 */
package ui.binding;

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
import com.dorratec.community.me.account.view.ViewMePassword;

/**
 * Binds the views of R.layout.activity_register that RegisterActivity uses.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The title_bar include bound with MessageLayoutBinding, so its views are reached through that
   * binding.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final ViewMeName viewName;

  @NonNull
  public final ViewMePassword viewPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final CheckBox cbReceiveInfo;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbPhoneMode;

  /**
   * The code_line include, bound separately with WidgetCaptureDividerShortBinding.
   */
  @NonNull
  public final WidgetCaptureDividerShortBinding codeLine;

  @NonNull
  public final ViewMeGetCode viewGetCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * A LinearLayout found by ll_content under the root; a separate view from root.
   */
  @NonNull
  public final LinearLayout llContent;

  private ActivityRegisterBinding(@NonNull LinearLayout root, @NonNull MessageLayoutBinding titleBar, @NonNull ViewMeName viewName, @NonNull ViewMePassword viewPassword, @NonNull TextView tvAgreement, @NonNull CheckBox cbReceiveInfo, @NonNull CheckBox cbAgreement, @NonNull CheckBox cbPhoneMode, @NonNull WidgetCaptureDividerShortBinding codeLine, @NonNull ViewMeGetCode viewGetCode, @NonNull Button btnSubmit, @NonNull LinearLayout llContent) {
    this.root = root;
    this.titleBar = titleBar;
    this.viewName = viewName;
    this.viewPassword = viewPassword;
    this.tvAgreement = tvAgreement;
    this.cbReceiveInfo = cbReceiveInfo;
    this.cbAgreement = cbAgreement;
    this.cbPhoneMode = cbPhoneMode;
    this.codeLine = codeLine;
    this.viewGetCode = viewGetCode;
    this.btnSubmit = btnSubmit;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only takes layout parameters from parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is assigned before each lookup, so the exit path reports the first ID that returned null
    // and skips all later lookups.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Throws from the nested bind, naming an inner ID, if the include lacks one of that
      // binding's required views.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.view_name;
      ViewMeName viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_password;
      ViewMePassword viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The three check boxes are looked up one after another; each result is cast to CheckBox at
      // the assignment, so a view of another class under its ID throws ClassCastException.
      id = R.id.cb_receive_info;
      CheckBox cbReceiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveInfo == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_phone_mode;
      CheckBox cbPhoneMode = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneMode == null) {
        break missingId;
      }

      id = R.id.code_line;
      View codeLineView = ViewBindings.findChildViewById(rootView, id);
      if (codeLineView == null) {
        break missingId;
      }
      // Like title_bar, the include's root is found by ID first and then handed to its own
      // binding.
      WidgetCaptureDividerShortBinding codeLine = WidgetCaptureDividerShortBinding.bind(codeLineView);

      id = R.id.view_get_code;
      ViewMeGetCode viewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Needs an activity_register root that is a LinearLayout, or the cast throws.
      return new ActivityRegisterBinding((LinearLayout) rootView, titleBar, viewName, viewPassword, tvAgreement, cbReceiveInfo, cbAgreement, cbPhoneMode, codeLine, viewGetCode, btnSubmit, llContent);
    }
    // The full resource name, with package and type, makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
