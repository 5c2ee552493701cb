/*
 * Loads one page of comments on a works item through NetworkBoundResource. loadFromDb watches the
 * cached Works row; each emission sets the inherited version and returns the cached comments named
 * in its comment id list, under the "works" key. createCall requests that page for worksId with
 * the repository's pageLimit, and saveCallResult stores the response under the same version, so
 * both follow the most recent Works emission.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;

public class WorksCommentPageLoader extends NetworkBoundResource<List<Comment>, DataListEntity<Comment>> {

    public final CommunityRepositoryImpl repository;
    public final int worksId;
    public final boolean refresh;

    public WorksCommentPageLoader(CommunityRepositoryImpl repository, AppExecutors appExecutors,
                           int worksId, boolean refresh) {
        super(appExecutors);
        this.repository = repository;
        this.worksId = worksId;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Comment>> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository)
                .getWorksComments(worksId, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Comment>> loadFromDb() {
        return Transformations.switchMap(
                CommunityRepositoryImpl.getWorksLocalDataSource(repository).getWorks(worksId),
                (Function1<Works, LiveData<List<Comment>>>) works -> loadCommentPage(this, refresh, works)
        );
    }

    /**
     * A missing Works row gives a NullLiveData and leaves version untouched. Otherwise a refresh
     * requests page 1 and a normal load requests the row's next page; for example, a next page of
     * 5 sets version 5.
     */
    public static LiveData loadCommentPage(WorksCommentPageLoader loader, boolean refresh, Works works) {
        if (works == null) {
            return new NullLiveData();
        } else {
            loader.version = refresh ? 1 : works.getNextPage();
            return CommunityRepositoryImpl.getCommentLocalDataSource(loader.repository)
                    .getComments("works", works.getCommentIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Comment> item) {
        CommunityRepositoryImpl.getCommentLocalDataSource(repository)
                .saveWorksComments(worksId, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Comment> data) {
        // A refresh always fetches; a version of 0 or below means nothing more is requested.
        if (refresh) {
            return true;
        } else {
            return version > 0;
        }
    }

}
