/*
 * Handles the server reply to creating a comment on a works item. On success it passes the new
 * Comment to the optional delegate first, then queues a local insert of that comment under worksId
 * on the repository's diskIO executor. On failure it sends a message to the delegate and writes
 * nothing locally.
 */
package com.dorratec.community.data.community;

import android.content.Context;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Comment;

import app.errors.BaseNetCallback;

public class CommentCreateCallback extends BaseNetCallback<Comment> {

    public final CommunityRepositoryImpl repository;
    public final BaseNetCallback delegate;
    public final int worksId;
    public final Context context;

    public CommentCreateCallback(CommunityRepositoryImpl repository, BaseNetCallback delegate, int worksId,
                          Context context) {
        super(0);
        this.repository = repository;
        this.delegate = delegate;
        this.worksId = worksId;
        this.context = context;
    }

    @Override
    public void onSuccess(Comment item) {
        if (delegate != null) delegate.onSuccess(item);

        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getCommentLocalDataSource(repository)
                        .addWorksComment(worksId, item));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        if (delegate != null) {
            // Code 10009 gets the fixed comm_no_works string in place of the server text; any
            // other code gets the text built by the inherited getErrorMessage from the context,
            // code and server message.
            if (errorCode == 10009)
                delegate.onError(t, errorCode, ResourceUtils.getString(context, R.string.comm_no_works));
            else
                delegate.onError(t, errorCode, getErrorMessage(context, errorCode, errorMessage));
        }
    }

}
