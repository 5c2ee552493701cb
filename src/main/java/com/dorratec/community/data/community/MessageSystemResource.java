/*
 * Serves paged system notifications from the store and refreshes them from the server. pageSystems
 * watches the system page record, sets the inherited version to the page to fetch and loads the
 * systems for the record's id list. The request and the save use that version and the repository's
 * page limit.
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
public class MessageSystemResource extends NetworkBoundResource<List<MessageSystem>, DataListEntity<MessageSystem>> {
    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessageSystemResource(CommunityRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<MessageSystem>> loadFromDb() {
        LiveData<MessageResult> dbSource = repository.getMessageLocalDataSource().loadMessageResult(MessagePageType.MESSAGE_SYSTEM);
        return Transformations.switchMap(dbSource, messageResult -> pageSystems(isRefresh, messageResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessageSystem> data) {
        // A refresh always fetches. Otherwise it fetches only when the stored next page is above
        // zero.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessageSystem>> createCall() {
        return repository.getCommunityManager().getSystemNotifications(version, repository.pageLimit);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessageSystem> item) {
        repository.getMessageLocalDataSource().saveSystems(item, version);
    }

    private LiveData<List<MessageSystem>> pageSystems(boolean isRefresh, MessageResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // Page 1 on refresh, else the stored next page (for example 2 to fetch page 2). A null
            // record leads to NullLiveData and leaves version as it was.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getMessageLocalDataSource().loadSystems(result.getMessageIdList());
        }
    }
}
