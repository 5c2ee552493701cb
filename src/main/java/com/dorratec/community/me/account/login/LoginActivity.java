/*
 * Login screen that forwards user actions to LoginPresenter and carries out the presenter's
 * callbacks. onInit inflates the binding, looks up views and sets click handlers, and creates the
 * presenter. It then adds text watchers that keep the submit button enabled only when both fields
 * hold text. Password login, the five third-party buttons, register and forgot-password each map
 * to one presenter call, and the presenter answers with loading, error, freeze-dialog and
 * navigation calls. A successful login finishes with RESULT_CODE_LOGIN_SUCCESS for callers that
 * used startForResult.
 */
package com.dorratec.community.me.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.me.account.bind.BindAccountActivity;
import com.dorratec.community.me.account.info.ReceiveInfoActivity;
import com.dorratec.community.me.account.register.RegisterActivity;
import com.dorratec.community.me.account.resetpassword.ResetPassActivity;
import com.dorratec.community.me.account.view.UserFreezeDialog;
import com.dorratec.community.me.account.view.ViewMeName;
import com.dorratec.community.me.account.view.ViewMePassword;
import com.dorratec.playcommon.dialog.WaitingDialog;
import launcher.ActivityStarter;
import ui.BaseActivity;
import ui.binding.ActivityLoginBinding;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity implements LoginContract.View2 {

    /**
     * Result code set by finishWithSuccess; callers started through startForResult receive it
     * under REQUEST_CODE_LOGIN.
     */
    public static final int RESULT_CODE_LOGIN_SUCCESS = 5002;
    public static final int REQUEST_CODE_LOGIN = 5001;
    public LoginContract.Presenter presenter;
    public ViewMeName nameView;
    public ViewMePassword passwordView;

    public ImageButton thirdLoginButtonOne;
    public ImageButton thirdLoginButtonTwo;
    public ImageButton thirdLoginButtonThree;
    public ImageButton thirdLoginButtonFour;
    public ImageButton thirdLoginButtonFive;

    public ImageButton backButton;
    public Button registerButton;

    public Button submitButton;

    public TextView titleText;
    public ActivityLoginBinding binding;


    public static void start6(Activity context) {
        ActivityStarter.start(context, LoginActivity.class);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context, start
     * this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing login instance in the task
     * instead of stacking on top of them; the result comes back under REQUEST_CODE_LOGIN.
     */
    public static void startForResult(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    /**
     * Same as the activity version, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startForResult(Fragment context) {
        Intent intent = new Intent(context.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    @Override
    public void setPresenter(@NonNull LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyHook() {
        // Hides the soft keyboard attached to the name field as the screen is destroyed.
        KeyboardUtil.hideKeyboard(this, nameView);
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    /**
     * Hides the keyboard and waiting dialog in every case; the presenter passes an empty string
     * after a cancelled or failed third-party step, and null or empty text shows no toast.
     */
    @Override
    public void showErrorMessage(String message) {
        KeyboardUtil.hideKeyboard(this, nameView);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
        WaitingDialog.dismissWaiting();
    }

    @Override
    public void showErrorMessageRes(int strId) {
        showErrorMessage(ResourceUtil.getString(getResources(), strId));
    }

    @Override
    public void showMessage(int resid) {

    }

    @Override
    public void showLoading() {
        KeyboardUtil.hideKeyboard(this, nameView);
        WaitingDialog.showAllowingBackPress(this);
    }

    @Override
    public void hideLoading() {
        WaitingDialog.dismissWaiting();
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
    }

    @Override
    public void finishActivity() {
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Returns RESULT_CODE_LOGIN_SUCCESS (5002) and a "success" extra to the caller, then finishes
     * with any shared-element transition.
     */
    @Override
    public void finishWithSuccess() {
        Intent intent = new Intent();
        setResult(RESULT_CODE_LOGIN_SUCCESS, intent);
        intent.putExtra("success", true);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result passes through nameView first, and countryCode takes whatever value it
        // returns.
        countryCode = nameView.onCountryResult(requestCode, resultCode, data);
        // For request 1001, a "success" extra of true in the returned data runs the presenter's
        // success path; missing data or extras are skipped.
        if (requestCode == 1001) {
            if (data != null && (data.getExtras() != null)) {
                boolean isSuccess = data.getExtras().getBoolean("success", false);
                if (isSuccess) {
                    presenter.onLoginSuccess();
                }
            }
        }

        if (requestCode == 1001) {
            // Result code 1002 for the same request also ends this screen successfully, after
            // hiding the waiting dialog.
            if (resultCode == 1002) {
                hideLoading();
                finishWithSuccess();
            }
        }
    }

    @Override
    public void goReceiveInfo() {
        ReceiveInfoActivity.start6(this);
    }

    @Override
    public void goRegister(boolean isOversea) {
        RegisterActivity.start(this, isOversea);
    }

    @Override
    public void goBindAccount() {
        BindAccountActivity.startBind(this, true, true, true, true, false, false);
    }

    @Override
    public void goResetPassword() {
        ResetPassActivity.start(this);
    }

    /**
     * Clears the keyboard and waiting dialog so the freeze dialog is visible; the callback passed
     * to it retries the same kind of login that failed.
     */
    @Override
    public void showUserFreezeDialog(boolean isThird) {
        KeyboardUtil.hideKeyboard(this, nameView);
        WaitingDialog.dismissWaiting();
        UserFreezeDialog.show(this, () -> {
            loginAfterFreeze(isThird);
        });
    }

    /**
     * 解冻账户
     *
     * @param isThird 是否是第三方登录
     */
    public final void loginAfterFreeze(boolean isThird) {
        // Third-party retries reuse the platform and auth data the presenter saved; password
        // retries reread the current field values, so edits made since the failure are used.
        if (isThird) {
            presenter.retryThirdLogin();
        } else {
            presenter.retryPasswordLogin(nameView.getCountryCode(), nameView.getName(), passwordView.getPassword());
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // bindViews reads children of the binding, so it is inflated first; the click handlers
        // read presenter only when clicked, so creating it after bindViews works, and the watchers
        // are added once it exists.
        binding = ActivityLoginBinding.inflate(getLayoutInflater(), null, false);
        View view = binding.rootView;
        setContentViewNoStatus(view, true);
        bindViews();
        presenter = new LoginPresenter(this);
        initViews();
        addTextWatchers();
        disableAutofill();
    }

    /**
     * 禁用自动填充
     */
    public final void disableAutofill() {
        // Autofill APIs exist from API 26; marking the decor view NO_EXCLUDE_DESCENDANTS keeps the
        // whole window, including the name and password fields, out of autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = getWindow().getDecorView();
            decor.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    private void bindViews() {
        backButton = binding.titleBar.btnBack;
        registerButton = binding.titleBar.btnRegister;
        titleText = binding.titleBar.tvTitle;
        nameView = binding.viewMeName;
        passwordView = binding.viewMePassword;
        thirdLoginButtonOne = binding.btnThirdLoginOne;
        thirdLoginButtonTwo = binding.btnThirdLoginTwo;
        thirdLoginButtonThree = binding.btnThirdLoginThree;
        thirdLoginButtonFour = binding.btnThirdLoginFour;
        thirdLoginButtonFive = binding.btnThirdLoginFive;
        submitButton = binding.btnLogin;

        backButton.setOnClickListener(this::doClickBack);
        registerButton.setOnClickListener(this::doClickRegister);
        submitButton.setOnClickListener(this::doClickSubmit);
        binding.tvForgetPassword.setOnClickListener(this::doClickForgetPass);

        // All five third-party buttons share one handler; the presenter maps the clicked button's
        // id to a platform.
        thirdLoginButtonOne.setOnClickListener(this::doClickThirdLogin);
        thirdLoginButtonTwo.setOnClickListener(this::doClickThirdLogin);
        thirdLoginButtonThree.setOnClickListener(this::doClickThirdLogin);
        thirdLoginButtonFour.setOnClickListener(this::doClickThirdLogin);
        thirdLoginButtonFive.setOnClickListener(this::doClickThirdLogin);
    }

    private void addTextWatchers() {
        // Each watcher rereads both fields, so the submit state reflects the pair, not just the
        // field that changed.
        nameView.setOnTextChangedListener((text) -> {
            presenter.onInputChanged(nameView.getName(), passwordView.getPassword());
        });
        passwordView.setOnTextChangedListener((text) -> {
            presenter.onInputChanged(nameView.getName(), passwordView.getPassword());
        });
    }

    private void initViews() {
        StatusBarUtil.setLightStatusBar(this, true);

        backButton.setImageResource(R.drawable.ic_community_back);
        registerButton.setText(ResourceUtil.getString(getResources(), R.string.me_register));
        registerButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
    }

    /**
     * Defaults to "86" and is replaced by nameView.onCountryResult on every activity result.
     */
    public String countryCode = "86";

    public void doClickBack(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void doClickForgetPass(View view) {
        presenter.onForgetPasswordClick();
    }

    public void doClickRegister(View view) {
        presenter.onRegisterClick();
    }

    public void doClickSubmit(View view) {
        // Reads the country code, name and password straight from the views at click time.
        presenter.submitLogin(nameView.getCountryCode(), nameView.getName(), passwordView.getPassword());
    }

    public void doClickThirdLogin(View button) {
        // Passes the button's view id, which ThirdPartyLoginHelper.platformFromResId turns into a
        // platform.
        presenter.loginWithThirdPlatform(button.getId());
    }

}
