package com.dorratec.community.community.widget.works;

import app.net.ApiCallback;
import com.dorratec.common.util.CountFormatter;
import com.dorratec.community.data.api.entity.CountBaseEntity;

import errors.ErrorCodes;

/**
 * Like result for the compact card. The button is re-enabled on both success and error; an error
 * puts back the like state and count of the works, and a toast appears only for status codes that
 * are not silent.
 */
public class WorksBriefLikeCallback extends ApiCallback<CountBaseEntity> {

    public final WorksBriefPresenter presenter;

    public WorksBriefLikeCallback(final WorksBriefPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CountBaseEntity resp) {
        presenter.view.setLikeEnable(true);
    }

    @Override
    public void onError(Throwable error, int status, String msg) {
        if (!ErrorCodes.isSilentCode(status)) {
            presenter.view.showToast(ApiCallback.getErrorMessage(presenter.view.getActivity(), status, msg));
        }
        presenter.view.setLikeSelected(presenter.works.isLiked());
        presenter.view.setLikeCount(CountFormatter.format(presenter.works.getLikeCnt()));
        presenter.view.setLikeEnable(true);
    }
}
