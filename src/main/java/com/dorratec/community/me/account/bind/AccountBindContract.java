/*
 * Declares the two-sided contract for an account binding screen, a passive view and a presenter
 * that drives it. The presenter pushes state into the view through setters, show and hide toggles,
 * countdown and dialog controls and navigation calls. It reads user input back through the view's
 * getters. Its own entry points take the screen's mode flags, user actions and captcha results.
 */
package com.dorratec.community.me.account.bind;

import androidx.annotation.StringRes;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

public class AccountBindContract {
    /**
     * Besides the presenter link from BaseView, the view also exposes a context through
     * ContextProvider.
     */
    public interface BindView extends BaseView<BindPresenter>, ContextProvider {

        void showMessageRes(@StringRes int messageRes);

        void navigateToBindSuccess();

        void navigateToPhoneBind(boolean isPhoneNumber);

        void navigateToSetPassword();
        
        void showWaitingDialog();

        void startCountdown();
        
        void setSubmitEnabled(boolean enabled);

        void setGetCodeEnable(boolean enable);

        void setSubmitText(String text);

        void setCountryCode(String countryCode);

        void setShowCountryCode(boolean isShowCode);

        void setSubtitle(String s);
        
        void setNameInputType(int typeCode);

        void setNameHint(String hint);

        void setName(String name);

        void setNameEditable(boolean b);

        /**
         * The code, name and country code getters let the presenter read the current input fields
         * on demand instead of receiving them as arguments.
         */
        String getCode();

        void setCode(String code);

        void setAgreementText(String text);

        void setAgreementChecked(boolean checked);

        String getCountryCode();

        void hideTitle();

        void showTitle();

        void hideBackButton();

        void showBackButton();

        void hideFooter();

        void showFooter();

        void hideKeyboard();

        void hideAgreement();

        void showAgreement();

        void showSkipButton();

        void hideSubmit();

        void hideWaitingDialog();

        void stopCountdown();

        void closeWithSuccess();

        String getName();

        void showToast(String message);

        void showConfirmDialog(String message);
    }

    public interface BindPresenter extends ManagedComponent {
        /**
         * Seven independent boolean mode flags plus an initial country code and name.
         */
        void initState(boolean isThirdLogin,
                       boolean isBindChange,
                       boolean isPhoneNumber,
                       boolean isBindNormal,
                       boolean isBindOld,
                       boolean isBindNew,
                       boolean isVisitorBind,
                       String countryCode,
                       String name);

        void requestVerifyCode(String account, String code);

        void onAgreementToggled(boolean isChecked);

        /**
         * Back navigation and finishing are queried as plain booleans, so the view decides what to
         * do with each answer.
         */
        boolean shouldBlockBack();

        boolean isFinishAllowed();

        void submit();

        /**
         * Takes three strings from the captcha step, separate from the request path.
         */
        void onCaptchaVerified(String challenge, String validateString, String secCode);
    }
}
