/*
 * Drives the web-login page through two states. The first confirm sends verifyCode with the view's
 * sid. Success shows a success label and finishes the page. An error toasts any message and
 * switches the page into the failed state. In that state the next confirm reopens the scanner and
 * closes this page instead of retrying, because loginFailed stays set.
 */
package com.dorratec.community.me.scan;

import android.text.TextUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;

import account.AccountApi2;
import account.AccountRepository;
import app.errors.BaseNetCallback;

public class WebLoginPresenterImpl implements WebLoginContract.WebLoginPresenter {

    public WebLoginContract.WebLoginView view;
    public AccountApi2 loginApi;

    /** 标记登录失败，下次点击为「重新扫描」 */
    public boolean loginFailed = false;

    public WebLoginPresenterImpl(WebLoginContract.WebLoginView view) {
        this.view = view;
        view.setPresenter(this);
        // The API wrapper is built once per presenter over the shared account repository.
        this.loginApi = AccountApi2.of(AccountRepository.getInstance());
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onConfirm() {
        // The button is disabled before anything else, so repeated taps cannot send duplicate
        // requests. Only the failure path enables it again.
        view.setConfirmEnabled(false);
        if (loginFailed) {
            view.openScanner();
            view.finishPage();
            return;
        }
        requestLogin();
    }


    public final void requestLogin(){
        loginApi.verifyCode(view.getSid(), new BaseNetCallback<BaseEntity>(0){
            @Override
            public void onSuccess(BaseEntity response) {
                showLoginSuccess();
            }

            @Override
            public void onError(Throwable t, int errorCode, String errorMessage) {
                // An empty resolved message skips the toast, but the failed state is still shown.
                String message = BaseNetCallback.getErrorMessage(view.getNonNullContext(),errorCode,errorMessage);
                if(!TextUtils.isEmpty(message)){
                    view.showToast(message);
                }
                showLoginFailed();
            }
        });
    }

    public final void showLoginFailed() {
        loginFailed = true;
        view.showIcon(ResourceUtil.getDrawable(view.getNonNullContext(),R.drawable.login_failed));
        view.showPromptText(ResourceUtil.resolveString(view.getNonNullContext(),R.string.web_login_failed));
        view.showConfirmText(ResourceUtil.resolveString(view.getNonNullContext(),R.string.web_login_recapture));
        view.showCancelText(ResourceUtil.resolveString(view.getNonNullContext(),R.string.close));
        view.setConfirmEnabled(true);
    }

    public final void showLoginSuccess() {
        // The success label is set just before the page finishes, so it may show only briefly.
        view.showConfirmText(ResourceUtil.resolveString(view.getNonNullContext(),R.string.login_success));
        view.finishPage();
    }

}
