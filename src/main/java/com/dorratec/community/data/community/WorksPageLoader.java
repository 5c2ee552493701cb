/*
 * Loads one page of the works list identified by pageType and param through NetworkBoundResource.
 * loadFromDb watches the cached WorksResult; each emission sets the inherited version and returns
 * the cached works named in its id list. createCall requests that page with the repository's
 * pageLimit, and saveCallResult stores the ShareContentList under the same pageType, param and
 * version, so both follow the latest cached result.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;

public class WorksPageLoader extends NetworkBoundResource<List<Works>, ShareContentList> {

    public final CommunityRepositoryImpl repository;
    public final WorksPageType pageType;
    public final String param;
    public final boolean refresh;

    public WorksPageLoader(CommunityRepositoryImpl repository, AppExecutors appExecutors,
                    WorksPageType pageType, String param, boolean refresh) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.param = param;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public Call<ShareContentList> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository)
                .getWorksList(pageType, param, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Works>> loadFromDb() {
        return Transformations.switchMap(
                CommunityRepositoryImpl.getWorksLocalDataSource(repository).observeMapWorksPage(pageType, param),
                (Function1<WorksResult, LiveData<List<Works>>>) result -> loadWorksPage(this, refresh, result)
        );
    }

    /**
     * With no cached result this returns a NullLiveData and leaves version unchanged. Otherwise a
     * refresh restarts at page 1 and a normal load uses getNextPage; for example, a stored next
     * page of 2 fetches page 2.
     */
    public static LiveData loadWorksPage(WorksPageLoader loader, boolean refresh, WorksResult result) {
        if (result == null) {
            return new NullLiveData();
        } else {
            loader.version = refresh ? 1 : result.getNextPage();
            return CommunityRepositoryImpl.getWorksLocalDataSource(loader.repository)
                    .observeWorksByIds(result.getWorksIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull ShareContentList item) {
        CommunityRepositoryImpl.getWorksLocalDataSource(repository)
                .saveWorksList(pageType, param, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Works> data) {
        // A refresh always fetches; otherwise a version of 0 or less serves the cached works
        // without a request.
        if (refresh) {
            return true;
        } else {
            return version > 0;
        }
    }

}
