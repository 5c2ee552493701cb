/*
 * Handles the server reply to deleting a works item. Success lowers the session's works count by
 * one, queues deleteWorks for worksId on the diskIO executor, and notifies the optional
 * MessageCallback. Failure leaves both the count and the local row as they are and only shows the
 * text from the inherited getErrorMessage.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import session.UserSession;

public class WorksDeleteCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepositoryImpl repository;
    public final int worksId;
    public final MessageCallback messageCallback;
    public final Context context;

    public WorksDeleteCallback(CommunityRepositoryImpl repository, int worksId, MessageCallback messageCallback,
                        Context context) {
        super(0);
        this.repository = repository;
        this.worksId = worksId;
        this.messageCallback = messageCallback;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseEntity item) {
        // This runs on the calling thread, so the count changes before the queued local delete.
        UserSession.getInstance().adjustWorksCount(-1);
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getWorksLocalDataSource(repository)
                        .deleteWorks(worksId));

        if (messageCallback != null) messageCallback.onSuccess();
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        if (messageCallback != null)
            messageCallback.showText(getErrorMessage(context, errorCode, errorMessage));
    }

}
