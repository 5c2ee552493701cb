package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

public class MessageUpdateCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepository2 repository;
    public final MessageCallback messageCallback;
    public final MessagePageType pageType;
    public final int messageId;
    public final Context context;

    public MessageUpdateCallback(CommunityRepository2 repository, MessageCallback messageCallback,
                          MessagePageType pageType, int messageId, Context context) {
        this.repository = repository;
        this.messageCallback = messageCallback;
        this.pageType = pageType;
        this.messageId = messageId;
        this.context = context;
        super(0);
    }

    @Override
    public void onSuccess(BaseEntity item) {
        // messageCallback hears of success before the local update, which runs later on the disk
        // executor.
        if (messageCallback != null) messageCallback.onSuccess();

        CommunityRepository2.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepository2.getMessageLocalDataSource(repository)
                        .updateMessage(pageType, messageId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        // Without messageCallback the error is dropped; otherwise its text goes through
        // getErrorMessage.
        if (messageCallback != null)
            messageCallback.showText(getErrorMessage(context, errorCode, errorMessage));
    }

}
