/*
 * Handles the server reply to a feedback submission. Success queues an update of the stored
 * Feedback on the diskIO executor before notifying the optional delegate. Failure passes the code
 * and the raw server message to the delegate without translating them.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.Feedback;

import app.errors.BaseNetCallback;

public class FeedbackSubmitCallback extends BaseNetCallback<Feedback> {

    public final CommunityRepositoryImpl repository;
    public final BaseNetCallback delegate;

    public FeedbackSubmitCallback(CommunityRepositoryImpl repository, BaseNetCallback delegate) {
        super(0);
        this.repository = repository;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Feedback item) {
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getUserInfoLocalDataSource(repository)
                        .updateFeedback(item));

        if (delegate != null) delegate.onSuccess(item);
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        if (delegate != null) delegate.onError(t, errorCode, errorMessage);
    }

}
