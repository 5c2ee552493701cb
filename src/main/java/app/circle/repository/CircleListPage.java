/*
 * Pages through circle lists for one query type, and is used by getRecommendedCircles and
 * getFollowedCircles. The stored result for the type supplies the next page number, which
 * loadFromDb copies into the inherited version field. shouldFetch, createCall and saveCallResult
 * then use that version as the page to request and the page to save under.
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

public class CircleListPage extends NetworkBoundResource<List<Circle>, DataListEntity<Circle>> {

    public final String type;
    public final boolean isRefresh;

    public final CircleRepositoryImpl repository;

    public CircleListPage(CircleRepositoryImpl repository, AppExecutors executors, String type, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.type = type;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Circle> item) {
        // The version passed here is the page number that loadFromDb last set, so the saved ids go
        // with the page that was requested.
        repository.searchLocalDataSource.saveCirclePage(type, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Circle> data) {
        // Fetches on refresh or while a next page is known. For example, without a refresh and
        // with a stored next page of 0, version is 0 and no request is made; with a stored next
        // page of 3, version is 3 and page 3 is fetched.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public LiveData<List<Circle>> loadFromDb() {
        return Transformations.switchMap(repository.searchLocalDataSource.observeCircleResult(type), data -> {
            if (data == null) {
                return new NullLiveData<>();
            }
            // A refresh always restarts at page 1 and ignores the stored next page.
            if (isRefresh) {
                version = 1;
            } else {
                version = data.getNextPage();
            }
            return repository.searchLocalDataSource.observeCirclesByIds(data.getIdList());
        });
    }

    @NonNull
    @Override
    public Call<DataListEntity<Circle>> createCall() {
        // Only the recommended type uses repository.pageSize, which is 30 unless changed. Every
        // other type asks for 5 circles per page from the same endpoint.
        if (type.equals("getRecommendCircleList")) {
            return repository.socialManager.getRecommendCircles(version, repository.pageSize);
        } else {
            return repository.socialManager.getRecommendCircles(version, 5);
        }
    }

}
