/*
 * Base presenter that registers itself with its view when constructed. It maps each data status,
 * together with the view's canLoadMore answer, to one arrangement of the content, empty and
 * loading containers and the refresh control. canLoadMore is asked on every change, so subclasses
 * steer the result through it.
 */
package com.dorratec.editor.base;

import com.dorratec.editor.R;
import com.dorratec.editor.data.Resource.Status;

public abstract class BasePresenter implements StatusContract.StatusPresenter {
    public StatusContract.StatusView view;

    public BasePresenter(StatusContract.StatusView view) {
        this.view = view;
        // Registering here means the view holds the presenter as soon as the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void onStatusChanged(Status status) {
         switch (status) {
            case SUCCESS:
            case CACHE:
                // Through a list fragment this asks ListPresenterImpl, where canLoadMore is true
                // when no items are held. So a SUCCESS or CACHE result with an empty list shows
                // the empty container.
                if (view.canLoadMore()) {
                    showEmptyState();
                } else {
                    showContentState();
                }
                break;
            case ERROR:
                if (view.canLoadMore()) {
                    showErrorState();
                } else {
                    // When items are already held, an error shows a message through the view
                    // instead of the empty container.
                    view.showMessage(R.string.edit_retry_error_network);
                    showContentState();
                }
                break;
            case LOADING:
                if (view.canLoadMore()) {
                    showLoadingState();
                } else {
                    showContentState();
                }
                break;
            default:
                break;
        }
    }

    private void showContentState() {
        view.hideContent();
        view.hideEmptyContainer();
        view.hideLoadingContainer();
        view.enableRefresh();
    }

    private void showEmptyState() {
        view.hideContent();
        view.hideLoadingContainer();
        view.disableRefresh();
        view.showEmptyContainer();
    }

    private void showErrorState() {
        view.hideContent();
        view.disableRefresh();
        view.hideLoadingContainer();
        view.showEmptyContainer();
    }

    private void showLoadingState() {
        view.disableRefresh();
        view.hideContent();
        view.hideEmptyContainer();
        view.showLoadingContainer();
    }
}
