/*
 * Fills the system notification store from the all-notifications request instead of the
 * system-only one. It uses the same MESSAGE_SYSTEM page record as the plain system resource, so
 * both read and write one stored list. As in the other resources, the page chosen in
 * pageSystemsAndUpdate is the one requested and saved. Each save first calls clearSystems with the
 * response.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

/**
 * 获取数据 for 系统消息
 */
public class MessageSystemSyncResource extends NetworkBoundResource<List<MessageSystem>, DataListEntity<MessageSystem>> {
    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessageSystemSyncResource(CommunityRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<MessageSystem>> loadFromDb() {
        LiveData<MessageResult> dbSource = repository.getMessageLocalDataSource().loadMessageResult(MessagePageType.MESSAGE_SYSTEM);
        return Transformations.switchMap(dbSource, messageResult -> pageSystemsAndUpdate(isRefresh, messageResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessageSystem> data) {
        // Refreshes always fetch. Paging continues only while the stored next page is positive.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessageSystem>> createCall() {
        return repository.getCommunityManager().getAllNotifications(version, repository.pageLimit);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessageSystem> item) {
        // clearSystems runs before saveSystems, so the new page is written after the clearing
        // step.
        repository.getMessageLocalDataSource().clearSystems(item);
        repository.getMessageLocalDataSource().saveSystems(item, version);
    }

    private LiveData<List<MessageSystem>> pageSystemsAndUpdate(boolean isRefresh, MessageResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // A refresh requests page 1, otherwise the stored next page, e.g. 3. A null record
            // returns NullLiveData and leaves version unchanged.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getMessageLocalDataSource().loadSystems(result.getMessageIdList());
        }
    }
}
