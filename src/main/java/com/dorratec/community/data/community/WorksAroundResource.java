/*
 * Loads a small window of works around one work for a given page type and parameter, backed by the
 * locally stored page. The stored page is observed and switch-mapped through a WorksIdsMapper,
 * which picks the IDs to show. shouldFetch allows a network request only when worksId is 0, and
 * the fetched page is saved together with the inherited state.
 */
package com.dorratec.community.data.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import app.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class WorksAroundResource extends NetworkBoundResource<List<Works>, ShareContentList> {
    public final CommunityRepositoryImpl repository;
    public final WorksPageType pageType;
    public final String param;
    public final int worksId;

    // 加载worksId作品的前一张和后一张
    public WorksAroundResource(CommunityRepositoryImpl repository, AppExecutors appExecutors, final WorksPageType pageType, final String param, final int worksId) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.param = param;
        this.worksId = worksId;
    }

    @Override
    public void saveCallResult(@NonNull ShareContentList item) {
        repository.worksLocal.saveWorksList(pageType, param, item, state);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Works> data) {
        // A worksId of 0 means there is no current work, so the first page must come from the
        // network; any other ID relies on stored pages, with later pages requested by the mapper.
        return worksId == 0;
    }

    @NonNull
    @Override
    public LiveData<List<Works>> loadFromDb() {
        // 查询相关的页面
        LiveData<WorksResult> paged = repository.worksLocal.observeMapWorksPage(pageType, param);
        // Each call builds a fresh mapper with its own memory of the previous ID list, and
        // switchMap swaps the works query whenever the stored page changes.
        return Transformations.switchMap(paged, new WorksIdsMapper(this)::apply);
    }

    @NonNull
    @Override
    public Call<ShareContentList> createCall() {
        // Requests a page sized by the repository's pageLimit, using the same inherited state that
        // saveCallResult passes when storing it.
        return repository.communityManager.getWorksList(pageType, param, state, repository.pageLimit);
    }
}
