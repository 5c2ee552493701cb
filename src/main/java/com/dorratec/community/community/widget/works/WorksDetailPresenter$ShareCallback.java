package com.dorratec.community.community.widget.works;

import androidx.annotation.StringRes;

import com.dorratec.community.R;

import community.share.ShareHelper;

/**
 * Share result listener bound to a detail presenter. On completion it reports the share for the
 * presenter's current works and shows a success message. Cancel and dismiss are ignored.
 */
public class WorksDetailPresenter$ShareCallback implements ShareHelper.ShareResultListener {

    public final WorksDetailPresenter presenter;

    public WorksDetailPresenter$ShareCallback(final WorksDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(@StringRes int stringRes) {
        presenter.view.showMessage(stringRes);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete() {
        presenter.viewModel.onShared(presenter.works.getId(), presenter.works.getCircleId());
        presenter.view.showMessage(R.string.share_suceess);
    }

    @Override
    public void onDismiss() {

    }
}
