/*
 * Pairs the activation view and presenter: the view switches pages and shows an exit dialog, and
 * the presenter handles back, the account label and state updates.
 */
package com.dorratec.zyplay.app.device.activation;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface ActivationContract {

    interface View2 extends MvpView<Presenter>, ContextProvider {

        void showInitialPage();

        void finishActivity();

        void showExitDialog();

    }

    interface Presenter extends Playable {

        void onBack();

        String getAccountName();

        void setState(ActivationPresenter.ACTIVATION_STATE state);
    }

}
