package com.dorratec.community.data.community;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

/**
 * After the server deleted the conversation with a user, its stored letters page goes too.
 * Failures are dropped: the conversation stays as stored.
 */
public class LetterDeleteCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepositoryImpl repository;
    public final int userId;

    public LetterDeleteCallback(CommunityRepositoryImpl repository, int userId) {
        super(0);
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onSuccess(BaseEntity item) {
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getLetterLocalDataSource(repository)
                        .deleteLetterResult(userId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {

    }

}
