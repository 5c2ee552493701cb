/*
 * Maps a resource load status onto one of four view areas: progress, content, the empty overlay or
 * the error footer. Each state helper hides the other three areas and shows one. Whether the view
 * already holds data decides between that state and plain content.
 */
package com.dorratec.editor.base;

import com.dorratec.editor.R;
import com.dorratec.editor.data.Resource.Status;

public abstract class BaseStatusPresenter implements StatusContract.StatusPresenter {

    public StatusContract.StatusView view;

    public BaseStatusPresenter(StatusContract.StatusView view) {
        this.view = view;
        // The view receives this presenter during construction, before any subclass constructor
        // body has run.
        view.setPresenter(this);
    }

    @Override
    public void onStatusChanged(Status status) {
        switch (status) {
            case SUCCESS:
                if (view.isEmpty()) {
                    showEmptyState();
                } else {
                    showContentState();
                }
                break;
            case CACHE:
                if (view.isEmpty()) {
                    showEmptyState();
                } else {
                    showContentState();
                }
                break;
            case LOADING:
                // Loading with data already present keeps the content visible rather than
                // switching to the progress indicator.
                if (view.isEmpty()) {
                    showLoadingState();
                } else {
                    showContentState();
                }
                break;
            case ERROR:
                if (view.isEmpty()) {
                    showErrorState();
                } else {
                    // With data already on screen, a failed refresh keeps the content visible and
                    // only reports the error as a message.
                    view.showMessage(R.string.edit_retry_error_network);
                    showContentState();
                }
                break;
        }
    }

    private void showLoadingState() {
        view.hideContent();
        view.hideOverlay();
        view.hideFooter();
        view.showProgress();
    }

    private void showErrorState() {
        view.hideProgress();
        view.hideContent();
        view.hideOverlay();
        view.showFooter();
    }

    private void showEmptyState() {
        view.hideProgress();
        view.hideFooter();
        view.hideContent();
        view.showOverlay();
    }

    private void showContentState() {
        view.hideProgress();
        view.hideFooter();
        view.hideOverlay();
        view.showContent();
    }
}
