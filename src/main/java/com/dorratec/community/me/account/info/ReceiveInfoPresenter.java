/*
 * Presenter for the receive-info prompt: start asks the view to show its dialog, and submitChoice
 * saves the answer through AccountRepository.setSubscribed before dismissing the dialog and
 * finishing the view.
 */
package com.dorratec.community.me.account.info;

import account.AccountApi2;
import account.AccountRepository;

public class ReceiveInfoPresenter implements ReceiveInfoContract.Presenter {

    public ReceiveInfoContract.View2 view;
    public AccountRepository repository;

    public ReceiveInfoPresenter(ReceiveInfoContract.View2 view) {
        this.view = view;
        // Registers itself on the view during construction, so callers need not call setPresenter.
        view.setPresenter(this);
        repository = AccountRepository.getInstance();
    }

    @Override
    public void submitChoice(boolean isAccept) {
        repository.setSubscribed(isAccept, null);
        view.dismissConfirmDialog();
        view.finishActivity();
    }

    @Override
    public void start() {
        view.showConfirmDialog();
    }

    @Override
    public void release() {
    }
}
