/*
 * Validates a new password and its repeat and sends it through the account client. On success it
 * hides loading, moves on when the login type calls for it, and closes the screen. release logs
 * out a new user and turns notifications off.
 */
package com.dorratec.community.me.account.bind;

import android.text.TextUtils;

import account.AccountApi2;
import account.AccountRepository;
import app.errors.BaseNetCallback;
import app.muxer.TimeLapseParams;

import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;

public class PasswordPresenter implements PasswordContract.Presenter {
    public PasswordContract.View2 view;
    public AccountApi2 userManager;

    public PasswordPresenter(PasswordContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        userManager = AccountApi2.of(AccountRepository.getInstance());
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
        // Pairs with BindInfoPresenter.setBindParams, which turns notifications on for a new user.
        if (userManager.isNewUser()) {
            userManager.logout();
            userManager.setNotificationsEnabled(false);
        }
    }

    @Override
    public void onPasswordSubmit() {
        String pwd = view.getPassword();
        String rePwd = view.getRePassword();
        // Checks run in order, format first and then equality, each stopping the submit with its
        // own message before anything is sent.
        if (!TimeLapseParams.isValidPassword(pwd)) {
            view.showError(R.string.me_input_correct_password);
            return;
        }
        if (!pwd.equals(rePwd)) {
            view.showError(R.string.me_two_password_not_equal);
            return;
        }
        view.showLoading();
        // The password goes out through sendSmsCode; loading is hidden in both callbacks.
        userManager.sendSmsCode(pwd, new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                finishSuccess();
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.hideLoading();
                String tip = getErrorMessage(view.getNonNullContext(), code, msg);
                view.showErrorMessage(tip);
            }
        });
    }

    private void finishSuccess(){
        view.hideLoading();
        // goToNext runs only when getLoginType returns 2; finish3 runs in every success case.
        if (userManager.getLoginType() == 2)
            view.goToNext();
        view.finish3();
    }

    @Override
    public void onPasswordInputChanged(String pwd, String rePwd) {
        view.setSubmitEnabled(!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(rePwd));
    }
}
