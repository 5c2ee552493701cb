/*
 * Declares the two halves of the bind-account screen. BindAccountView is implemented by the
 * activity to change widgets and navigate, and BindAccountPresenter takes the bind parameters and
 * the user's events. The presenter gets setBindParams first, from handleIntent, and then input,
 * mode, code and submit events. The activity asks it isThirdLogin and isVisitorBind to decide
 * whether back may leave the page.
 */
package com.dorratec.community.me.account.bind;

import androidx.annotation.StringRes;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class BindAccountContract {

    public interface BindAccountView extends MvpView<BindAccountPresenter>, ContextProvider {

        /**
         * Takes a string resource id, which the activity turns into toast text.
         */
        void showErrorById(@StringRes int strId);

        void showLoading();

        void dismissLoading();

        void setCountryCode(String code);

        void setNameHint(String hint);

        void setName(String name);

        void setNameInputType(int type);

        void setNameEditable(boolean editable);

        void setAgreementText(String text);

        void showAgreementCheck();

        void hideAgreementCheck();

        void setChecked(boolean isChecked);

        void showTitle();

        void hideTitle();

        void setSubtitle(String subtitle);

        void showSkipButton();

        void hideSkipButton();

        void showBackButton();

        void hideBackButton();

        void setSubmitText(String submitText);

        void setSubmitEnabled(boolean isEnabled);

        void hideKeyboard();

        void showToast(String msg);

        void showMessageDialog(String msg);

        void startCountdown();

        void stopCountdown();

        void setGetCodeEnable(boolean enable);

        void setCode(String code);

        /**
         * Returns the code as typed in the code input.
         */
        String getCode();

        void setShowCountryCode(boolean showCountryCode);

        void navigateSetPass();

        void navigateBindSuccess();

        void navigateBindAndFinish(boolean isPhone);

        void finishWithResult();

        String getCountryCode();

        String getName();

        void showDivider();

        void hideDivider();

        // The calls BindInfoPresenter makes; the activity answers them with the widgets above.

        void setTitle(String title);

        void setSwitchText(String text);

        void setHint(String hint);

        void setInputType(int type);

        void setPhoneMode(boolean phoneMode);

        void setNameText(String name);

        void setCodeText(String code);

        void setCountryCodeText(String code);

        void setNextButtonText(String text);

        void setNextVisible(boolean visible);

        String getVerifyCode();

        void hideLoading();

        void showErrorMessage(String message);

        void showAccountExists(String message);

        void clearError();

        void startCountDown();

        void onBindSuccess(boolean phoneMode);

        void goToNextStep();

        void goToThirdLoginNext();

        /**
         * Has the same signature as Activity.finish, so an activity satisfies it without declaring
         * its own.
         */
        void finish();

        void showLogo();

        void hideLogo();

        void showInputFields();

        void showCountrySelector();

        void hideCountrySelector();

        void showChangeHint();

        void hideChangeHint();

        void setCurrentPhoneMode(boolean phoneMode);
    }

    public interface BindAccountPresenter extends Playable {

        /**
         * Receives the seven intent flags plus a default country code and name, which are null
         * when the intent did not carry them.
         */
        void setBindParams(boolean isThirdLogin, boolean isBindChange, boolean isPhoneNumber,
                           boolean isBindNormal, boolean isBindOld, boolean isBindNew, boolean isVisitorBind,
                           String defCountryCode, String defName);

        /**
         * Called with both current values whenever either input changes.
         */
        void onInputChanged(String name, String code);

        void onSubmit();

        void onModeChanged(boolean isChecked);

        /**
         * The three values come straight from a successful captcha callback.
         */
        void sendVerifyCode(String challenge, String validate, String seccode);

        /**
         * Together these decide the back key: a third-party login that is not a visitor bind keeps
         * the user on the page.
         */
        boolean isThirdLogin();

        boolean isVisitorBind();
    }
}
