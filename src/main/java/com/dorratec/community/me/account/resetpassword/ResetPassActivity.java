/*
 * Screen for resetting an account password: the user enters an account name with a country code, a
 * verification code and a new password, and a presenter makes the network calls. onCreateContent
 * reads the views from the binding before it creates the presenter. The presenter's constructor
 * registers itself back through setPresenter, and bindListeners runs only after that. Each edit in
 * any field sends all three current values to validateInput, which answers through
 * setSubmitEnabled. A passed captcha leads to sendVerifyCode and the submit button leads to
 * resetPassword. Results come back through the ResetPassView callbacks, which dismiss the shared
 * waiting dialog and then show a toast or close the screen.
 */
package com.dorratec.community.me.account.resetpassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import app.binding2.ActivityResetPasswordBinding;
import app.logging.BaseActivity;
import launcher.ActivityLauncher;

import com.dorratec.accountcoreui.widget.GetCodeInputView;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.me.account.view.ViewMeGetCode;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;
import com.dorratec.playcommon.dialog.WaitingDialog;

public class ResetPassActivity extends BaseActivity implements ResetPassContract.ResetPassView {
    public ImageButton backButton;
    public Button submitButton;
    public ViewMeName nameView;
    public ViewMePassword passwordView;
    public ViewMeGetCode codeView;

    public ResetPassContract.ResetPassPresenter presenter;

    public ActivityResetPasswordBinding binding;

    /**
     * onActivityResult overwrites this with nameView's result. The code and reset requests read
     * the country code from nameView directly.
     */
    public String countryCode = "86";

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The binding must exist before initViews, which reads every child view from it.
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentViewNoColor(binding.getRoot(), true);
        initViews();
        // This must run after initViews. The constructor calls setPresenter on this view, and the
        // text listeners bound next call presenter methods.
        presenter = new ResetPassPresenterImpl(this);
        setupStatusBar();
        bindListeners();
    }

    public final void initViews() {
        backButton = binding.titleLeftBtn;
        nameView = binding.nameView;
        passwordView = binding.resetPasswordFirst;
        codeView = binding.getCodeView;
        submitButton = binding.meSubmit;
        backButton.setOnClickListener(this::doClickBack);
        submitButton.setOnClickListener(this::doClickSubmit);
    }

    public static void start(Activity ac) {
        ActivityLauncher.launch(ac, ResetPassActivity.class);
    }

    public final void setupStatusBar() {
        StatusBarUtil.applyStatusBar(this);
    }

    public final void bindListeners() {
        codeView.setOnClickGetCodeListener(new GetCodeInputView.OnGetCodeListener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onCaptchaPassed(String challenge, String validate, String seccode) {
                // The code request runs 100 ms later from the view's message queue, not inside the
                // captcha callback itself.
                codeView.postDelayed(() -> requestCode(challenge, validate, seccode), 100);
            }

            private void requestCode(String challenge, String validate, String seccode) {
                presenter.sendVerifyCode(
                        nameView.getCountryCode(),
                        nameView.getName(),
                        challenge,
                        validate,
                        seccode
                );
            }
        });

        // A change in any one field recomputes whether submit is enabled from all three current
        // values, not only the one that changed.
        nameView.setOnTextChangedListener(this::onNameTextChanged);
        codeView.setOnTextChangedListener(this::onCodeTextChanged);
        passwordView.setOnTextChangedListener(this::onPasswordTextChanged);
    }

    private void onNameTextChanged(String name) {
        // An empty name disables the get-code button. setGetCodeEnable also clears the entered
        // code and resets any running countdown on every name change.
        codeView.setGetCodeEnable(!TextUtils.isEmpty(name));
        presenter.validateInput(nameView.getName(), codeView.getCode(), passwordView.getPassword());
    }

    private void onCodeTextChanged(String code) {
        presenter.validateInput(nameView.getName(), codeView.getCode(), passwordView.getPassword());
    }

    private void onPasswordTextChanged(String password) {
        presenter.validateInput(nameView.getName(), codeView.getCode(), passwordView.getPassword());
    }

    @Override
    public void onDestroyHook() {
        // Hides a soft keyboard that may still be open for the name field while the screen is
        // destroyed.
        KeyboardUtil.hideKeyboard(this, nameView);
    }

    public void onStatusChanged(int status) {
    }

    public void doClickBack(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void doClickSubmit(View v) {
        // The presenter shows the waiting dialog and then sends the request. The outcome arrives
        // in onResetSuccess or showError.
        presenter.resetPassword(
                nameView.getCountryCode(),
                nameView.getName(),
                passwordView.getPassword(),
                passwordView.getPassword(),
                codeView.getCode()
        );
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void startCountdown() {
        codeView.startCountdown();
    }

    @Override
    public void resetGetCode() {
        codeView.resetCountdown();
    }

    @Override
    public void onCodeSent() {
        // Closes the waiting dialog opened by showLoading. The countdown started earlier keeps
        // running.
        WaitingDialog.dismissCurrent();
    }

    @Override
    public void showErrorRes(@StringRes int res) {
        // Resolves the resource and goes through showError, so the waiting dialog is dismissed as
        // well.
        showError(ResourceUtils.getString(this, res));
    }

    @Override
    public void showMessage(@StringRes int textId) {
        // Goes through showMessageRes, which resolves the text and ends in showMessage(String).
        showMessageRes(textId);
    }

    @Override
    public void showMessageRes(@StringRes int res) {
        showMessage(ResourceUtils.getString(this, res));
    }

    @Override
    public void showError(String msg) {
        WaitingDialog.dismissCurrent();
        ToastUtils.show(msg);
    }

    @Override
    public void showMessage(String msg) {
        WaitingDialog.dismissCurrent();
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        KeyboardUtil.hideKeyboard(this, nameView);
        // Hides the keyboard before the waiting dialog appears.
        WaitingDialog.showWithBackPress(this);
    }

    @Override
    public void onResetSuccess() {
        WaitingDialog.dismissCurrent();
        // The toast is shown after finishing has begun; the activity is used only to resolve the
        // string.
        ActivityCompat.finishAfterTransition(this);
        ToastUtils.show(ResourceUtils.getString(this, R.string.me_reset_pass_success));
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    @Override
    public void setPresenter(@NonNull ResetPassContract.ResetPassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to nameView, and its return value replaces countryCode.
        countryCode = nameView.onCountryResult(requestCode, resultCode, data);
    }
}
