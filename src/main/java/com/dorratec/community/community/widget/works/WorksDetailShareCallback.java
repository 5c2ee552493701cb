/*
 * Handles the share result for the works detail presenter. On completion it asks the ViewModel to
 * count a share for the works' id and circle id, then shows the success message; errors show the
 * given message resource, and cancel and dismiss change nothing.
 */
package com.dorratec.community.community.widget.works;

import androidx.annotation.StringRes;

import com.dorratec.community.R;

import app.share4.SharePlatformHelper;

public class WorksDetailShareCallback implements SharePlatformHelper.ShareCallback {
    public final WorksDetailPresenter presenter;

    public WorksDetailShareCallback(final WorksDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError2(@StringRes int messageResId) {
        presenter.mView.showMessage(messageResId);
    }

    @Override
    public void onComplete2() {
        presenter.worksViewModel.addShareCount(presenter.mWorks.getId(), presenter.mWorks.getCircleId());
        presenter.mView.showMessage(R.string.share_suceess);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel2() {

    }
}
