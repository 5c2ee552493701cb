/*
 * Handles the server reply to deleting one comment. Success notifies the optional MessageCallback,
 * then queues removal of commentId from worksId's cached comments on the diskIO executor. Failure
 * only shows an error text, so the local cache keeps the comment.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

public class CommentDeleteCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepositoryImpl repository;
    public final MessageCallback messageCallback;
    public final int worksId;
    public final int commentId;
    public final Context context;

    public CommentDeleteCallback(CommunityRepositoryImpl repository, MessageCallback messageCallback,
                          int worksId, int commentId, Context context) {
        super(0);
        this.repository = repository;
        this.messageCallback = messageCallback;
        this.worksId = worksId;
        this.commentId = commentId;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseEntity item) {
        if (messageCallback != null) messageCallback.onSuccess();

        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getCommentLocalDataSource(repository)
                        .removeCommentFromWorks(worksId, commentId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        // With a null messageCallback an error has no visible effect; otherwise the text comes
        // from the inherited getErrorMessage applied to the code and server message.
        if (messageCallback != null)
            messageCallback.showText(getErrorMessage(context, errorCode, errorMessage));
    }

}
