package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.net.BaseEntity;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

public class CommentDeleteCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepository2 repository;
    public final MessageCallback messageCallback;
    public final int worksId;
    public final int commentId;
    public final Context context;

    public CommentDeleteCallback(CommunityRepository2 repository, MessageCallback messageCallback,
                          int worksId, int commentId, Context context) {
        this.repository = repository;
        this.messageCallback = messageCallback;
        this.worksId = worksId;
        this.commentId = commentId;
        this.context = context;
        super(0);
    }

    @Override
    public void onSuccess(BaseEntity item) {
        // messageCallback hears of success before the local delete, which runs later on the disk
        // executor.
        if (messageCallback != null) messageCallback.onSuccess();

        CommunityRepository2.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepository2.getCommentLocalDataSource(repository)
                        .deleteComment(worksId, commentId));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        // Without messageCallback the error is dropped; otherwise its text goes through
        // getErrorMessage.
        if (messageCallback != null)
            messageCallback.showText(getErrorMessage(context, errorCode, errorMessage));
    }

}
