package com.dorratec.community.data.community;

import android.content.Context;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import com.dorratec.net.BaseEntity;

/**
 * Records a black-type change for userId only after the server accepts it.
 */
public class BlackCallback extends BaseNetCallback<BaseEntity>  {
    private final CommunityRepositoryImpl repository;
    private final BlackType blackType;
    private final int userId;
    private final MessageCallback callback;
    private final Context context;

    public BlackCallback(CommunityRepositoryImpl repository, BlackType blackType, int userId, MessageCallback callback, Context context) {
        super(0);
        this.repository = repository;
        this.blackType = blackType;
        this.userId = userId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseEntity data) {
        repository.getAppExecutors().diskIO().execute(() -> {
            // Stores 1 (BLACK) after a BLACK request and 0 (NORMAL) for any other type. The write is
            // queued on the disk executor, and the callback runs without waiting for it.
            repository.getUserInfoLocalDataSource().setBlocked(blackType == BlackType.BLACK ? 1 : 0, userId);
        });

        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMsg) {
        // On error nothing local changes; the caller only gets the message.
        if (callback != null) {
            callback.showText(getErrorMessage(context, errorCode, errorMsg));
        }
    }
}
