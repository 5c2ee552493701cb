/*
 * Pages circle search results through NetworkBoundResource. loadFromDb watches the stored result
 * for searchKey and then switches to the circles named in its id list, setting the inherited
 * version field along the way. shouldFetch, createCall and saveCallResult all read version, so the
 * page that is requested and saved follows what loadFromDb last saw.
 */
package app.circle.repository;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

/**
 * 圈子列表资源
 */
public class CircleListResource extends NetworkBoundResource<List<Circle>, DataListEntity<Circle>> {

    /**
     * Gives access to the API, the local circle store and nextPage, which is sent as the third
     * argument of searchCircle.
     */
    private final CommunityRepositoryImpl2 repository;
    private final String searchKey;
    private final boolean isRefresh;

    CircleListResource(CommunityRepositoryImpl2 repository, AppExecutors appExecutors, String searchKey, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.searchKey = searchKey;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Circle> item) {
        repository.circleLocalSource.saveCirclePage(searchKey, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Circle> data) {
        // Example: with a refresh, loadFromDb sets version to 1, so this is true. Without a
        // refresh, a stored result whose next page is 0 makes it false.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Circle>> createCall() {
        return repository.communityApi.searchCircle(searchKey, version, repository.nextPage);
    }

    @NonNull
    @Override
    public LiveData<List<Circle>> loadFromDb() {
        return Transformations.switchMap(repository.circleLocalSource.observeCircleResult(searchKey),
                input -> {
                    // With no stored result for this key, a NullLiveData is returned in place of a
                    // lookup by ids.
                    if (input == null) {
                        //noinspection unchecked
                        return new NullLiveData();
                    }
                    // A refresh restarts at 1; otherwise paging continues from the stored next
                    // page. When input is null this line is skipped and version keeps its earlier
                    // value.
                    version = isRefresh ? 1 : input.getNextPage();
                    return repository.circleLocalSource.observeCirclesByIds(input.getIdList());
                });
    }
}
