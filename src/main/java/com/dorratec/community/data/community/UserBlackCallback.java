/*
 * Handles the result of a follow request that can be refused because of blocking. On success, it
 * updates the followed user's stored data and resets their blocked state to NORMAL. On error, it
 * maps two server codes to a blocked state and a fixed message. All database writes are queued on
 * disk executors, and the caller's MessageCallback is notified without waiting for them.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;

import session.UserSession;

public class UserBlackCallback extends BaseNetCallback<UserInfo> {
    private final CommunityRepositoryImpl repository;
    private final int userId;
    private final MessageCallback callback;
    private final Context context;

    public UserBlackCallback(CommunityRepositoryImpl repository, int userId, MessageCallback callback, Context context) {
        super(0);
        this.repository = repository;
        this.userId = userId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(UserInfo data) {
        repository.getAppExecutors().diskIO().execute(() -> {
            repository.getUserInfoLocalDataSource().updateFollow(userId, data);
        });

        repository.executors.diskIO().execute(() -> {
            repository.getUserInfoLocalDataSource().setBlocked(BlackType.NORMAL.getValue(), userId);
        });

        if (data != null) {
            // The session count changes only when the server returned a user. The two disk writes
            // above are queued regardless.
            UserSession.getInstance().setMyFollowsCount(data.myfollowsCnt);
        }

        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMsg) {
        int messageResId = 0;
        int type = BlackType.NORMAL.getValue();
        // 10182 stores BEBLACK and 10183 stores BLACK, each with its own string. Any other code
        // stores NORMAL and shows the message from getErrorMessage.
        if (errorCode == 10182) {
            type = BlackType.BEBLACK.getValue();
            messageResId = R.string.l_be_block_no_follow;
        } else if (errorCode == 10183) {
            type = BlackType.BLACK.getValue();
            messageResId = R.string.l_block_no_follow;
        }
        // The lambda needs an effectively final copy, because type is reassigned above.
        int blackType = type;

        repository.getAppExecutors().diskIO().execute(() -> {
            repository.getUserInfoLocalDataSource().setBlocked(blackType, userId);
        });

        if (callback != null) {
            if (messageResId != 0) {
                callback.showTextRes(messageResId);
            } else {
                callback.showText(getErrorMessage(context, errorCode, errorMsg));
            }
        }
    }
}
