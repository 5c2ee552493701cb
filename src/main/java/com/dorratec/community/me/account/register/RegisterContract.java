/*
 * Declares both sides of the registration screen. The view exposes widget state and display
 * commands; the presenter receives user actions and drives the view through those commands.
 */
package com.dorratec.community.me.account.register;

import androidx.annotation.StringRes;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class RegisterContract {
    /**
     * Implemented by RegisterActivity. The getters read live widget values, so the presenter
     * queries them at the moment it validates.
     */
    public interface RegisterView extends MvpView<RegisterPresenter> , ContextProvider {

        void setToggleLabel(String toggleText);

        void setToggleLabelRes(@StringRes int id);

        void onRegisterSuccess();

        boolean isAgreementChecked();

        void showErrorRes(@StringRes int msgRes);

        void setSubmitEnabled(boolean enable);

        void showCodeViews();

        void hideCodeViews();

        void showCountryCode();

        void hideCountryCode();

        void resetForm();

        void setNameHintRes(@StringRes int hintRes);

        void setNameHint(String hint);

        void beginCaptchaVerify();

        void endCaptchaVerify();

        String getName();

        String getPasswordText();

        String getCode();

        boolean isPhoneMode();

        boolean isReceiveInfoChecked();

        void showError(String msg);

        void showPerfectInfoDialog();

        void hideToggle();

        void showToggle();

        void showLoading();

        String getCountryCode();


    }

    public interface RegisterPresenter extends Playable {
        void submitRegister();

        void onPhoneModeChanged(boolean enable);

        void updateSubmitState(String name, String code, String password);

        /**
         * Receives the three captcha results in the order challenge, validate, seccode, as the
         * activity gets them.
         */
        void onCaptchaVerified(String type, String data, String token);
    }
}
