/*
 * Provides paged personal notifications from the store, refreshed from the server. pagePersonals
 * reacts to the personal page record: it sets the inherited version to the page to fetch and loads
 * the personals for the record's id list. createCall and saveCallResult both use that version, so
 * a response is saved under the page it was requested for.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

/**
 * 获取数据 for 个人消息
 */
public class MessagePersonalResource extends NetworkBoundResource<List<MessagePersonal>, DataListEntity<MessagePersonal>> {
    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessagePersonalResource(CommunityRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<MessagePersonal>> loadFromDb() {
        LiveData<MessageResult> dbSource = repository.getMessageLocalDataSource().loadMessageResult(MessagePageType.MESSAGE_PERSONAL);
        return Transformations.switchMap(dbSource, messageResult -> pagePersonals(isRefresh, messageResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessagePersonal> data) {
        // Always fetches on a refresh. When paging, it fetches only while the stored next page is
        // above zero, so 0 ends the paging.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessagePersonal>> createCall() {
        return repository.getCommunityManager().getPersonalNotifications(version, repository.pageLimit);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessagePersonal> item) {
        repository.getMessageLocalDataSource().savePersonals(item, version);
    }

    private LiveData<List<MessagePersonal>> pagePersonals(boolean isRefresh, MessageResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // Example: isRefresh false with a stored next page of 5 fetches and saves page 5,
            // while a refresh resets to 1. A null record returns NullLiveData without changing
            // version.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getMessageLocalDataSource().loadPersonals(result.getMessageIdList());
        }
    }
}
