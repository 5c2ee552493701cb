/*
 * Runs one step of binding a phone number or email to the account, as the view half of a presenter
 * pair. BindInfoPresenter makes the decisions and calls back into the view methods here, which set
 * the title bar, the name and code inputs, the check box and the submit button. The launch helpers
 * pack seven boolean flags into the intent, and for a change also a country code and a name;
 * onInit reads them back in handleIntent and passes them to the presenter through setBindParams.
 * User input goes the other way: text changes, captcha success, check box toggles and the submit
 * click each call a presenter method.
 */
package com.dorratec.community.me.account.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.accountcoreui.widget.CaptchaDialog;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;

import databinding.BindAccountBinding;
import databinding.PreviewViewModel;
import ui.BaseActivity;

public class BindAccountActivity extends BaseActivity implements BindAccountContract.BindAccountView {

    /**
     * Request code that start passes to startActivityForResult; the caller matches it in its own
     * onActivityResult.
     */
    public static final int REQUEST_BIND = 10010;
    /**
     * Result code set only by finishWithResult; back and skip finish without setting any result.
     */
    public static final int RESULT_BIND_CHANGED = 10011;

    /**
     * initViews inflates one of these two bindings and reads every view from it; the other binding
     * stays null.
     */
    public PreviewViewModel whiteBinding;
    public BindAccountBinding binding;
    public BindAccountContract.BindAccountPresenter presenter;

    public ImageButton backButton;
    public FrameLayout container;
    public TextView titleText;
    public Button skipButton;

    public TextView subtitleText;
    public ViewMeName nameView;
    public ViewMeGetCode getCodeView;

    public Button submitButton;
    public CheckBox agreementCheck;
    public View divider;

    /**
     * Read once in onInit and passed to the presenter together with the other intent flags.
     */
    public boolean isThirdLogin;
    /**
     * Starts at this value and is overwritten by setCountryCode and by the country pick result in
     * onActivityResult; getCountryCode reads the name view, not this field.
     */
    public String countryCode = "86";

    public static void start(Activity activity, boolean isThirdLogin, boolean isBindChange, boolean isPhoneNumber,
                             boolean isBindNormal, boolean isBindOld, boolean isBindNew, boolean isVisitorBind) {
        // Started for a result so that finishWithResult can report a change back to the caller
        // under REQUEST_BIND.
        activity.startActivityForResult(createIntent(activity, isThirdLogin, isBindChange, isPhoneNumber, isBindNormal, isBindOld, isBindNew, isVisitorBind), REQUEST_BIND);
    }

    public static Intent createIntent(Activity activity, boolean isThirdLogin, boolean isBindChange, boolean isPhoneNumber,
                                      boolean isBindNormal, boolean isBindOld, boolean isBindNew, boolean isVisitorBind) {
        // Only the seven flags are put here, and countryCode and name stay absent, so handleIntent
        // hands the presenter null for both. Each flag is read back under the same key, with false
        // as the default.
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("isThirdLogin", isThirdLogin);
        intent.putExtra("isBindChange", isBindChange);
        intent.putExtra("isPhoneNumber", isPhoneNumber);
        intent.putExtra("isBindNormal", isBindNormal);
        intent.putExtra("isBindOld", isBindOld);
        intent.putExtra("isBindNew", isBindNew);
        intent.putExtra("isVisitorBind", isVisitorBind);
        return intent;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Order matters here: the views must be inflated before setupViews and bindListeners touch
        // them. The presenter is built last, so any state it pushes into the views, such as a
        // setChecked call, already reaches the listeners.
        isThirdLogin = getIntent().getBooleanExtra("isThirdLogin", false);
        // Passing false selects the BindAccountBinding layout.
        initViews(false);
        setupViews();
        bindListeners();
        initPresenter();
    }

    @Override
    public void showLoading() {
        WaitingDialog.showLoadingDialog(this);
    }

