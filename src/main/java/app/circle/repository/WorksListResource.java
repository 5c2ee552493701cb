/*
 * Loads a paged works list for an id and a type through getCircleWork and caches it in the works
 * store under both values as strings. loadFromDb watches the stored page and switches to the works
 * in its id list. saveCallResult and shouldFetch both use the inherited version, which this class
 * never assigns.
 */
package app.circle.repository;

import app.database.NullLiveData;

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

/**
 * 作品列表资源
 */
public class WorksListResource extends NetworkBoundResource<List<Works>, ShareContentList> {

    private final CommunityRepositoryImpl2 repository;
    private final int id;
    private final int type;
    private final boolean isRefresh;

    WorksListResource(CommunityRepositoryImpl2 repository, AppExecutors appExecutors, int id, int type, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.id = id;
        this.type = type;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull ShareContentList item) {
        // id and type become strings; for example, 12 and 3 give "12" and "3", the same keys
        // observeWorksPage reads in loadFromDb.
        repository.worksLocalSource.saveWorksPage(id + "", type + "", item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Works> data) {
        // Fetches on refresh or whenever version is positive, so the base class's version alone
        // can trigger a request.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<ShareContentList> createCall() {
        return repository.communityApi.getCircleWork(id, type);
    }

    @NonNull
    @Override
    public LiveData<List<Works>> loadFromDb() {
        return Transformations.switchMap(repository.worksLocalSource.observeWorksPage(id + "", type + ""),
                input -> {
                    // With no stored page, a NullLiveData is returned in place of a lookup by ids.
                    if (input == null) {
                        //noinspection unchecked
                        return new NullLiveData();
                    }
                    return repository.worksLocalSource.observeWorksByIds(input.getWorksIdList());
                });
    }
}
