/*
 * Maps each load status to one of four screen states on a StatusView, choosing by whether the list
 * is empty. LOADING shows the loading layer only for an empty list. SUCCESS and CACHE show the
 * empty layer or the overlay. ERROR shows the error panel, or a network toast while keeping the
 * overlay when items exist.
 */
package com.dorratec.community.base;

import com.dorratec.community.R;
import com.dorratec.community.data.resource.Status;

public abstract class BaseStatusPresenter implements StatusContracts.StatusPresenter {
    public StatusContracts.StatusView view;
    public BaseStatusPresenter(StatusContracts.StatusView view) {
        this.view = view;
        // Registers itself as the view's presenter on construction, so the view's isListEmpty can
        // delegate back here.
        this.view.setPresenter(this);
    }

    /*
     *  StatusPresenter - implements
     */
    @Override
    public void onStatusChanged(Status status) {
        switch (status) {
            case LOADING: // 仅业务列表状态为空时才显示loading图标 否则通过弹层 提示正在更新
                if (view.isListEmpty()) {
                    showLoadingState();
                } else {
                    showContentState();
                }
                break;
            case CACHE:
            case SUCCESS:
                if (view.isListEmpty()) {
                    showEmptyState();
                } else {
                    showContentState();
                }
                break;
            case ERROR:
                if (view.isListEmpty()) {
                    showErrorContent();
                } else {
                    view.showMessage(R.string.comm_retry_error_network);
                    showContentState();
                }
                break;
        }
    }

    /*
     *  state impl
     */
    public final void showLoadingState() {
        this.view.hideOverlay();
        this.view.hideEmpty();
        this.view.hideContent();
        this.view.showLoading();
    }

    /**
     * Each state method hides the other three layers before showing its own; here the visible
     * layer is the overlay, while contentLayout, which holds the retry panel, is hidden.
     */
    public final void showContentState() {
        this.view.hideLoading();
        this.view.hideContent();
        this.view.hideEmpty();
        this.view.showOverlay();
    }

    public final void showEmptyState() {
        this.view.hideLoading();
        this.view.hideContent();
        this.view.hideOverlay();
        this.view.showEmpty();
    }

    public final void showErrorContent() {
        this.view.hideLoading();
        this.view.hideOverlay();
        this.view.hideEmpty();
        this.view.showContent();
    }
}
