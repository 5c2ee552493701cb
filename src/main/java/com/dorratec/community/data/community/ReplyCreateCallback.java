/*
 * Handles the server reply to posting a reply under a comment. Success passes the created Comment
 * to the optional delegate, then queues adding it locally as a reply to commentId, with
 * replyTargetName, under the "works" key. Failure only reports to the delegate, and nothing is
 * stored locally.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Comment;

import app.errors.BaseNetCallback;

public class ReplyCreateCallback extends BaseNetCallback<Comment> {

    public final CommunityRepositoryImpl repository;
    public final BaseNetCallback delegate;
    public final int commentId;
    public final String replyTargetName;
    public final Context context;

    public ReplyCreateCallback(CommunityRepositoryImpl repository, BaseNetCallback delegate, int commentId,
                        String replyTargetName, Context context) {
        super(0);
        this.repository = repository;
        this.delegate = delegate;
        this.commentId = commentId;
        this.replyTargetName = replyTargetName;
        this.context = context;
    }

    @Override
    public void onSuccess(Comment item) {
        if (delegate != null) delegate.onSuccess(item);

        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getCommentLocalDataSource(repository)
                        .addCommentReply(commentId, "works", replyTargetName, item));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        if (delegate != null) {
            // Code 10009 is reported with the comm_reply_failed_no_comment string, which overrides
            // the server text; every other code uses the inherited getErrorMessage.
            if (errorCode == 10009)
                delegate.onError(t, errorCode, ResourceUtils.getString(context, R.string.comm_reply_failed_no_comment));
            else
                delegate.onError(t, errorCode, getErrorMessage(context, errorCode, errorMessage));
        }
    }

}
