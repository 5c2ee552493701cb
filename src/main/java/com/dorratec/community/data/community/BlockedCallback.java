/*
 * Copies the blocked state the server returns into the local user record for one user id. On
 * success with a non-null entity, the write is queued on the disk executor. Errors are ignored, so
 * the stored state stays as it was.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.api.entity.BlockedEntity;

import app.errors.BaseNetCallback;

public class BlockedCallback extends BaseNetCallback<BlockedEntity> {
    private final CommunityRepositoryImpl repository;
    private final int userId;

    public BlockedCallback(CommunityRepositoryImpl repository, int userId) {
        super(0);
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onSuccess(BlockedEntity data) {
        if (data != null) {
            repository.getAppExecutors().diskIO().execute(() -> {
                repository.getUserInfoLocalDataSource().setBlocked(data.blocked, userId);
            });
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMsg) {
        // no-op
    }
}
