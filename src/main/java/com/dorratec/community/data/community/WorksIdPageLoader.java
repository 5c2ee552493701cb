/*
 * Provides a small window of works around worksId within the works list identified by pageType and
 * param. loadFromDb watches the cached page result and hands each emission to a WorksIdPageMapper
 * made for that call; the mapper keeps the previously seen id list and picks the ids to observe.
 * createCall and saveCallResult use the inherited version as it stands, since neither this class
 * nor the mapper assigns it.
 */
package com.dorratec.community.data.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.database.model.Works;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class WorksIdPageLoader extends NetworkBoundResource<List<Works>, ShareContentList> {

    public final CommunityRepositoryImpl repository;
    public final WorksPageType pageType;
    public final String param;
    public final int worksId;

    public WorksIdPageLoader(CommunityRepositoryImpl repository, AppExecutors appExecutors,
                      WorksPageType pageType, String param, int worksId) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.param = param;
        this.worksId = worksId;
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
                new WorksIdPageMapper(this));
    }

    @Override
    public void saveCallResult(@NonNull ShareContentList item) {
        CommunityRepositoryImpl.getWorksLocalDataSource(repository)
                .saveWorksList(pageType, param, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Works> data) {
        // Fetches only when worksId is 0. Any other id is served from the cache alone, and later
        // pages come only from the mapper's fetchNextWorksPage call.
        return worksId == 0;
    }

}
