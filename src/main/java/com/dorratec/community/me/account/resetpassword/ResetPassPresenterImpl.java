/*
 * Presenter for the reset-password screen that turns view input into account-service calls and
 * reports the results back. The constructor takes the AccountRepository singleton and calls
 * setPresenter on the view, so the view must be ready for that call during construction.
 * sendVerifyCode and resetPassword each show the waiting dialog first and finish in one success or
 * error callback. validateInput answers synchronously.
 */
package com.dorratec.community.me.account.resetpassword;

import android.text.TextUtils;

import account.AccountRepository;
import account.AccountService2;
import app.net.ApiCallback;

import com.dorratec.net.BaseEntity;

public class ResetPassPresenterImpl implements ResetPassContract.ResetPassPresenter {

    public ResetPassContract.ResetPassView view;
    public AccountService2 api;

    public ResetPassPresenterImpl(ResetPassContract.ResetPassView view) {
        api = AccountRepository.getInstance();
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }


    @Override
    public void sendVerifyCode(String countryCode, String name, String challenge, String validate, String seccode) {
        view.showLoading();
        // The countdown starts before any response arrives. If the request fails, onError undoes
        // it with resetGetCode.
        view.startCountdown();
        // 重置密码前需要请求验证码
        api.resetPassword(countryCode, name, challenge, validate, seccode, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                view.onCodeSent();
            }

            @Override
            public void onError(Throwable e, int code, String error) {
                view.resetGetCode();
                // Builds the error text from the server code and message using the view's context.
                String msg = ApiCallback.getErrorMessage(view.getNonNullContext(), code, error);
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void resetPassword(String countryCode, String name, String password, String passwordAgain, String code) {
        view.showLoading();
        requestReset(countryCode, name, password, code);
    }

    @Override
    public void validateInput(String name, String code, String password) {
        // All three values must be non-empty. For example, a filled name and password with an
        // empty code gives false and disables submit.
        boolean enabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password);
        view.setSubmitEnabled(enabled);
    }

    public final void requestReset(String countryCode, String name, String password, String code) {
        // Sends the country code, name, new password and verification code through the service's
        // registerByPassword call. On success onResetSuccess closes the screen.
        api.registerByPassword(countryCode, name, password, code, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                view.onResetSuccess();
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                String out = ApiCallback.getErrorMessage(view.getNonNullContext(), code, msg);
                view.showError(out);
            }
        });
    }
}
