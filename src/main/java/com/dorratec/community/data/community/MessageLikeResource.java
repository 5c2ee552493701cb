/*
 * Pages the like notifications the same way. loadFromDb observes the MessageResult stored under
 * MESSAGE_LIKE, and on each emission mapMessageResult sets the inherited version (1 on a refresh,
 * else the stored next page) before switching to the likes named by its id list. createCall asks
 * for the page in version with the repository's page limit, and saveCallResult stores the response
 * under that same version. A non-refresh fetch therefore depends on the mapping having set version
 * first.
 */
package com.dorratec.community.data.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.database.NullLiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class MessageLikeResource extends NetworkBoundResource<List<MessageLike>, DataListEntity<MessageLike>> {

    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessageLikeResource(CommunityRepositoryImpl repository, AppExecutors appExecutors, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessageLike> data) {
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessageLike>> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository).getLikeNotifications(version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<MessageLike>> loadFromDb() {
        return Transformations.switchMap(CommunityRepositoryImpl.getMessageLocalDataSource(repository).loadMessageResult(MessagePageType.MESSAGE_LIKE),
                one->mapMessageResult(this, isRefresh, one));
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessageLike> item) {
        CommunityRepositoryImpl.getMessageLocalDataSource(repository).saveMessageLikes(item, version);
    }

    private static LiveData mapMessageResult(MessageLikeResource self, boolean isRefresh, MessageResult one) {
        if (one == null) {
            return new NullLiveData();
        } else {
            // This is set as a side effect inside the switchMap callback: with a stored next page
            // of 2 and no refresh, the next request and the save both use page 2.
            self.version = isRefresh ? 1 : one.getNextPage();
            return CommunityRepositoryImpl.getMessageLocalDataSource(self.repository).loadMessageLikes(one.getMessageIdList());
        }
    }
}
