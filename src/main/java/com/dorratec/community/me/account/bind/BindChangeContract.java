/*
 * Declares the screen and presenter pair for a page that shows the bound phone number and email,
 * each with its own button. The implementing presenter registers itself with setPresenter, fills
 * the screen through the setters and answers each button click by calling one of the goTo methods.
 */
package com.dorratec.community.me.account.bind;

import androidx.annotation.StringRes;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class BindChangeContract {

    public interface View2 extends
            MvpView<Presenter>, ContextProvider {
        void setPhoneText(String phone);

        void setEmailText(String email);

        void setCountryName(String countryCode);

        void goToChangeEmail(String email);

        void goToChangeNumber(String countryCode, String number);

        void goToEnterNumber();

        void goToEnterEmail();

        void setPhoneButtonText(@StringRes int resId);

        void setEmailButtonText(@StringRes int resId);

        void setPhoneSummary(String phoneSummary);

        void showNoneBound();

        void finish2();

        void showLoading();

        void hideLoading();
    }

    public interface Presenter extends Playable {
        void onConfirmClicked();
        void onChangeNumberClicked();
    }
}
