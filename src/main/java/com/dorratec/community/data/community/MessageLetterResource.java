/*
 * Loads paged private-letter notifications from the store and refreshes them from the server.
 * pageLetters sets the inherited version from the letter page record and loads the letters for its
 * id list. The request and the save read that version. After each save, every id returned by
 * saveLetters is passed to the repository's markMessageRead.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

/**
 * 获取数据 for 私信消息
 */
public class MessageLetterResource extends NetworkBoundResource<List<MessageLetter>, DataListEntity<MessageLetter>> {
    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessageLetterResource(CommunityRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<MessageLetter>> loadFromDb() {
        LiveData<MessageResult> dbSource = repository.getMessageLocalDataSource().loadMessageResult(MessagePageType.MESSAGE_LETTER);
        return Transformations.switchMap(dbSource, messageResult -> pageLetters(isRefresh, messageResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessageLetter> data) {
        // Refreshes always fetch. Paging fetches only while the stored next page is greater than
        // zero.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessageLetter>> createCall() {
        return repository.getCommunityManager().getLetterNotifications(version, repository.pageLimit);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessageLetter> item) {
        // saveLetters runs first, and only the ids it returns are marked. An empty list schedules
        // no work at all.
        List<Integer> idList = repository.getMessageLocalDataSource().saveLetters(item, version);
        if (!idList.isEmpty()) {
            // The markMessageRead calls run one id at a time on the network executor, so
            // saveCallResult returns without waiting for them.
            repository.executors.networkIO().execute(() -> {
                for (Integer id : idList) {
                    repository.markMessageRead(id);
                }
            });
        }
    }

    private LiveData<List<MessageLetter>> pageLetters(boolean isRefresh, MessageResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // Refresh means page 1. Otherwise the stored next page is used, for example 4 to
            // request page 4. A null record gives NullLiveData and keeps the previous version.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getMessageLocalDataSource().loadLetters(result.getMessageIdList());
        }
    }
}
