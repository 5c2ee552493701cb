/*
 * Sets the password after binding. Confirm is enabled once both fields are filled, then the format
 * and the match are checked locally before setPassword is called. On success onPasswordSet hides
 * loading, shows the next step when the account status is 2, and finishes. release undoes a new
 * user's session.
 */
package com.dorratec.community.me.account.bind;

import android.text.TextUtils;

import account.AccountRepository;
import account.AccountService2;
import app.media3.ValidationUtils;
import app.net.ApiCallback;
import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;

public class SetPasswordPresenter implements SetPasswordContract.Presenter {

    public SetPasswordContract.View2 view;
    public AccountService2 model;

    public SetPasswordPresenter(SetPasswordContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        model = AccountRepository.getInstance();
    }


    @Override
    public void release() {
        // For a new user, leaving the screen logs out and clears the needs-bind flag that
        // AccountBindPresenter.initState sets for third-party logins.
        if (model.isNewUser()) {
            model.logout();
            model.setNeedsBindInfo(false);
        }
    }

    @Override
    public void onInputChanged(String password, String rePassword) {
        view.setConfirmEnabled(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(rePassword));
    }

    @Override
    public void start() {

    }

    @Override
    public void onConfirmClick() {
        String pwd = view.getPassword();
        String repwd = view.getRePassword();
        //判断密码格式是否正确
        if (!ValidationUtils.isValidPassword(pwd)) {
            view.showError(R.string.me_input_correct_password);
            return;
        }
        if (!pwd.equals(repwd)) {
            view.showError(R.string.me_two_password_not_equal);
            return;
        }
        // 正常设置密码流程
        view.showLoading();
        model.setPassword(pwd, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                onPasswordSet();
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.hideLoading();
                String error = ApiCallback.getErrorMessage(view.getNonNullContext(), code, msg);
                view.showMessage(error);
            }
        });

    }

    public final void onPasswordSet() {
        view.hideLoading();
        if (model.getAccountStatus() == 2) {
            view.showNextStep();
        }
        view.finish3();
    }
}
