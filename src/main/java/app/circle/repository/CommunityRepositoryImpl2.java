/*
 * Implements CommunityRepository by building a NetworkBoundResource per query. Each one pairs a
 * CommunityApi2 call with one of three local stores held in public fields, which the resource
 * classes of this package reach through the repository passed to them. Map queries all call
 * getMapCircles and cache under a "longitude,latitude,radius" key. Search-history writes run on
 * the disk executor, and the location calls enqueue requests and forward the outcome to an
 * optional callback. getInstance hands out one shared instance.
 */
package app.circle.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.AccountRepository;

import app.callback.RequestCallback;
import app.community2.CircleRepository2;
import app.community4.PublishWorksDao;
import app.community4.UserRepository;
import app.errors.BaseNetCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CircleHotEntity;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.UserCountryEntity;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.database.model.MapCircleData;
import com.dorratec.community.data.database.model.UserInfoResult;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;
import com.dorratec.net.BaseEntity;

import community.api.CommunityApi2;

import data.resource.NetworkBoundResource;
import data.resource.Resource;

import java.util.List;

import retrofit2.Call;

public class CommunityRepositoryImpl2 implements CommunityRepository {

    /**
     * Volatile, so the double-checked locking in getInstance never gives another thread a partly
     * built object.
     */
    public static volatile CommunityRepositoryImpl2 instance;

    /**
     * CircleListResource sends this as the third argument of searchCircle. It is public and
     * mutable, so a change affects every later search made through this instance.
     */
    public int nextPage = 30;
    public AppExecutors appExecutors;
    public CommunityApi2 communityApi;
    public CircleRepository2 circleLocalSource;
    public UserRepository userLocalSource;
    public PublishWorksDao worksLocalSource;

    /**
     * Takes every collaborator from its own singleton, so it needs no parameters.
     */
    public CommunityRepositoryImpl2() {
        appExecutors = AppExecutors.getInstance();
        communityApi = CommunityApi2.getInstance();
        circleLocalSource = CircleRepository2.getInstance();
        userLocalSource = UserRepository.getInstance();
        worksLocalSource = PublishWorksDao.getInstance();
    }

