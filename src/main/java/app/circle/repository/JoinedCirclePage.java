/*
 * Loads the circles the current user has joined. The list is stored and observed under the fixed
 * type key getJoinCircleList, and loadFromDb maps the stored id list to live circle rows. Unlike
 * CircleListPage, this class never assigns version, so createCall and saveCallResult use whatever
 * version the base class holds.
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

public class JoinedCirclePage extends NetworkBoundResource<List<Circle>, DataListEntity<Circle>> {

    public final boolean isRefresh;

    public final CircleRepositoryImpl repository;

    public JoinedCirclePage(CircleRepositoryImpl repository, AppExecutors executors, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Circle> item) {
        repository.searchLocalDataSource.saveCirclePage("getJoinCircleList", item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Circle> data) {
        // Without a refresh, only the stored list is shown and no request is made.
        return isRefresh;
    }

    @NonNull
    @Override
    public LiveData<List<Circle>> loadFromDb() {
        return Transformations.switchMap(repository.searchLocalDataSource.observeCircleResult("getJoinCircleList"), data -> {
            // A missing stored result yields NullLiveData instead of querying circles with no id
            // list.
            if (data == null) {
                return new NullLiveData<>();
            }
            return repository.searchLocalDataSource.observeCirclesByIds(data.getIdList());
        });
    }

    @NonNull
    @Override
    public Call<DataListEntity<Circle>> createCall() {
        // Passing Integer.MAX_VALUE as the page size asks the server for the whole joined list in
        // one page.
        return repository.socialManager.getJoinedCircleList(version, Integer.MAX_VALUE);
    }

}
