package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import session.UserSession;

public class WorksDeleteCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepository2 repository;
    public final int worksId;
    public final MessageCallback messageCallback;
    public final Context context;

    public WorksDeleteCallback(CommunityRepository2 repository, int worksId, MessageCallback messageCallback,
                        Context context) {
        this.repository = repository;
        this.worksId = worksId;
        this.messageCallback = messageCallback;
        this.context = context;
        super(0);
    }

    @Override
    public void onSuccess(BaseEntity item) {
        // Session works count drops by one for each successful delete.
        UserSession.getInstance().adjustWorksCount(-1);
        // Local delete runs on the disk executor, so messageCallback may hear of success before
        // the row is gone.
        CommunityRepository2.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepository2.getWorksLocalDataSource(repository)
                        .deleteWorks(worksId));

        if (messageCallback != null) messageCallback.onSuccess();
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        // Errors are dropped when messageCallback is null.
        if (messageCallback != null)
            messageCallback.showText(getErrorMessage(context, errorCode, errorMessage));
    }

}
