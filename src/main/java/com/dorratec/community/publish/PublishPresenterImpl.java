/*
 * Sets the publish view's controls from its flags on start, and turns cancel and preview taps into
 * view actions.
 */
package com.dorratec.community.publish;

public class PublishPresenterImpl implements PublishContract.PublishPresenter {

    public PublishContract.PublishView view;

    public PublishPresenterImpl(PublishContract.PublishView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onEditCancelled() {
        view.showCancelConfirm();
    }

    @Override
    public void onPreviewClicked() {
        view.hideDialog();
    }

    @Override
    public void start() {
        // Cancel shows until the agreement is checked, progress shows only when not publishing,
        // and submit is enabled once the agreement is checked.
        view.setCancelVisible(!view.isAgreementChecked());
        view.setProgressVisible(!view.isPublishing());
        view.setSubmitEnabled(view.isAgreementChecked());
    }

    @Override
    public void release() {

    }
}
