/*
 * Handles the server reply to updating one message. On success it notifies the optional
 * MessageCallback first, then queues a local updateMessage for messageId within pageType on the
 * diskIO executor. On failure it only shows the text from the inherited getErrorMessage, so the
 * local message is left as it was.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

public class MessageUpdateCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepositoryImpl repository;
    public final MessageCallback messageCallback;
    public final MessagePageType pageType;
    public final int messageId;
    public final Context context;

    public MessageUpdateCallback(CommunityRepositoryImpl repository, MessageCallback messageCallback,
                          MessagePageType pageType, int messageId, Context context) {
        super(0);
        this.repository = repository;
        this.messageCallback = messageCallback;
        this.pageType = pageType;
        this.messageId = messageId;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseEntity item) {
        if (messageCallback != null) messageCallback.onSuccess();

        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getMessageLocalDataSource(repository)
                        .updateMessage(pageType, messageId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        // With a null messageCallback an error has no visible effect.
        if (messageCallback != null)
            messageCallback.showText(getErrorMessage(context, errorCode, errorMessage));
    }

}
