/*
 * Mirrors the comment flow for follow notifications. The stored page record for the follow page
 * type drives pageFollows, which picks the page number kept in the inherited version and loads the
 * follows for the record's id list. The network request and the save both use that version,
 * together with the repository's page limit.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

/**
 * 获取数据 for 关注消息
 */
public class MessageFollowResource extends NetworkBoundResource<List<MessageFollow>, DataListEntity<MessageFollow>> {
    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessageFollowResource(CommunityRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<MessageFollow>> loadFromDb() {
        LiveData<MessageResult> dbSource = repository.getMessageLocalDataSource().loadMessageResult(MessagePageType.MESSAGE_FOLLOW);
        return Transformations.switchMap(dbSource, messageResult -> pageFollows(isRefresh, messageResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessageFollow> data) {
        // Fetches on every refresh. When loading more, it fetches only while the stored next page
        // is positive.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessageFollow>> createCall() {
        return repository.getCommunityManager().getFollowNotifications(version, repository.pageLimit);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessageFollow> item) {
        repository.getMessageLocalDataSource().saveFollows(item, version);
    }

    private LiveData<List<MessageFollow>> pageFollows(boolean isRefresh, MessageResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // Example: with isRefresh false and a stored next page of 2, page 2 is requested and
            // saved. A refresh always uses 1. A null record yields NullLiveData and does not touch
            // version.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getMessageLocalDataSource().loadFollows(result.getMessageIdList());
        }
    }
}
