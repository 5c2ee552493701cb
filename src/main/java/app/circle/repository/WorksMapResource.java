/*
 * Loads works around a point from getMapCircles and caches them in the works store. The cache is
 * keyed by pageType plus a "longitude,latitude,radius" string. loadFromDb watches that map page
 * and switches to the works in its id list, so the list follows changes to either. saveCallResult
 * builds the same key, and a request is made only when isRefresh is set. The inherited version is
 * not used.
 */
package app.circle.repository;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class WorksMapResource extends NetworkBoundResource<List<Works>, CircleMapEntity> {

    private final CommunityRepositoryImpl2 repository;
    private final Double longitude;
    private final Double latitude;
    private final Double radius;
    private final boolean isRefresh;
    /**
     * Part of the page key, so works pages of different types under the same coordinates stay
     * apart.
     */
    private final WorksPageType pageType;

    WorksMapResource(CommunityRepositoryImpl2 repository, AppExecutors appExecutors, Double longitude, Double latitude, Double radius, WorksPageType pageType, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.pageType = pageType;
        this.isRefresh = isRefresh;
    }

    public void saveCallResult(@NonNull CircleMapEntity item) {
        // Example: 116.4, 39.9 and 5.0 give "116.4,39.9,5.0", and a null coordinate becomes
        // "null". The key must equal the one loadFromDb builds.
        String pageId = String.valueOf(longitude) + ',' + String.valueOf(latitude) + ',' + String.valueOf(radius);
        repository.worksLocalSource.saveMapWorks(pageType, pageId, item);
    }

    public boolean shouldFetch(@Nullable List<Works> data) {
        // Cached works alone never cause a request; only the isRefresh flag does.
        return isRefresh;
    }

    @NonNull
    public Call<CircleMapEntity> createCall() {
        return repository.communityApi.getMapCircles(longitude, latitude, radius);
    }

    @NonNull
    public LiveData<List<Works>> loadFromDb() {
        String pageId = String.valueOf(longitude) + ',' + String.valueOf(latitude) + ',' + String.valueOf(radius);
        return Transformations.switchMap(repository.worksLocalSource.observeMapWorksPage(pageType, pageId),
                input -> {
                    // With no stored page for this key, a NullLiveData is returned instead of a
                    // lookup by ids.
                    if (input == null) {
                        //noinspection unchecked
                        return new NullLiveData();
                    }
                    return repository.worksLocalSource.observeWorksByIds(input.getWorksIdList());
                });
    }
}
