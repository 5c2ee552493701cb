/*
 * Loads one page of templates through NetworkBoundResource, keyed by pageType. loadFromLocal reads
 * the cached page result for that key, sets the inherited stateVersion page number from it, and
 * returns the cached templates for its id list. shouldFetch, createCall and saveCallResult then
 * use the stateVersion last written there to decide on, request and store the page.
 */
package app.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.database.model.TemplateData;

import java.util.List;

import app.database.NullLiveData;

import resource.NetworkBoundResource;

import template.TemplateLocalDataSource;

import retrofit2.Call;

public class TemplateDataLoader extends NetworkBoundResource<List<TemplateData>, TemplateDataList> {
    private final TemplateRepositoryImpl repository;
    private final String pageType;
    private final boolean isRefresh;

    public TemplateDataLoader(final TemplateRepositoryImpl repository, AppExecutors appExecutors, final String pageType,
                              final boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull TemplateDataList item) {
        // Stores the fetched list under this pageType, together with the page number it was
        // requested for.
        this.repository.dao.saveTemplateListPage(item, pageType, stateVersion);
    }

    @Override
    public boolean shouldFetch(@Nullable List<TemplateData> data) {
        // Fetches when refreshing, or whenever the current page number is positive, regardless of
        // what data is cached.
        return isRefresh || stateVersion > 0;
    }

    @NonNull
    @Override
    public Call<TemplateDataList> createCall() {
        // Requests page stateVersion with 1000 items per page.
        return this.repository.api.loadTemplateData(stateVersion, 1000);
    }

    @NonNull
    @Override
    public LiveData<List<TemplateData>> loadFromDb() {
        // Called from the base constructor, before this.repository is set: the data source is the
        // repository's own (TemplateRepositoryImpl.dao is this singleton).
        return TemplateLocalDataSource.getInstance().getAllTemplates();
    }

    @NonNull
    @Override
    public LiveData<List<TemplateData>> loadFromLocal() {
        final boolean isRefresh = this.isRefresh;
        // 根据缓存的分页结果更新页码，并加载该页对应的模板
        return Transformations.switchMap(this.repository.dao.getPageResult(pageType), input -> {
            // No page result is cached for this key yet, so no template query is made.
            if (input == null) {
                return new NullLiveData<>();
            }
            // A refresh restarts at page 1; otherwise the cached next page is used. A cached next
            // page of 3 requests page 3, while 0 stops shouldFetch unless refreshing.
            stateVersion = isRefresh ? 1 : input.getNextPage();
            List<Integer> idList = input.getIdList();
            return TemplateDataLoader.this.repository.dao
                    .getTemplatesByIds(idList);
        });
    }
}
