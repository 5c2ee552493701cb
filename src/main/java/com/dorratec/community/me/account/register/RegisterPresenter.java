/*
 * Drives a register screen for phone or email sign-up. It switches which fields the view shows,
 * enables the submit button as fields fill, and checks input in a fixed order. It then calls
 * register and, on success, logs in with the same credentials before telling the view. Verify
 * codes are requested with the challenge values passed in, and start() tries a silent sign-in for
 * an account saved in settings. The presenter keeps no form state of its own; it reads fields from
 * the view at each call.
 */
package com.dorratec.community.me.account.register;

import app.analytics.EventTracker;

import android.content.Context;
import android.text.TextUtils;

import validator.InputValidator;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;

import account.AccountManager2;
import account.AccountRepository;
import app.net.ApiCallback;
import prefs.SettingsPrefs;
import repository.RepositoryFactory;
import session.SessionManager;

public class RegisterPresenter implements RegisterContract.Presenter {

    public final EventTracker eventTracker = EventTracker.InstanceHolder.get();

    /**
     * Non-final and typed as the interface, so every account call below goes through whatever
     * instance is held here, while start() reads the current user from
     * AccountManager2.getInstance() directly.
     */
    public AccountRepository accountManager = AccountManager2.getInstance();
    public RegisterContract.RegisterView view;

    public RegisterPresenter(RegisterContract.RegisterView view) {
        this.view = view;
        // Hands this presenter to the view, so the view has it before any other call arrives.
        view.setPresenter(this);
    }

    @Override
    public void switchRegisterMode(boolean registerPhone) {
        // The visited flag is kept in the repository, so the checkbox is hidden only on the first
        // switch and shown on every later one.
        if (!accountManager.isRegisterVisited()){
            view.hideCheckBox();
            accountManager.setRegisterVisited(true);
        }else
            view.showCheckBox();
        view.resetForm();
        view.resetCode();
        // 重置表单后禁用提交按钮
        view.setSubmitEnabled(false);
        if (registerPhone) {
            view.showCountryCode();
            view.showCodeViews();
            // The checkbox label names the other mode: email while phone is active, phone while
            // email is active.
            view.setCheckBoxTextRes(R.string.me_register_email);
            view.setNameHintRes(R.string.me_enter_mobile);
        } else {
            view.hideCountryCode();
            view.hideCodeViews();
            view.setCheckBoxTextRes(R.string.me_register_phone_number);
            view.setNameHintRes(R.string.me_enter_email);
        }
    }

    @Override
    public void submit() {
        if (!view.isAgreementChecked()) {
            view.showToast(R.string.me_agreement);
            return;
        }
        final String countryCode = view.getCountryCode();
        final String name = view.getName();
        final String password = view.getPassword();
        final String code = view.getCode();
        // Checks run in order and only the first failure shows a toast. A verify code is needed
        // only in phone mode, so an email sign-up with an empty code goes on to the password
        // check.
        if (view.isPhoneRegister() && !InputValidator.isMobile(name)) {
            view.showToast(R.string.me_enter_right_mobile);
        } else if (!view.isPhoneRegister() && !InputValidator.isEmail(name)) {
            view.showToast(R.string.me_enter_right_email);
        } else if (view.isPhoneRegister() && TextUtils.isEmpty(code)) {
            view.showToast(R.string.me_input_code);
        } else if (!InputValidator.isPassword(password)) {
            view.showToast(R.string.me_input_correct_password);
        } else {
            view.showLoading();
            submitRegistration(view.getNonNullContext(), countryCode, name, password, code, view.isReceiveInfoChecked());
        }
    }

    @Override
    public void updateSubmitState(String name, String code, String password) {
        if (view.isPhoneRegister()) {
            // Example: in phone mode, with name and password typed but code empty, submit stays
            // disabled; in email mode the same input enables it.
            boolean updateState = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password);
            view.setSubmitEnabled(updateState);
        } else {
            boolean updateState = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(password);
            view.setSubmitEnabled(updateState);
        }
    }

    public final void registerUser(final String countryCode, final String name, final String password) {
        // Runs only after register succeeds and signs in with the same country code, name and
        // password, so the view hears of success only once both calls pass.
        accountManager.login(countryCode, name, password, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                RepositoryFactory.getInstance().onAccountChanged();
                view.onRegisterSuccess();
            }

            @Override
            public void onError(Throwable e, int code, String errMsg) {
                view.showErrorMessage(errMsg);
            }
        });
    }

    public final void submitRegistration(final Context context, final String countryCode, final String name,
                                    final String password, String code, boolean receiveInfo) {

        accountManager.register(countryCode, name, password, code, receiveInfo, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                registerUser(countryCode, name, password);
            }

            @Override
            public void onError(Throwable e, int code, String errMsg) {
                // The error text is built with the context captured when submit ran.
                view.showErrorMessage(ApiCallback.getErrorMessage(context, code, errMsg));
            }
        });
    }

    @Override
    public void requestVerifyCode(String challenge, String validate, String seccode) {
        String countryCode = view.getCountryCode();
        String name = view.getName();
        // The countdown starts before the request is sent; only a failure calls resetCode, so on
        // success the countdown keeps running.
        view.startCodeCountdown();
        accountManager.sendVerifyCode(countryCode, name, challenge, validate, seccode, false, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                // do nothing.
            }

            @Override
            public void onError(Throwable e, int code, String errMsg) {
                view.resetCode();

                String errorString = ApiCallback.getErrorMessage(view.getNonNullContext(), code, errMsg);
                view.showErrorMessage(errorString);
            }
        });
    }

    @Override
    public void start() {
        final String account = SettingsPrefs.getAccount();
        // With no saved account nothing is fetched and no login event is reported.
        if(!TextUtils.isEmpty(account))
            AccountManager.fetchUserInfo(account, new ApiCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // User info is saved before the repository is told of the change and the
                    // session is updated, so both read the new user.
                    accountManager.saveUserInfo(userInfo);
                    RepositoryFactory.getInstance().onAccountChanged();
                    // 自动登录成功
                    eventTracker.reportLogin(userInfo.getId(), 1);
                    SessionManager.Holder.get().update(AccountManager2.getInstance().getCurrentUser());
                    view.showPerfectInfoDialog();

                }

                @Override
                public void onError(Throwable e, int code, String errMsg) {
                    // 自动登录失败
                    eventTracker.reportLogin(0, 0);
                }
            });
    }

    /**
     * Holds nothing to free; the view reference stays set.
     */
    @Override
    public void release() {

    }
}
