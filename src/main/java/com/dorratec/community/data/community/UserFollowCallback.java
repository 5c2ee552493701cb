/*
 * Handles a successful follow-related change for the current user. It edits the current user's
 * first stored follower page on the calling thread. Then it queues the other user's follower count
 * update and a reset of their blocked state to NORMAL on the disk executor. Finally it updates the
 * session follower count and notifies the callback. Errors only show a message.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.UserInfoResult;

import java.util.List;

import session.UserSession;

public class UserFollowCallback extends BaseNetCallback<UserInfo> {
    private final CommunityRepositoryImpl repository;
    private final int userId;
    private final MessageCallback callback;
    private final Context context;

    public UserFollowCallback(CommunityRepositoryImpl repository, int userId, MessageCallback callback, Context context) {
        super(0);
        this.repository = repository;
        this.userId = userId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(UserInfo data) {
        // update follower list
        int ownerId = UserSession.getInstance().getUserInfo().getId();
        // Runs synchronously on the calling thread, keyed by the logged-in user's id as a string.
        List<UserInfoResult> results = repository.getUserInfoLocalDataSource().getPages(UserPageType.USER_FOLLOWER, String.valueOf(ownerId));

        if (results.size() > 0) {
            UserInfoResult result = results.get(0);
            if (result != null) {
                // Integer.valueOf selects remove(Object) rather than remove(int index). The count
                // drops only when the id was present, for example 5 to 4.
                if (result.getUserIdList().remove(Integer.valueOf(userId))) {
                    result.setCount(result.getCount() - 1);
                }
            }
            // Saved whenever a page exists, even when the id was not found or the first entry is
            // null.
            repository.getUserInfoLocalDataSource().savePages(results);
        }

        repository.executors.diskIO().execute(() -> {
            repository.getUserInfoLocalDataSource().updateFollowerCount(userId, data);
        });

        repository.executors.diskIO().execute(() -> {
            repository.getUserInfoLocalDataSource().setBlocked(BlackType.NORMAL.getValue(), userId);
        });

        if (data != null) {
            UserSession.getInstance().setFollowerCount(data.followerCnt);
        }

        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMsg) {
        if (callback != null) {
            callback.showText(getErrorMessage(context, errorCode, errorMsg));
        }
    }
}
