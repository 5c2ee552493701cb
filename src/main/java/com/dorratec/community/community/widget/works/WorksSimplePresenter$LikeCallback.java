package com.dorratec.community.community.widget.works;

import com.dorratec.community.data.api.entity.CountBaseEntity;

import app.errors.BaseNetCallback;
import app.ui2.PunishHandler;

/**
 * Like request callback for the compact item. Both outcomes re-enable the like button, and errors
 * with a punish code show no message.
 */
public class WorksSimplePresenter$LikeCallback extends BaseNetCallback<CountBaseEntity> {

    public final WorksSimplePresenter presenter;

    public WorksSimplePresenter$LikeCallback(final WorksSimplePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CountBaseEntity entity) {
        presenter.view.setLikeEnable(true);
    }

    @Override
    public void onError(Throwable tr, int code, String msg) {
        if (!PunishHandler.isPunishCode(code)) {
            presenter.view.showMessage(BaseNetCallback.getErrorMessage(presenter.view.getActivity(), code, msg));
        }
        presenter.view.setLikeEnable(true);
    }
}