    @Override
    public void setPresenter(@NonNull BindAccountContract.BindAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyHook() {
        hideKeyboard();
        this.presenter.release();
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    public final void initViews(boolean isWhite) {
        // Both branches assign the same fields, so every later method works with either layout;
        // only the white branch turns on the light status bar here.
        if (isWhite) {
            whiteBinding = PreviewViewModel.inflate(getLayoutInflater(), null, false);
            setContentViewNoStatus(whiteBinding.root, true);
            StatusBarUtil.setLightMode(this, true);

            backButton = whiteBinding.titleBar.backButton;
            titleText = whiteBinding.titleBar.titleText;
            skipButton = whiteBinding.titleBar.rightButton;
            container = whiteBinding.titleBar.container;

            subtitleText = whiteBinding.subtitleText;
            nameView = whiteBinding.nameView;
            getCodeView = whiteBinding.getCodeView;

            submitButton = whiteBinding.submitButton;
            agreementCheck = whiteBinding.agreementCheck;

            divider = whiteBinding.dividerLayout.root;
        } else {
            binding = BindAccountBinding.inflate(getLayoutInflater(), null, false);
            setContentViewNoStatus(binding.root, true);

            backButton = binding.titleBar.backButton;
            titleText = binding.titleBar.titleText;
            skipButton = binding.titleBar.rightButton;
            container = binding.titleBar.container;

            subtitleText = binding.subtitleText;
            nameView = binding.nameView;
            getCodeView = binding.getCodeView;

            submitButton = binding.submitButton;
            agreementCheck = binding.agreementCheck;

            divider = binding.dividerLayout.root;
        }

        // These clicks are wired after the branch, so they attach to whichever views were
        // assigned.
        backButton.setOnClickListener(this::doClickBack);

        skipButton.setOnClickListener(this::doClickBindJump);

        submitButton.setOnClickListener(this::doClickBindSubmit);
    }

    private void bindListeners() {
        getCodeView.setOnClickGetCodeListener(new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onSuccess(String challenge, String validate, String seccode) {
                // A code is sent only after the captcha passes, and its three values go to the
                // presenter unchanged.
                presenter.sendVerifyCode(challenge, validate, seccode);
            }

            @Override
            public void onError(String msg) {
            }
        });

        agreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggling the check box asks the presenter to switch modes. This listener also fires
            // when setChecked changes the state from code.
            presenter.onModeChanged(isChecked);
        });

        nameView.setOnTextChangedListener(name -> {
            // The get-code button is enabled only while a name is entered; clearing the field to
            // an empty string disables it.
            getCodeView.setGetCodeEnable(!TextUtils.isEmpty(name));
            // Both text listeners send the current name and code together, so the presenter gets
            // the pair whichever field changed.
            presenter.onInputChanged(nameView.getName(), getCodeView.getCode());
        });

