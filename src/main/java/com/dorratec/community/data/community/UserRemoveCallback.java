/*
 * Once the server confirms removing a user, queues removeUserMessages for userId on the diskIO
 * executor. A failed request is ignored, and the local messages stay in place.
 */
package com.dorratec.community.data.community;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

public class UserRemoveCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepositoryImpl repository;
    public final int userId;

    public UserRemoveCallback(CommunityRepositoryImpl repository, int userId) {
        super(0);
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onSuccess(BaseEntity item) {
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getMessageLocalDataSource(repository)
                        .removeUserMessages(userId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {

    }

}
