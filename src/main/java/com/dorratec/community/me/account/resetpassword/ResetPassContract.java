/*
 * Contract that pairs the reset-password screen with its presenter. The view forwards user input
 * to ResetPassPresenter. The presenter answers only through ResetPassView methods, and it gets a
 * Context from the view through ContextProvider to build error text.
 */
package com.dorratec.community.me.account.resetpassword;

import androidx.annotation.StringRes;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

public class ResetPassContract {
    public interface ResetPassPresenter extends ManagedComponent {
        /**
         * challenge, validate and seccode are captcha results that the screen passes through
         * unchanged.
         */
        void sendVerifyCode(String countryCode,String name, String challenge, String validate, String seccode);

        void resetPassword(String countryCode,String name, String password, String passwordAgain, String code);

        void validateInput(String name, String code, String password);
    }

    public interface ResetPassView extends BaseView<ResetPassPresenter>, ContextProvider {

        void setSubmitEnabled(boolean enabled);

        void startCountdown();

        void resetGetCode();

        void onCodeSent();

        void showMessageRes(@StringRes int res);

        void showMessage(String msg);

        void showErrorRes(@StringRes int res);

        void showError(String msg);

        void showLoading();

        void onResetSuccess();
    }
}