        getCodeView.setOnTextChangedListener(code -> {
            presenter.onInputChanged(nameView.getName(), getCodeView.getCode());
        });
    }

    private void setupViews() {
        StatusBarUtil.setLightMode(this, true);
        // Back, title and skip start hidden; showBackButton, showTitle, showSkipButton and
        // handleIntent can show them later.
        backButton.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        // The texts are set while the views are hidden, so they are already in place when the
        // views are shown.
        skipButton.setText(R.string.bind_skip);
        titleText.setText(R.string.bind_account_title);
    }

    private void initPresenter() {
        // The presenter is assigned before handleIntent, because handleIntent calls setBindParams
        // on it.
        presenter = new BindInfoPresenter(this);
        handleIntent(getIntent());
    }

    public final void handleIntent(Intent intent) {
        // A null intent leaves the presenter without bind parameters and keeps the back button
        // hidden.
        if (intent != null) {
            boolean isModify = intent.getBooleanExtra("isBindChange", false);
            boolean isPhone = intent.getBooleanExtra("isPhoneNumber", false);
            boolean bindNormal = intent.getBooleanExtra("isBindNormal", false);
            boolean bindOld = intent.getBooleanExtra("isBindOld", false);
            boolean bindNew = intent.getBooleanExtra("isBindNew", false);
            boolean isVisitorBind = intent.getBooleanExtra("isVisitorBind", false);
            // These two extras are present only when the page was opened by startBindWithAccount;
            // otherwise both are null.
            String defCountryCode = intent.getStringExtra("countryCode");
            String defName = intent.getStringExtra("name");
            presenter.setBindParams(isThirdLogin, isModify, isPhone, bindNormal, bindOld, bindNew, isVisitorBind, defCountryCode, defName);
            // A visitor bind gets a visible back button, which matches onBackPressed letting a
            // visitor bind leave.
            if (isVisitorBind) {
                backButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void startBind(Activity activity, boolean isThirdLogin, boolean isBindChange, boolean isPhoneNumber, boolean isBindNormal, boolean isBindOld, boolean isBindNew) {
        // Unlike start, this opens the page without asking for a result, and isVisitorBind is
        // false.
        activity.startActivity(createIntent(activity, isThirdLogin, isBindChange, isPhoneNumber, isBindNormal, isBindOld, isBindNew, false));
    }

    /**
     * Puts the same extras as createIntent except isVisitorBind, which handleIntent then reads as
     * false. It adds a country code and a name that reach the presenter as its defaults.
     */
    public static void startBindWithAccount(Activity activity, boolean isThirdLogin, boolean isBindChange, boolean isPhoneNumber, boolean isBindNormal, boolean isBindOld, boolean isBindNew, String defCountryCode, String defName) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("isThirdLogin", isThirdLogin);
        intent.putExtra("isBindChange", isBindChange);
        intent.putExtra("isPhoneNumber", isPhoneNumber);
        intent.putExtra("isBindNormal", isBindNormal);
        intent.putExtra("isBindOld", isBindOld);
        intent.putExtra("isBindNew", isBindNew);
        intent.putExtra("countryCode", defCountryCode);
        intent.putExtra("name", defName);
        activity.startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMessageDialog(String msg) {
        WhiteConfirmDialog dialog = WhiteConfirmDialog.create(
                msg,
                "",
                ResourceUtil.getString(getResources(), R.string.bind_got_it),
                -1,
                "",
                -1,
                false);
        // The confirm button only dismisses the dialog; dismissAllowingStateLoss avoids an
        // exception if the activity's state has already been saved.
        dialog.confirmListener = v -> dialog.dismissAllowingStateLoss();
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showErrorById(int strId) {
        showToast(ResourceUtil.getString(getResources(), strId));
    }

    @Override
    public void setCountryCode(String code) {
        nameView.setCountryCode(code);
        countryCode = code;
    }

    @Override
    public void setNameHint(String hint) {
        nameView.setNameHint(hint);
    }

    @Override
    public void setName(String name) {
        nameView.setName(name);
    }

    @Override
    public void setNameInputType(int type) {
        nameView.setNameInputType(type);
    }

    @Override
    public void setNameEditable(boolean editable) {
        nameView.setEditable(editable);
    }

    @Override
    public void setAgreementText(String text) {
        agreementCheck.setText(text);
    }

    @Override
    public void showAgreementCheck() {
        agreementCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAgreementCheck() {
        agreementCheck.setVisibility(View.GONE);
    }

    @Override
    public void setChecked(boolean checked) {
        agreementCheck.setChecked(checked);
    }

    @Override
    public void showTitle() {
        titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitle() {
        titleText.setVisibility(View.GONE);
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitleText.setText(subtitle);
    }

    @Override
    public void showSkipButton() {
        skipButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSkipButton() {
        skipButton.setVisibility(View.GONE);
    }

    @Override
    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void setSubmitText(String submitText) {
        submitButton.setText(submitText);
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideSoftInput(this, nameView);
    }

    @Override
    public void showMessage(int strId) {
    }

    @Override
    public void startCountdown() {
        getCodeView.startCountdown();
    }

    @Override
    public void stopCountdown() {
        getCodeView.resetCountdown();
    }

    @Override
    public void setGetCodeEnable(boolean enable) {
        getCodeView.setGetCodeEnable(enable);
    }

    @Override
    public void setCode(String code) {
        getCodeView.setCode(code);
    }

    @Override
    public String getCode() {
        return getCodeView.getCode();
    }

    @Override
    public void setShowCountryCode(boolean showCountryCode) {
        nameView.setShowCountryCode(showCountryCode);
    }

    @Override
    public void navigateSetPass() {
        SetPassActivity.start(this);
    }

    @Override
    public void navigateBindSuccess() {
        BindSuccessActivity.start(this);
    }

    @Override
    public void navigateBindAndFinish(boolean isPhone) {
        // finishAfterTransition only schedules the finish, so this activity can still start the
        // next bind page straight after. That page gets isBindNew set, the given phone mode and no
        // third-party login.
        ActivityCompat.finishAfterTransition(this);
        startBind(this, false, false, isPhone, false, false, true);
    }

    @Override
    public void finishWithResult() {
        // The result is set before finishing, so a caller that used start receives
        // RESULT_BIND_CHANGED for REQUEST_BIND.
        setResult(RESULT_BIND_CHANGED);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public String getCountryCode() {
        // Returns the code shown in the name view rather than the countryCode field.
        return nameView.getCountryCode();
    }

    @Override
    public String getName() {
        return nameView.getName();
    }

    @Override
    public void showDivider() {
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDivider() {
        divider.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        WaitingDialog.dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to the name view, and the value it
        // returns replaces countryCode.
        countryCode = nameView.onCountryResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // a third-party login has to finish binding, unless it is a visitor bind
        if (presenter.isThirdLogin() && !presenter.isVisitorBind()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Click event: go back
     */
    public void doClickBack(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void doClickBindJump(View view) {
        // Skipping finishes without setting a result, so a caller waiting on REQUEST_BIND gets no
        // RESULT_BIND_CHANGED.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Static accessor for the presenter field.
     */
    // ---- the calls BindInfoPresenter makes ----

    /** The page's title is the line above the inputs. */
    @Override
    public void setTitle(String title) {
        // Takes a String, so it is an overload that leaves the Activity's own setTitle for a
        // CharSequence as it is.
        setSubtitle(title);
    }

    /** The check box switches between phone and email. */
    @Override
    public void setSwitchText(String text) {
        setAgreementText(text);
    }

    @Override
    public void setHint(String hint) {
        setNameHint(hint);
    }

    @Override
    public void setInputType(int type) {
        setNameInputType(type);
    }

    /** A phone number is entered with its country code. */
    @Override
    public void setPhoneMode(boolean phoneMode) {
        // In phone mode the country code is shown beside the name input; otherwise it is hidden.
        setShowCountryCode(phoneMode);
    }

    @Override
    public void setNameText(String name) {
        setName(name);
    }

    @Override
    public void setCodeText(String code) {
        setCode(code);
    }

    @Override
    public void setCountryCodeText(String code) {
        setCountryCode(code);
    }

    @Override
    public void setNextButtonText(String text) {
        // The presenter's next button maps to the submit button.
        setSubmitText(text);
    }

    /** The submit button carries the next step and is always shown. */
    @Override
    public void setNextVisible(boolean visible) {
    }

    @Override
    public String getVerifyCode() {
        return getCode();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    /** The account is bound to another user already: said in a dialog. */
    @Override
    public void showAccountExists(String message) {
        showMessageDialog(message);
    }

    /** Errors are shown as toasts, so none stays on the page. */
    @Override
    public void clearError() {
    }

    @Override
    public void startCountDown() {
        // Both spellings reach the same countdown on the get-code view.
        startCountdown();
    }

    @Override
    public void onBindSuccess(boolean phoneMode) {
        // The phone mode decides whether the follow-up bind page asks for a phone number or an
        // email.
        navigateBindAndFinish(phoneMode);
    }

    @Override
    public void goToNextStep() {
        // Opens BindSuccessActivity without finishing this page.
        navigateBindSuccess();
    }

    /** A new user from a third-party login sets a password next. */
    @Override
    public void goToThirdLoginNext() {
        navigateSetPass();
    }

    /** This layout has no logo. */
    @Override
    public void showLogo() {
    }

    @Override
    public void hideLogo() {
    }

    @Override
    public void showInputFields() {
        // Both inputs are made visible together.
        nameView.setVisibility(View.VISIBLE);
        getCodeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountrySelector() {
        setShowCountryCode(true);
    }

    @Override
    public void hideCountrySelector() {
        setShowCountryCode(false);
    }

    /** This layout has no hint about the account being changed. */
    @Override
    public void showChangeHint() {
    }

    @Override
    public void hideChangeHint() {
    }

    @Override
    public void setCurrentPhoneMode(boolean phoneMode) {
    }

    /**
     * Gives code outside the activity its presenter, which is null until initPresenter or
     * setPresenter assigns it.
     */
    public static BindAccountContract.BindAccountPresenter presenterOf(BindAccountActivity bindAccountActivity) {
        return bindAccountActivity.presenter;
    }

    public void doClickBindSubmit(View view) {
        // The submit button's enabled state is driven by the presenter through setSubmitEnabled.
        this.presenter.onSubmit();
    }
}
