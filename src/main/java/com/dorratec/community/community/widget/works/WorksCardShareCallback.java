/*
 * Reports the outcome of a share started from the full works card. Completion records a share for
 * the works' id and circle id and shows the success message, an error shows the given message
 * resource, and cancel or dismiss do nothing.
 */
package com.dorratec.community.community.widget.works;

import androidx.annotation.StringRes;

import com.dorratec.community.R;

import app.share4.SharePlatformHelper;

public class WorksCardShareCallback implements SharePlatformHelper.ShareCallback {

    public final WorksCardPresenter presenter;

    public WorksCardShareCallback(final WorksCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onError2(@StringRes int messageResId) {
        presenter.view.showMessage(messageResId);
    }

    @Override
    public void onComplete2() {
        presenter.worksViewModel.addShareCount(presenter.works.getId(), presenter.works.getCircleId());
        presenter.view.showMessage(R.string.share_suceess);
    }

    @Override
    public void onDismiss() {

    }
}
