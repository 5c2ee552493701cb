/*
 * Handles the network answer to a reply action. On success it removes the reply from its comment
 * in the local store and tells the caller; on error it shows the caller a message built from the
 * error code and text.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

public class ReplyActionCallback extends BaseNetCallback<BaseEntity> {

    private final CommunityRepositoryImpl repository;
    private final int commentId;
    private final int replyId;
    private final MessageCallback callback;
    private final Context context;

    public ReplyActionCallback(CommunityRepositoryImpl repository, int commentId, int replyId, MessageCallback callback, Context context) {
        super(0);
        this.repository = repository;
        this.commentId = commentId;
        this.replyId = replyId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseEntity data) {
        // The removal is queued on the disk executor, so callback.onSuccess below may run before
        // the local comment is updated.
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(()->CommunityRepositoryImpl.getCommentLocalDataSource(repository).removeReplyFromComment(commentId, replyId, "works"));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMsg) {
        if (callback != null) {
            callback.showText(getErrorMessage(context, errorCode, errorMsg));
        }
    }
}
