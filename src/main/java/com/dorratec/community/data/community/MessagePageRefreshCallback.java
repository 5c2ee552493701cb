/*
 * After the server accepts a refresh for a message page type, queues updateMessages for that
 * pageType on the diskIO executor. Errors are ignored, which leaves the local messages unchanged.
 */
package com.dorratec.community.data.community;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

public class MessagePageRefreshCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepositoryImpl repository;
    public final MessagePageType pageType;

    public MessagePageRefreshCallback(CommunityRepositoryImpl repository, MessagePageType pageType) {
        super(0);
        this.repository = repository;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(BaseEntity item) {
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getMessageLocalDataSource(repository)
                        .updateMessages(pageType));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {

    }

}
