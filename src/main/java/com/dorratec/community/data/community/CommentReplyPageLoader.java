package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;

/**
 * Pages the replies of one comment; the server returns replies as Comment items, stored under the
 * "works" kind.
 */
public class CommentReplyPageLoader extends NetworkBoundResource<List<Reply>, DataListEntity<Comment>> {

    public final CommunityRepository2 repository;
    public final int commentId;
    public final boolean refresh;

    public CommentReplyPageLoader(CommunityRepository2 repository, AppExecutors appExecutors,
                           int commentId, boolean refresh) {
        this.repository = repository;
        this.commentId = commentId;
        this.refresh = refresh;
        super(appExecutors);
    }

    @NonNull
    @Override
    public Call<DataListEntity<Comment>> createCall() {
        return CommunityRepository2.getCommunityManager(repository)
                .getReplies(commentId, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Reply>> loadFromDb() {
        return Transformations.switchMap(
                CommunityRepository2.getCommentLocalDataSource(repository)
                        .loadComment(commentId, "works"),
                (Function1<Comment, LiveData<List<Reply>>>) comment -> loadReplyPage(this, refresh, comment)
        );
    }

    /**
     * Runs on each emission of the stored comment and sets version for createCall and
     * saveCallResult.
     */
    public static LiveData loadReplyPage(CommentReplyPageLoader loader, boolean refresh, Comment comment) {
        if (comment == null) {
            // Comment not stored yet: empty data, version unchanged.
            return new NullLiveData();
        } else {
            // Refresh restarts at page 1; otherwise the comment's next page is used.
            loader.version = refresh ? 1 : comment.getNextPage();
            return CommunityRepository2.getCommentLocalDataSource(loader.repository)
                    .loadReplies("works", comment.getReplyIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Comment> item) {
        CommunityRepository2.getCommentLocalDataSource(repository)
                .saveReplies(commentId, "works", item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Reply> data) {
        // Refresh always fetches; otherwise only while version is positive, so a next page of 0
        // ends paging.
        if (refresh) {
            return true;
        } else {
            return version > 0;
        }
    }

}
