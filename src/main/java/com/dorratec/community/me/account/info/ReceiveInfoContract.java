/*
 * Pairs the receive-info view, which shows and dismisses the confirm dialog and closes the screen,
 * with a presenter that takes the accept or refuse choice.
 */
package com.dorratec.community.me.account.info;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class ReceiveInfoContract {

    public interface View2 extends MvpView<Presenter>, ContextProvider {

        void showConfirmDialog();

        void dismissConfirmDialog();

        void finishActivity();
    }

    public interface Presenter extends Playable {
        /**
         * @param isAccept 是否接收
         */
        void submitChoice(boolean isAccept);
    }

}
