/*
 * Runs the account registration screen as the passive half of a view/presenter pair. It inflates
 * the layout and caches the widgets, then forwards clicks, text edits, the phone/email toggle and
 * captcha results to RegisterPresenterImpl. The presenter calls back through the RegisterView
 * methods to show or hide fields, enable submit, report errors and finish. onInit must keep its
 * order: widgets are bound before use, the presenter exists before the mode is chosen, and
 * listeners are attached last. On success it returns RESULT_REGISTERED to the caller and closes.
 */
package com.dorratec.community.me.account.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.accountcoreui.widget.CaptchaDialog;
import com.dorratec.common.util.ConnectedSubscriber;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.me.account.bind.BindAccountActivity;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import agreement.AgreementUrls;
import ui.BaseActivity;
import ui.binding.ActivityRegisterBinding;
import ui.binding.MessageLayoutBinding;

public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {
    /**
     * Result code set for the caller by onRegisterSuccess and by the matching branch of
     * onActivityResult. Only onRegisterSuccess also adds EXTRA_SUCCESS.
     */
    public static final int RESULT_REGISTERED = 1002;
    /**
     * Request code used by start, so the launching activity can match this screen's result in its
     * own onActivityResult.
     */
    public static final int REQUEST_CODE_REGISTER = 1001;
    /**
     * Boolean extra, set to true, put on the result intent only by onRegisterSuccess.
     */
    public static final String EXTRA_SUCCESS = "success";
    public TextView titleView;
    public Button loginButton;
    public ViewMeName nameView;
    public ViewMePassword passwordView;
    public ViewMeGetCode codeView;
    public ImageButton backButton;
    public Button submitButton;
    public CheckBox receiveInfoCheckBox;
    public CheckBox agreeCheckBox;
    public TextView agreementView;
    public CheckBox phoneModeCheckBox;
    public View codeLayout;
    public LinearLayout contentLayout;
    /**
     * Assigned twice during onInit: first through setPresenter from the presenter's constructor,
     * then by the plain assignment. Both hold the same object.
     */
    public RegisterContract.RegisterPresenter presenter;
    /**
     * Holds the dialog last shown by showPerfectInfoDialog, so a visible one can be dismissed
     * before a new one replaces it. Its own listeners also read it.
     */
    public WhiteConfirmDialog confirmDialog;

    /**
     * Opens the url in a simple web page titled with the tapped link text. The clicked view is not
     * used.
     */
    public static void openUserAgreement(Activity context, String title, String url, View v) {
        SimpleWebViewActivity.start(context, title, url);
    }

    /**
     * Behaves like openUserAgreement. The privacy-policy span in setupAgreementText calls this
     * one.
     */
    public static void openPrivacyPolicy(Activity context, String title, String url, View v) {
        SimpleWebViewActivity.start(context, title, url);
    }


    /**
     * Launches the screen for a result under REQUEST_CODE_REGISTER. As read by initCountryMode,
     * isOversea true starts in email mode and false starts in phone mode; false is also the
     * default when the extra is missing.
     */
    public static void start(Activity activity, boolean isOversea) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("isOversea", isOversea);
        activity.startActivityForResult(intent, REQUEST_CODE_REGISTER);
    }

    /**
     * Defaults to 86 until a country picker result in onActivityResult replaces it.
     */
    public String countryCode = "86";

    public ActivityRegisterBinding binding;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Inflated with no parent. The root goes to setContentViewNoStatus, and bindViews reads
        // every widget field from this binding.
        binding = ActivityRegisterBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        setupAgreementText(this, agreementView);
        contentLayout.setVisibility(View.VISIBLE);

        // The constructor already calls setPresenter(this). start then tries the install-id login,
        // whose asynchronous success may later show the perfect-information dialog.
        presenter = new RegisterPresenterImpl(this);
        presenter.start();
        // Must come after presenter creation, because it calls onPhoneModeChanged, and before
        // bindListeners. setChecked here fires no change listener yet, so the presenter receives
        // the initial mode once, not twice.
        initCountryMode();
        initStyle();
        bindListeners();
    }


    /**
     * Copies widgets out of the binding into the fields that the contract methods use; title bar
     * widgets come from its nested binding. It also wires the three click handlers.
     */
    private void bindViews() {
        MessageLayoutBinding messageLayout = binding.titleBar;
        titleView = messageLayout.tvTitle;
        loginButton = messageLayout.btnRight;
        nameView = binding.viewName;
        passwordView = binding.viewPassword;
        backButton = messageLayout.ibBack;
        agreementView = binding.tvAgreement;
        receiveInfoCheckBox = binding.cbReceiveInfo;
        agreeCheckBox = binding.cbAgreement;
        phoneModeCheckBox = binding.cbPhoneMode;
        codeLayout = binding.codeLine.root;
        codeView = binding.viewGetCode;
        submitButton = binding.btnSubmit;
        contentLayout = binding.llContent;
        backButton.setOnClickListener(this::doClickBack);
        loginButton.setOnClickListener(this::doClickLogin);
        submitButton.setOnClickListener(this::doClickSubmit);
    }

    private void bindListeners() {
        // Each toggle flip makes the presenter clear the form and switch between the phone and
        // email layouts.
        phoneModeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                presenter.onPhoneModeChanged(isChecked));

        // After a successful captcha the three values go to the presenter, which starts the code
        // countdown and requests the code. Captcha errors are ignored here.
        codeView.setOnClickGetCodeListener(new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(String challenge, String validate, String seccode) {
                presenter.onCaptchaVerified(challenge, validate, seccode);
            }
        });

        // The get-code button is usable only while the name is non-empty. Each of the three fields
        // re-evaluates submit enablement with the current values of all three, so editing any one
        // of them updates the button.
        nameView.setOnTextChangedListener(s -> {
            codeView.setGetCodeEnable(!TextUtils.isEmpty(s));
            presenter.updateSubmitState(nameView.getName(), codeView.getCode(), passwordView.getPassword());
        });

        codeView.setOnTextChangedListener(s ->
                presenter.updateSubmitState(nameView.getName(), codeView.getCode(), passwordView.getPassword()));
        passwordView.setOnTextChangedListener(s ->
                presenter.updateSubmitState(nameView.getName(), codeView.getCode(), passwordView.getPassword()));
    }


    private void initStyle() {
        StatusBarUtil.setStatusBarLightMode(this,true);
        backButton.setImageResource(R.drawable.ic_community_back);
        loginButton.setTextColor(ResourceUtil.getColor(getResources(),R.color.com_color_black_text,null));
        loginButton.setText(ResourceUtil.getString(getResources(),R.string.me_login));
    }

    private void initCountryMode() {
        // Phone registration is the default unless opened in oversea mode
        boolean isOversea = getIntent().getBooleanExtra("isOversea", false);
        phoneModeCheckBox.setChecked(!isOversea);
        // Called directly because no checked-change listener is attached yet.
        presenter.onPhoneModeChanged(!isOversea);
    }

    /**
     * Builds the agreement sentence with two tappable links. The first buildClickableSpan marks
     * the user-agreement text inside the agreement string. Its result is then passed as the base
     * to the second call, which adds the privacy-policy link, so both spans end up on one text.
     */
    public final void setupAgreementText(Activity context, TextView agreementView) {
        String agreement = ResourceUtil.getStringByContext(context, R.string.register_agreement);
        String userAgreement = ResourceUtil.getString(context.getResources(), R.string.user_agreement);

        String userProtocol = AgreementUrls.getUrl(false);
        SpannableString userSpannable = ConnectedSubscriber.buildClickableSpan(null, agreement,
                userAgreement, ResourceUtil.getColor(context.getResources(),R.color.com_color_black_text,null), true,
                false, v -> openUserAgreement(context, userAgreement, userProtocol, v));

        String privacyPolicy = ResourceUtil.getString(context.getResources(), R.string.privacy_policy);
        String privatePolicyProtocol = AgreementUrls.getUrl(true);
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, so the
        // links would not open.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(ConnectedSubscriber.buildClickableSpan(userSpannable, agreement,
                privacyPolicy, ResourceUtil.getColor(context.getResources(),R.color.com_color_black_text,null), true, false,
                v -> openPrivacyPolicy(context, privacyPolicy, privatePolicyProtocol, v)));
    }

    public void doClickBack(View v) {
        closePage();
    }

    public void doClickLogin(View v) {
        LoginActivity.start(this);
    }

    /**
     * All validation happens in the presenter. The button itself is enabled only once
     * updateSubmitState has found the required fields filled.
     */
    public void doClickSubmit(View v) {
        presenter.submitRegister();
    }

    @Override
    public void setToggleLabel(String label) {
        phoneModeCheckBox.setText(label);
    }

    @Override
    public void setToggleLabelRes(int labelRes) {
        setToggleLabel(ResourceUtil.getString(getResources(), labelRes));
    }

    @Override
    public void showMessage(int message) {

    }

    /**
     * Dismisses the waiting dialog started by showLoading and returns RESULT_REGISTERED with
     * EXTRA_SUCCESS true. It then finishes with any exit transition.
     */
    @Override
    public void onRegisterSuccess() {
        WaitingDialog.dismissWaiting();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SUCCESS, true);
        setResult(RESULT_REGISTERED, intent);
        closePage();
    }

    @Override
    public boolean isAgreementChecked() {
        return agreeCheckBox.isChecked();
    }

    @Override
    public void showErrorRes(int errorRes) {
        showError(ResourceUtil.getString(getResources(), errorRes));
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this, nameView);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        submitButton.setEnabled(enable);
    }

    @Override
    public void showCodeViews() {
        codeView.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCodeViews() {
        codeView.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCountryCode() {
        nameView.setShowCountryCode(true);
    }

    @Override
    public void hideCountryCode() {
        nameView.setShowCountryCode(false);
    }

    /**
     * Clears all three inputs and stops any running code countdown. The presenter calls this on
     * every mode change, so switching modes discards typed values.
     */
    @Override
    public void resetForm() {
        nameView.setName("");
        passwordView.setPassword("");
        codeView.getEtCode().setText("");
        codeView.resetCountdown();
    }

    @Override
    public void setNameHintRes(int hintRes) {
        setNameHint(ResourceUtil.getString(getResources(),hintRes));
    }

    @Override
    public void setNameHint(String hint) {
        nameView.setNameHint(hint);
    }

    /**
     * The countdown starts when the code request is sent; endCaptchaVerify resets it if the
     * request fails.
     */
    @Override
    public void beginCaptchaVerify() {
        codeView.startCountdown();
    }

    @Override
    public void endCaptchaVerify() {
        codeView.resetCountdown();
    }

    @Override
    public String getName() {
        return nameView.getName();
    }

    @Override
    public String getPasswordText() {
        return passwordView.getPassword();
    }

    @Override
    public String getCode() {
        return codeView.getCode();
    }

    /**
     * This checkbox state alone decides phone versus email mode for validation and for submit
     * enablement.
     */
    @Override
    public boolean isPhoneMode() {
        return phoneModeCheckBox.isChecked();
    }

    @Override
    public boolean isReceiveInfoChecked() {
        return receiveInfoCheckBox.isChecked();
    }

    /**
     * Every error path lands here, so it also ends any waiting dialog and hides the keyboard
     * before showing the toast.
     */
    @Override
    public void showError(String msg) {
        KeyboardUtil.hideKeyboard(this, nameView);
        WaitingDialog.dismissWaiting();
        ToastUtil.show(msg);
    }

    @Override
    public void showPerfectInfoDialog() {
        // The install-id login answers asynchronously and may arrive after the screen is closing,
        // so nothing is shown then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Dismisses a visible earlier dialog so that only one shows at a time.
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }
        String title = ResourceUtil.getString(getResources(), R.string.account_perfect_information);
        String message = ResourceUtil.getString(getResources(), R.string.account_perfect_information_tip);
        String confirmText = ResourceUtil.getString(getResources(), R.string.account_perfect_information);
        String cancelText = ResourceUtil.getString(getResources(), R.string.cancel);
        confirmDialog = WhiteConfirmDialog.create(title,
                message,
                confirmText,
                -1,
                cancelText,
                -1
                , true
        );
        confirmDialog.cancelListener = v -> confirmDialog.dismissAllowingStateLoss();
        confirmDialog.confirmListener = v -> {
            confirmDialog.dismissAllowingStateLoss();
            BindAccountActivity.start(this, true, true, true, true, false, false, true);
        };
        // Back press cannot cancel the dialog. Confirm opens BindAccountActivity; cancel only
        // closes the dialog.
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void hideToggle() {
        phoneModeCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void showToggle() {
        phoneModeCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard and shows a waiting dialog that back press may dismiss. showError or
     * onRegisterSuccess dismiss it later.
     */
    @Override
    public void showLoading() {
        KeyboardUtil.hideKeyboard(this, nameView);
        WaitingDialog.showAllowingBackPress(this);
    }

    /**
     * Read from the name view, which holds the picked country code.
     */
    @Override
    public String getCountryCode() {
        return nameView.getCountryCode();
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return this;
    }

    /**
     * Finishes after any shared-element exit transition. Used for back and for both success paths.
     */
    public void closePage() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10010 with result 10011 is treated like a successful registration: the waiting
        // dialog is closed and RESULT_REGISTERED is returned, but without EXTRA_SUCCESS.
        if (requestCode == 10010
                && resultCode == 10011) {
            WaitingDialog.dismissWaiting();
            setResult(RESULT_REGISTERED);
            closePage();
        } else if (requestCode == 100) {
            // Result of the country code picker
            countryCode = nameView.onCountryResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPresenter(@NonNull RegisterContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }

}
