/*
 * Declares what the login screen and its presenter each offer: the view exposes loading, error,
 * enable and navigation calls, and the presenter takes clicks, input changes and the retries after
 * a frozen account.
 */
package com.dorratec.community.me.account.login;

import androidx.annotation.StringRes;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface LoginContract {

    interface View2 extends MvpView<Presenter>, ContextProvider {

        void finishActivity();

        void showUserFreezeDialog(boolean isThird);

        void showErrorMessageRes(@StringRes int strId);

        void setSubmitEnabled(boolean isEnabled);

        void showLoading();

        void hideLoading();

        void goRegister(boolean isOversea);

        void goBindAccount();

        void goReceiveInfo();

        void goResetPassword();

        void showErrorMessage(String message);

        void finishWithSuccess();
    }

    interface Presenter extends Playable {

        /**
         * rid is the resource id of the clicked third-party button.
         */
        void loginWithThirdPlatform(int rid);

        void onRegisterClick();

        /**
         * region carries the country code chosen in the name field.
         */
        void submitLogin(String region, String name, String password);

        void retryPasswordLogin(String region, String name, String password);

        void retryThirdLogin();

        void onForgetPasswordClick();

        void onInputChanged(String name, String password);

        void onLoginSuccess();
    }
}
