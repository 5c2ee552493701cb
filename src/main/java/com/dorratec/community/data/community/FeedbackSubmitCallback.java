package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.Feedback;

import app.errors.BaseNetCallback;

public class FeedbackSubmitCallback extends BaseNetCallback<Feedback> {

    public final CommunityRepository2 repository;
    public final BaseNetCallback delegate;

    public FeedbackSubmitCallback(CommunityRepository2 repository, BaseNetCallback delegate) {
        this.repository = repository;
        this.delegate = delegate;
        super(0);
    }

    @Override
    public void onSuccess(Feedback item) {
        // Saving is queued on the disk executor, so the delegate may be notified before it
        // finishes.
        CommunityRepository2.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepository2.getUserInfoLocalDataSource(repository)
                        .saveFeedback(item));

        if (delegate != null) delegate.onSuccess(item);
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        // Error text is passed on as received, not through getErrorMessage.
        if (delegate != null) delegate.onError(t, errorCode, errorMessage);
    }

}
