package com.dorratec.community.data.community;

import com.dorratec.community.data.api.entity.UserListEntity;

import app.errors.BaseNetCallback;

/**
 * Saves a page of users locally
 * and requests the next page while pages come back full
 */
public class UserListCallback extends BaseNetCallback<UserListEntity> {
    private final CommunityRepositoryImpl repository;
    private final int page;
    private final int pageSize;

    public UserListCallback(CommunityRepositoryImpl repository, int page, int pageSize) {
        super(0);
        this.repository = repository;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(UserListEntity data) {
        if (data != null && data.list != null) {
            // save list to local database
            repository.getAppExecutors().diskIO().execute(() -> {
                repository.getUserInfoLocalDataSource().saveBlackList(data, page);
            });

            // fetch remaining pages if any
            if (data.list.size() >= pageSize) {
                // With pageSize 20, a page of 20 requests page+1 and a page of 7 ends the chain.
                // The next request does not wait for this page's save. pageSize must be positive,
                // or an empty page also requests another.
                repository.fetchBlacklistPage(page+1);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMsg) {
        // no-op
    }
}
