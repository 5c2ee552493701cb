/*
 * Binds the registration screen, a FrameLayout root. It holds checkboxes, custom name, password
 * and code-entry views, a submit button, an agreement label and two included sub-layouts. bind
 * looks up each of eleven children by ID in order and throws NullPointerException with the
 * resource name of the first one missing. The divider and the title bar are wrapped in their own
 * binding classes before being stored. Callers therefore reach their inner views through nested
 * bindings, not raw views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;

public final class RegisterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final CheckBox cbChange;

    @NonNull
    public final CheckBox cbReceiveInfo;

    /**
     * Holds a nested binding rather than a view; it is built from the view found under
     * divider_get_Code.
     */
    @NonNull
    public final LoginDividerBinding dividerGetCode;

    @NonNull
    public final ViewMeGetCode getCodeView;

    @NonNull
    public final LinearLayout llReceiveInfo;

    @NonNull
    public final TextView loginAgreementTv;

    @NonNull
    public final Button meSubmit;

    @NonNull
    public final ViewMeName nameView;

    @NonNull
    public final ViewMePassword passwordView;

    /**
     * Also a nested binding, built from the view found under widget_titlebar.
     */
    @NonNull
    public final WidgetTitlebarBinding widgetTitlebar;

    /**
     * Takes the two nested bindings, not their views, in the dividerGetCode and widgetTitlebar
     * positions.
     */
    public RegisterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgreement,
                           @NonNull CheckBox cbChange, @NonNull CheckBox cbReceiveInfo,
                           @NonNull LoginDividerBinding dividerGetCode, @NonNull ViewMeGetCode getCodeView,
                           @NonNull LinearLayout llReceiveInfo, @NonNull TextView loginAgreementTv,
                           @NonNull Button meSubmit, @NonNull ViewMeName nameView,
                           @NonNull ViewMePassword passwordView, @NonNull WidgetTitlebarBinding widgetTitlebar) {
        this.rootView = rootView;
        this.cbAgreement = cbAgreement;
        this.cbChange = cbChange;
        this.cbReceiveInfo = cbReceiveInfo;
        this.dividerGetCode = dividerGetCode;
        this.getCodeView = getCodeView;
        this.llReceiveInfo = llReceiveInfo;
        this.loginAgreementTv = loginAgreementTv;
        this.meSubmit = meSubmit;
        this.nameView = nameView;
        this.passwordView = passwordView;
        this.widgetTitlebar = widgetTitlebar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only shapes layout params here; the attach step below requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block jumps past the return with id set to the ID that failed,
        // skipping all later lookups.
        missingId:
        {
            id = R.Id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.Id.cb_change;
            CheckBox cbChange = ViewBindings.findChildViewById(rootView, id);
            if (cbChange == null) {
                break missingId;
            }

            id = R.Id.cb_receive_info;
            CheckBox cbReceiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (cbReceiveInfo == null) {
                break missingId;
            }

            id = R.Id.divider_get_Code;
            // Looked up as a plain View because the field stores a binding; the wrapping happens
            // only after this null check passes.
            View dividerGetCode = ViewBindings.findChildViewById(rootView, id);
            if (dividerGetCode == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws surfaces
            // before later IDs are checked.
            LoginDividerBinding binding_dividerGetCode = LoginDividerBinding.bind(dividerGetCode);

            id = R.Id.get_code_view;
            ViewMeGetCode getCodeView = ViewBindings.findChildViewById(rootView, id);
            if (getCodeView == null) {
                break missingId;
            }

            id = R.Id.ll_receive_info;
            LinearLayout llReceiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (llReceiveInfo == null) {
                break missingId;
            }

            id = R.Id.login_agreement_tv;
            TextView loginAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementTv == null) {
                break missingId;
            }

            id = R.Id.me_submit;
            Button meSubmit = ViewBindings.findChildViewById(rootView, id);
            if (meSubmit == null) {
                break missingId;
            }

            id = R.Id.name_view;
            ViewMeName nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.Id.password_view;
            ViewMePassword passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.Id.widget_titlebar;
            // As with the divider, the title bar is fetched as a plain View and handed to its own
            // binding class once found.
            View widgetTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitlebar == null) {
                break missingId;
            }
            WidgetTitlebarBinding binding_widgetTitlebar = WidgetTitlebarBinding.bind(widgetTitlebar);

            // Passes the two nested bindings in place of their views; the root must be a
            // FrameLayout or the cast throws ClassCastException.
            return new RegisterBinding((FrameLayout) rootView, cbAgreement, cbChange, cbReceiveInfo,
                    binding_dividerGetCode, getCodeView, llReceiveInfo, loginAgreementTv, meSubmit,
                    nameView, passwordView, binding_widgetTitlebar);
        }
        // Reports the ID left in id. For example, a layout without me_submit ends here with id
        // equal to R.Id.me_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
