/*
 * Supplies the hooks of a network-bound resource for one page type and parameter: works-list
 * requests go through the repository's community manager, responses are saved to the works local
 * data source, and the cached page is observed and narrowed by WorksWindowFunction to a small
 * window of works around worksId. A network fetch is requested only when no work is given.
 */
package com.dorratec.community.data.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.database.model.Works;

import app.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class WorksByIdResource extends NetworkBoundResource<List<Works>, ShareContentList> {

    /**
     * Zero means no particular work was chosen; it turns on fetching and makes the window start at
     * the first work.
     */
    public final int worksId;
    public final WorksPageType pageType;
    public final CommunityRepositoryImpl repository;
    public final String param;

    /**
     * @param repository    仓库
     * @param appExecutors 线程池
     * @param pageType     请求方式
     * @param param         附属参数
     * @param worksId       作品ID
     */
    public WorksByIdResource(final CommunityRepositoryImpl repository, AppExecutors appExecutors, final WorksPageType pageType, final String param, final int worksId) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.param = param;
        this.worksId = worksId;
    }

    @NonNull
    @Override
    public Call<ShareContentList> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository).getWorksList(pageType, param, state, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Works>> loadFromDb() {
        // Each emission of the cached page's id list swaps in a new query for the works of the
        // computed window, so the caller sees only those works.
        return Transformations.switchMap(CommunityRepositoryImpl.getWorksLocalDataSource(repository).observeMapWorksPage(pageType, param), new WorksWindowFunction(this));
    }

    @Override
    public void saveCallResult(@NonNull ShareContentList item) {
        CommunityRepositoryImpl.getWorksLocalDataSource(repository).saveWorksList(pageType, param, item, state);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Works> data) {
        return worksId == 0;
    }
}
