/*
 * Records a like or unlike of a works item locally, then passes the outcome to an optional wrapped
 * callback. Both outcomes queue updateLikeStatus on the disk executor, and the wrapped callback is
 * called without waiting for it.
 */
package com.dorratec.community.data.community;

import app.errors.BaseNetCallback;

import com.dorratec.community.data.api.entity.CountBaseEntity;

public class WorksLikeCallback extends BaseNetCallback<CountBaseEntity> {
    private final int worksId;
    private final boolean isLiked;
    private final CommunityRepositoryImpl repository;
    private final BaseNetCallback callback;

    public WorksLikeCallback(CommunityRepositoryImpl repository, int worksId, boolean isLiked, BaseNetCallback callback) {
        super(0);
        this.repository = repository;
        this.worksId = worksId;
        this.isLiked = isLiked;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CountBaseEntity data) {
        repository.getAppExecutors().diskIO().execute(() -> {
            repository.worksLocal.updateLikeStatus(worksId, isLiked, data);
        });
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMsg) {
        repository.getAppExecutors().diskIO().execute(() -> {
            // On error, the same status is written with null data in place of the server counts.
            repository.worksLocal.updateLikeStatus(worksId, isLiked, null);
        });
        if (callback != null) {
            callback.onError(throwable, errorCode, errorMsg);
        }
    }
}
