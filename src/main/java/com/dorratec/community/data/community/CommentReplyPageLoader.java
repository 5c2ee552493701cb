/*
 * Loads one page of replies to a works comment through NetworkBoundResource. loadFromDb watches
 * the cached Comment; each emission picks the page number and returns the cached replies listed in
 * its reply ids. createCall and saveCallResult both read the inherited version field that
 * loadReplyPage sets, so the page requested and the page saved follow the latest cached comment.
 * Every local read and write uses the fixed "works" key.
 */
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

public class CommentReplyPageLoader extends NetworkBoundResource<List<Reply>, DataListEntity<Comment>> {

    public final CommunityRepositoryImpl repository;
    public final int commentId;
    public final boolean refresh;

    public CommentReplyPageLoader(CommunityRepositoryImpl repository, AppExecutors appExecutors,
                           int commentId, boolean refresh) {
        super(appExecutors);
        this.repository = repository;
        this.commentId = commentId;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Comment>> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository)
                .getReplies(commentId, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Reply>> loadFromDb() {
        return Transformations.switchMap(
                CommunityRepositoryImpl.getCommentLocalDataSource(repository)
                        .getComment(commentId, "works"),
                (Function1<Comment, LiveData<List<Reply>>>) comment -> loadReplyPage(this, refresh, comment)
        );
    }

    /**
     * With no cached comment this returns a NullLiveData and leaves version as it was. Otherwise a
     * refresh forces page 1 and a normal load uses the comment's next page; for example, a next
     * page of 3 sets version 3.
     */
    public static LiveData loadReplyPage(CommentReplyPageLoader loader, boolean refresh, Comment comment) {
        if (comment == null) {
            return new NullLiveData();
        } else {
            loader.version = refresh ? 1 : comment.getNextPage();
            return CommunityRepositoryImpl.getCommentLocalDataSource(loader.repository)
                    .getReplies("works", comment.getReplyIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Comment> item) {
        CommunityRepositoryImpl.getCommentLocalDataSource(repository)
                .saveWorksReplies(commentId, "works", item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Reply> data) {
        // A refresh always fetches. Otherwise the request runs only while version is positive, so
        // a stored next page of 0 serves the cached replies alone.
        if (refresh) {
            return true;
        } else {
            return version > 0;
        }
    }

}
