package com.dorratec.community.data.community;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

public class UserRemoveCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepository2 repository;
    public final int userId;

    public UserRemoveCallback(CommunityRepository2 repository, int userId) {
        this.repository = repository;
        this.userId = userId;
        super(0);
    }

    @Override
    public void onSuccess(BaseEntity item) {
        // Stored messages of userId are removed only after the server confirms, on the disk
        // executor.
        CommunityRepository2.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepository2.getMessageLocalDataSource(repository)
                        .removeUserMessages(userId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {

    }

}
