/*
 * Presenter for a one-question consent screen: start asks the view for a confirm dialog, and
 * submitChoice writes the answer to the account repository, then closes the dialog and finishes
 * the page.
 */
package com.dorratec.community.me.account.info;

import account.AccountManager2;
import account.AccountRepository;

public class ReceiveInfoPresenterImpl implements ReceiveInfoContract.Presenter {

    public AccountRepository repository;
    public ReceiveInfoContract.View2 view;

    public ReceiveInfoPresenterImpl(ReceiveInfoContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        this.repository = AccountManager2.getInstance();
    }

    @Override
    public void start() {
        view.showConfirmDialog();
    }

    @Override
    public void submitChoice(boolean isAgree) {
        // No callback is passed here, so the dialog is dismissed and the page finished straight
        // after this call returns.
        repository.setReceiveInfo(isAgree, null);
        view.dismissConfirmDialog();
        view.finishPage();
    }

    @Override
    public void release() {
    }
}
