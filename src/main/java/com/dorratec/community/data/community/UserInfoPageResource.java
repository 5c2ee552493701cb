/*
 * Loads pages of users for a UserPageType and a query string param, which together key both the
 * request and the stored page. loadFromDb observes the UserInfoResult for that pair.
 * mapUserInfoPage sets the inherited version to 1 on a refresh or to the stored next page, then
 * switches to the users in its id list. createCall requests that page with the repository's page
 * limit, and saveCallResult stores the response through the block-filtering save under the same
 * version.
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

public class UserInfoPageResource extends NetworkBoundResource<List<UserInfo>, UserListEntity> {

    private final CommunityRepositoryImpl repository;
    private final UserPageType pageType;
    private final String param;
    private final boolean isRefresh;

    public UserInfoPageResource(CommunityRepositoryImpl repository, AppExecutors appExecutors, UserPageType pageType, String param, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.param = param;
        this.isRefresh = isRefresh;
    }

    @Override
    public boolean shouldFetch(@Nullable List<UserInfo> data) {
        // With no refresh, a stored next page of 0 sets version to 0 and no request is made; a
        // next page of 4 fetches page 4.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<UserListEntity> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository).getUserList(pageType,
                param, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<UserInfo>> loadFromDb() {
        return Transformations.switchMap(CommunityRepositoryImpl.getUserInfoLocalDataSource(repository).observePage(pageType, param), one->mapUserInfoPage(this, isRefresh, one));
    }

    private static LiveData<List<UserInfo>> mapUserInfoPage(UserInfoPageResource pageSelf, boolean livePageRefresh, UserInfoResult result) {
        if (result == null) {
            // No stored page yet, so version is left unchanged and no user query is made.
            return new NullLiveData<>();
        } else {
            pageSelf.version = livePageRefresh ? 1 : result.getNextPage();
            return CommunityRepositoryImpl.getUserInfoLocalDataSource(pageSelf.repository).observeUsers(result.getUserIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull UserListEntity item) {
        CommunityRepositoryImpl.getUserInfoLocalDataSource(repository).savePageUsersWithBlockFilter(pageType, param, item, version);
    }
}
