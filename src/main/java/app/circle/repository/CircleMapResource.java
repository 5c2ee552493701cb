/*
 * Fetches circles around a point from getMapCircles and caches them in the local circle store
 * under longitude, latitude and radius. loadFromDb watches the stored nearby result for those
 * three values, then switches to the circles named by its id list. The list therefore updates when
 * either the result or a circle changes. The network is used only when isRefresh is set.
 */
package app.circle.repository;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.database.model.Circle;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class CircleMapResource extends NetworkBoundResource<List<Circle>, CircleMapEntity> {

    private final CommunityRepositoryImpl2 repository;
    private final Double longitude;
    private final Double latitude;
    private final Double radius;
    private final boolean isRefresh;

    CircleMapResource(CommunityRepositoryImpl2 repository, AppExecutors appExecutors, Double longitude, Double latitude, Double radius, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull CircleMapEntity item) {
        // Writes under the same three values loadFromDb reads with; if one side changes its key
        // and the other does not, the list stays empty.
        repository.circleLocalSource.saveNearbyCircles(longitude, latitude, radius, item);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Circle> data) {
        // Cached data alone never causes a request; only the isRefresh flag does.
        return isRefresh;
    }

    @NonNull
    @Override
    public Call<CircleMapEntity> createCall() {
        return repository.communityApi.getMapCircles(longitude, latitude, radius);
    }

    @NonNull
    @Override
    public LiveData<List<Circle>> loadFromDb() {
        return Transformations.switchMap(repository.circleLocalSource.loadNearbyCircles(longitude, latitude, radius),
                input -> {
                    // A missing stored result yields a NullLiveData in place of a query by ids.
                    if (input == null) {
                        //noinspection unchecked
                        return new NullLiveData();
                    }
                    // Sets the inherited version, though no method in this class reads it.
                    version = isRefresh ? 1 : input.getNextPage();
                    return repository.circleLocalSource.observeCirclesByIds(input.getIdList());
                });
    }

}