    public static CommunityRepositoryImpl2 getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (CommunityRepositoryImpl2.class) {
                if (instance == null) {
                    instance = new CommunityRepositoryImpl2();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<Resource<List<Works>>> getWorksOnMap(WorksPageType pageType, Double longitude, Double latitude, Double radius, boolean isRefresh) {
        // Each call builds a new resource and returns its result, so two calls with equal
        // arguments start independent loads.
        return new WorksMapResource(this, appExecutors, longitude, latitude, radius, pageType, isRefresh).result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getCirclesNearby(Double longitude, Double latitude, Double radius, boolean isRefresh) {
        return new CircleMapResource(this, appExecutors, longitude, latitude, radius, isRefresh).result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getUsersOnMap(UserPageType pageType, Double longitude, Double latitude, Double radius, boolean isRefresh) {
        return new UserMapResource(this, appExecutors, longitude, latitude, radius, pageType, isRefresh).result;
    }

    @Override
    public LiveData<Resource<MapCircleData>> getMapData(Double longitude, Double latitude, Double radius, boolean isRefresh) {
        // Keeps three stores in step for one map request: loadFromDb reads all three at once, and
        // saveCallResult writes the single response into all of them.
        return new NetworkBoundResource<MapCircleData, CircleMapEntity>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable MapCircleData data) {
                return isRefresh;
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return communityApi.getMapCircles(longitude, latitude, radius);
            }

            @NonNull
            @Override
            public LiveData<MapCircleData> loadFromDb() {
                // Reads synchronously into one MapCircleData. Any store without a page for this
                // key leaves that list unset.
                MapCircleData data = new MapCircleData();

                // Example: longitude 116.4, latitude 39.9 and radius 5.0 give "116.4,39.9,5.0".
                // The key must match the one saveCallResult builds.
                String pageId = String.valueOf(longitude) + ',' + String.valueOf(latitude) + ',' + String.valueOf(radius);
                UserInfoResult userInfoResult = userLocalSource.getPage(UserPageType.USER_MAP, pageId);
                if (userInfoResult != null) {
                    data.setUserInfoList(userLocalSource.getUsersOrdered(userInfoResult.getUserIdList()));
                }

                WorksResult worksResult = worksLocalSource.getMapWorksPage(WorksPageType.WORKS_MAP_CIRCLE, pageId);
                if (worksResult != null) {
                    data.setWorksList(worksLocalSource.getWorksByIds(worksResult.getWorksIdList()));
                }

                // Circles are looked up by the raw values instead of the key string, as
                // saveNearbyCircles stores them.
                CircleResult circleResult = circleLocalSource.getNearbyCircles(longitude, latitude, radius);
                if (circleResult != null) {
                    // Only the circle result sets version: a refresh forces 1, otherwise the
                    // stored next page is used.
                    version = isRefresh ? 1 : circleResult.getNextPage();
                    data.setCircleList(circleLocalSource.sortedCirclesByIds(circleResult.getIdList()));
                }

                MutableLiveData<MapCircleData> liveData = new MutableLiveData<>();
                // LiveData.setValue requires the main thread, so this loadFromDb, together with
                // the three synchronous reads above, must run there.
                liveData.setValue(data);
                return liveData;
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                // Builds the same key as loadFromDb; users and works are saved under it, and
                // circles under the raw values.
                String pageId = String.valueOf(longitude) + ',' + String.valueOf(latitude) + ',' + String.valueOf(radius);
                userLocalSource.saveCircleUsers(UserPageType.USER_MAP, pageId, item);
                circleLocalSource.saveNearbyCircles(longitude, latitude, radius, item);
                worksLocalSource.saveMapWorks(WorksPageType.WORKS_MAP_CIRCLE, pageId, item);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Works>>> getWorksList(int id, int type, boolean refresh) {
        // Delegates to loadWorksList, a final method that other code in the package can also call.
        return loadWorksList(id, type, refresh);
    }

    @Override
    public LiveData<Resource<List<String>>> getHotCircles() {
        return new NetworkBoundResource<List<String>, CircleHotEntity>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull CircleHotEntity item) {
                circleLocalSource.saveHotSearch(item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<String> data) {
                // Always true, so every call asks the network for the tag list while loadFromDb
                // still supplies the stored tags.
                return true;
            }

            @NonNull
            @Override
            public Call<CircleHotEntity> createCall() {
                return communityApi.getTagList();
            }

            @NonNull
            @Override
            public LiveData<List<String>> loadFromDb() {
                return circleLocalSource.getHotSearchTags();
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<String>>> getSearchHistory(boolean isRefresh) {
        return new NetworkBoundResource<List<String>, BaseEntity>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull BaseEntity item) {

            }

            @Override
            public boolean shouldFetch(@Nullable List<String> data) {
                return false;
            }

            @NonNull
            @Override
            public Call<BaseEntity> createCall() {
                return null;
            }

            @NonNull
            @Override
            public LiveData<List<String>> loadFromDb() {
                return circleLocalSource.getSearchHistory();
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> searchCircles(String searchKey, boolean isRefresh) {
        // The key is added on the disk executor while the search starts at once, so the search
        // does not wait for the history write.
        appExecutors.diskIO().execute(() -> circleLocalSource.addSearchKey(searchKey));
        return loadCircleList(searchKey, isRefresh);
    }

    @Override
    public void saveSearchHistory(String searchKey) {
        appExecutors.diskIO().execute(() -> circleLocalSource.addSearchKey(searchKey));
    }

    @Override
    public void removeSearchKey(String history) {
        appExecutors.diskIO().execute(() -> circleLocalSource.deleteSearchKey(history));
    }

    @Override
    public void clearCache() {
        appExecutors.diskIO().execute(() -> {
            // Only search history is cleared; cached circles, users and works stay.
            circleLocalSource.clearSearchHistory();
        });
    }

    public final LiveData<Resource<List<Circle>>> loadCircleList(String searchKey, boolean isRefresh) {
        return new CircleListResource(this, appExecutors, searchKey, isRefresh).result;
    }

    public final LiveData<Resource<List<Works>>> loadWorksList(int id, int type, boolean isRefresh) {
        return new WorksListResource(this, appExecutors, id, type, isRefresh).result;
    }

    @Override
    public boolean isLoggedIn() {
        // Login is judged by the account's auto-login flag.
        return AccountRepository.getInstance().isAutoLoginEnabled();
    }

    @Override
    public void reverseGeocode(double longitude, double latitude, RequestCallback<String> callback) {
        // Only records the user's location. On success the callback receives an empty string,
        // because the response body is not read.
        communityApi.addUserLocate(longitude, latitude).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                // A null callback is allowed, and the outcome is then dropped.
                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable cause, int code, String message) {
                if (callback != null) {
                    callback.onError(cause, code, message);
                }
            }
        });
    }

    @Override
    public void getCountry2(RequestCallback<String> callback) {
        communityApi.getUserCountry().enqueue(new BaseNetCallback<UserCountryEntity>(0) {
            @Override
            public void onSuccess(UserCountryEntity data) {
                String countryCode = null;
                // countryCode stays null when the response or its region is missing, and that null
                // is passed on to onSuccess.
                if (data != null && data.getRegion() != null) {
                    countryCode = data.getRegion().getCountry();
                }
                if (callback != null) {
                    callback.onSuccess(countryCode);
                }
            }

            @Override
            public void onError(Throwable cause, int code, String message) {
                if (callback != null) {
                    callback.onError(cause, code, message);
                }
            }
        });
    }
}
