package com.dorratec.community.data.community;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

public class MessagePageRefreshCallback extends BaseNetCallback<BaseEntity> {

    public final CommunityRepository2 repository;
    public final MessagePageType pageType;

    public MessagePageRefreshCallback(CommunityRepository2 repository, MessagePageType pageType) {
        this.repository = repository;
        this.pageType = pageType;
        super(0);
    }

    @Override
    public void onSuccess(BaseEntity item) {
        // Local messages of pageType are updated only after the server call succeeds, on the disk
        // executor.
        CommunityRepository2.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepository2.getMessageLocalDataSource(repository)
                        .updateMessages(pageType));
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {

    }

}
