/*
 * Loads users around a point from getMapCircles and caches them as a page in the user store. The
 * page is keyed by pageType plus a "longitude,latitude,radius" string. loadFromDb watches that
 * page and switches to the users in its id list, so the result changes when the page or a user row
 * changes. saveCallResult builds the same key, and the network is called only on refresh. Unlike
 * CircleMapResource, this class never touches version.
 */
package app.circle.repository;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.community.UserPageType;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class UserMapResource extends NetworkBoundResource<List<UserInfo>, CircleMapEntity> {

    private final CommunityRepositoryImpl2 repository;
    private final Double longitude;
    private final Double latitude;
    private final Double radius;
    private final boolean isRefresh;
    /**
     * Part of the page key, so pages of different types can share the same coordinates.
     */
    private final UserPageType pageType;

    UserMapResource(CommunityRepositoryImpl2 repository, AppExecutors appExecutors, Double longitude, Double latitude, Double radius, UserPageType pageType, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.pageType = pageType;
        this.isRefresh = isRefresh;
    }

    /**
     * Saves only through saveCircleUsers; getMapData shows that the same response type also feeds
     * the circle and works stores.
     */
    public void saveCallResult(@NonNull CircleMapEntity item) {
        // Example: 116.4, 39.9 and 5.0 give "116.4,39.9,5.0", and a null coordinate puts "null" in
        // its place. The key must equal the one loadFromDb builds.
        String pageId = String.valueOf(longitude) + ',' + String.valueOf(latitude) + ',' + String.valueOf(radius);
        repository.userLocalSource.saveCircleUsers(pageType, pageId, item);
    }

    public boolean shouldFetch(@Nullable List<UserInfo> data) {
        // Cached users alone never cause a request; only the isRefresh flag does.
        return isRefresh;
    }

    @NonNull
    public Call<CircleMapEntity> createCall() {
        return repository.communityApi.getMapCircles(longitude, latitude, radius);
    }

    @NonNull
    public LiveData<List<UserInfo>> loadFromDb() {
        String pageId = String.valueOf(longitude) + ',' + String.valueOf(latitude) + ',' + String.valueOf(radius);
        return Transformations.switchMap(repository.userLocalSource.observePage(pageType, pageId),
                input -> {
                    // With no stored page for this key, a NullLiveData is returned instead of a
                    // lookup with no ids.
                    if (input == null) {
                        //noinspection unchecked
                        return new NullLiveData();
                    }
                    return repository.userLocalSource.observeUsers(input.getUserIdList());
                });
    }
}
