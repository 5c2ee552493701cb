/*
 * Defines the set-password screen and its presenter: the screen supplies the password and its
 * repeat and shows loading, errors and whether submit is enabled, while the presenter validates on
 * each edit and on submit.
 */
package com.dorratec.community.me.account.bind;

import androidx.annotation.StringRes;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

/**
 * Set password
 */
public class PasswordContract {

    public interface View2 extends
            MvpView<Presenter>,
            ContextProvider {
        void showLoading();

        void hideLoading();

        void showError(@StringRes int msg);

        void showErrorMessage(String msg);

        void setSubmitEnabled(boolean b);

        /**
         * Set password success.
         */
        void goToNext();

        String getPassword();

        String getRePassword();

        void finish3();
    }

    public interface Presenter extends Playable {
        void onPasswordSubmit();

        void onPasswordInputChanged(String pwd,String rePwd);
    }
}
