/*
 * Declares the set-password contract. The view supplies both password entries and shows errors,
 * loading and the next step, and the presenter reacts to input changes and the confirm click.
 */
package com.dorratec.community.me.account.bind;

import androidx.annotation.StringRes;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

public class SetPasswordContract {
    public interface View2 extends BaseView<Presenter>, ContextProvider {
        void setConfirmEnabled(boolean enable);

        String getPassword();

        String getRePassword();

        void showError(@StringRes int strId);

        void finish3();

        void showNextStep();

        void showLoading();

        void hideLoading();

        void showMessage(String error);
    }

    public interface Presenter extends ManagedComponent {
        void onInputChanged(String password, String rePassword);

        void onConfirmClick();


    }
}
