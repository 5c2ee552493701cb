/*
 * Loads the recommended-follow user list without paging. Every load fetches, the response is
 * stored as one page under pageType and a fixed key, and loadFromDb observes that page's id list
 * and switches to the matching users. saveUserList is public, so a response obtained elsewhere can
 * be written into the same page.
 */
package com.dorratec.community.data.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.database.NullLiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.database.model.UserInfoResult;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class UserInfoListResource extends NetworkBoundResource<List<UserInfo>, UserListEntity> {
    private final UserPageType pageType;
    private final CommunityRepositoryImpl repository;

    public UserInfoListResource(CommunityRepositoryImpl repository, AppExecutors appExecutors, UserPageType pageType) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
    }

    @Override
    public boolean shouldFetch(@Nullable List<UserInfo> data) {
        // Always true: every load issues a request, whatever is cached.
        return true;
    }

    @NonNull
    @Override
    public Call<UserListEntity> createCall() {
        // Neither pageType nor version is used here, so the same request runs for every page type.
        return CommunityRepositoryImpl.getCommunityManager(repository).getRecommendFollows();
    }

    @NonNull
    @Override
    public LiveData<List<UserInfo>> loadFromDb() {
        // This must stay equal to the key in saveUserList, or the observed page will never see the
        // saved users.
        final String key = "";
        return Transformations.switchMap(CommunityRepositoryImpl.getUserInfoLocalDataSource(repository).observePage(pageType, key), one->mapUserInfoResult(this, one));
    }

    private static LiveData<List<UserInfo>> mapUserInfoResult(UserInfoListResource self, UserInfoResult one) {
        if (one == null) {
            return new NullLiveData<>();
        } else {
            return CommunityRepositoryImpl.getUserInfoLocalDataSource(self.repository).observeUsers(one.getUserIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull UserListEntity item) {
        saveUserList(item);
    }

    public void saveUserList(@NonNull UserListEntity item) {
        final String key = "";
        CommunityRepositoryImpl.getUserInfoLocalDataSource(repository).saveRecentUsers(pageType, key, item);
    }

    public boolean hasMore(@Nullable List<UserInfo> results) {
        // Always reports more results, whatever list is passed in, including null.
        return true;
    }
}
