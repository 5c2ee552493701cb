/*
 * Keeps a stored, paged list of comment notifications in step with the server through the
 * NetworkBoundResource flow. loadFromDb watches the stored page record for the comment page type.
 * Each time that record emits, pageComments sets the inherited version and switches to the
 * comments for the record's id list. shouldFetch, createCall and saveCallResult all read that
 * version, so the page requested and the page saved are the ones pageComments last set.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

/**
 * 获取数据 for 评论消息
 */
public class MessageCommentResource extends NetworkBoundResource<List<MessageComment>, DataListEntity<MessageComment>> {
    private final CommunityRepositoryImpl repository;
    private final boolean isRefresh;

    public MessageCommentResource(CommunityRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<MessageComment>> loadFromDb() {
        LiveData<MessageResult> dbSource = repository.getMessageLocalDataSource().loadMessageResult(MessagePageType.MESSAGE_COMMENT);
        return Transformations.switchMap(dbSource, messageResult -> pageComments(isRefresh, messageResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<MessageComment> data) {
        // Always fetches on a refresh. Otherwise it fetches only while the stored next page is
        // above zero, so a next page of 0 stops further loading.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<MessageComment>> createCall() {
        return repository.getCommunityManager().getCommentNotifications(version, repository.pageLimit);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<MessageComment> item) {
        repository.getMessageLocalDataSource().saveComments(item, version);
    }

    private LiveData<List<MessageComment>> pageComments(boolean isRefresh, MessageResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // A refresh restarts at page 1. Otherwise the stored next page is used: a next page of
            // 3 requests page 3 and saves it as page 3. A null record returns NullLiveData and
            // leaves version unchanged.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getMessageLocalDataSource().loadComments(result.getMessageIdList());
        }
    }
}
