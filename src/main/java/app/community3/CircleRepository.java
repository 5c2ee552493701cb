/*
 * Serves circle, works, user and search-tag data as LiveData<Resource> streams, building one
 * NetworkBoundResource per request: loadFromDb reads the local stores through circleDao, worksDao
 * or userDao, shouldFetch decides whether apiService is called, and saveCallResult writes the
 * response back so the database observers emit new rows. Map-area queries key their cached rows by
 * a "lat,lng,radius" string built the same way on read and write. The mutable nextPage field is
 * shared by every resource the singleton builds. Search-history writes and cache clearing run on
 * the disk executor, while location calls go to Retrofit with callbacks.
 */
package app.community3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;
import app.community.message.UserRepository;
import app.net.ApiCallback;
import app.resource.NetworkBoundResource;
import app.resource.Resource;
import app.social.SocialRepository;
import account.AccountRepository;
import circle.repository.CommunityRepository2;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CircleHotEntity;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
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
import com.dorratec.net.DataListEntity;

import callback.Callback2;

import retrofit2.Call;

import java.util.List;

public class CircleRepository implements WorksRepository {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile CircleRepository instance;
    /**
     * Paging cursor shared by all resources of this instance; starts at 30, is set to 1 by a
     * refreshing map or keyword load and otherwise to the cached CircleResult's next page. Values
     * above zero let keyword searches and circle works fetch again.
     */
    public int nextPage = 30;

    /**
     * Collaborators come from their own singletons and are resolved once, when this repository is
     * created.
     */
    public AppExecutors executors = AppExecutors.getInstance();
    public SocialRepository apiService = SocialRepository.getInstance();
    public CommunityRepository2 circleDao = CommunityRepository2.getInstance();
    public UserRepository userDao = UserRepository.getInstance();
    public app.community.message.WorksRepository worksDao = app.community.message.WorksRepository.getInstance();

    /**
     * Checks instance once without the lock for the fast path and again inside it, so two threads
     * racing on the first call still create only one repository.
     */
    public static CircleRepository getInstance() {
        if (instance == null) {
            synchronized (CircleRepository.class) {
                if (instance == null) {
                    instance = new CircleRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<Resource<List<String>>> getCircleNames() {
        // shouldFetch returns true, so every subscription requests the hot-tag list from the
        // network, while the stream observes the stored tags from getHotSearchTags that
        // saveHotCircles refreshes.
        return new NetworkBoundResource<List<String>, CircleHotEntity>(executors) {
            @NonNull
            @Override
            public Call<CircleHotEntity> createCall() {
                //获取圈子热门搜索
                return apiService.getTagList();
            }

            @NonNull
            @Override
            public LiveData<List<String>> loadFromDb() {
                //本地数据库热门搜索词
                return circleDao.getHotSearchTags();
            }

            @Override
            public void saveCallResult(@NonNull CircleHotEntity entity) {
                circleDao.saveHotCircles(entity);
            }

            @Override
            public boolean shouldFetch(@Nullable List<String> hotSearchTags) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getCirclesByKeyword(String keyword, boolean forceRefresh) {
        // The keyword is recorded off the caller's thread and the search stream is returned
        // without waiting for that write.
        executors.diskIO().execute(() -> {
            saveSearchKey(keyword);
        });
        return loadCircles(keyword, forceRefresh);
    }

    @Override
    public LiveData<Resource<List<Works>>> getWorks(WorksPageType type, Double lat, Double lng, Double radius, boolean isRefresh) {
        return new NetworkBoundResource<List<Works>, CircleMapEntity>(executors) {

            @NonNull
            @Override
            public LiveData<List<Works>> loadFromDb() {
                // Cache key for this map area, e.g. lat 31.2, lng 121.5, radius 5.0 gives
                // "31.2,121.5,5.0"; a null coordinate becomes "null". saveCallResult builds the
                // same string, so a format change must be made in both places.
                String params = lat + "," + lng + "," + radius;
                // switchMap moves to a new observation of the listed works each time the index row
                // for this type and key changes, dropping the previous one.
                return Transformations.switchMap(worksDao.observeResultByType(type, params), result ->
                        toWorks(result)
                );
            }

            private LiveData toWorks(WorksResult result) {
                // No index row means nothing is cached for this key yet, so getWorksIdList is only
                // read on a non-null result.
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                return worksDao.observeWorksByIds(result.getWorksIdList());
            }

            @Override
            public boolean shouldFetch(@Nullable List<Works> data) {
                // Cached rows alone are served unless the caller asks for a refresh.
                return isRefresh;
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return apiService.getMapCircles(lat, lng, radius);
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                String params = lat + "," + lng + "," + radius;
                // Stores the posts under the requested type and key, the same pair loadFromDb
                // observes.
                worksDao.saveCirclePosts(type, params, item);
            }
        }.result;
    }


    @Override
    public LiveData<Resource<MapCircleData>> getMapCircleData(Double lat, Double lng, Double radius, boolean isRefresh) {
        return new NetworkBoundResource<MapCircleData, CircleMapEntity>(executors) {

            @NonNull
            @Override
            public LiveData<MapCircleData> loadFromDb() {
                // Builds one snapshot from three blocking lookups; any section whose index row is
                // missing stays unset on the MapCircleData. The LiveData is set once here, so
                // later table changes do not reach it until the resource loads again.
                MapCircleData mapCircleData = new MapCircleData();
                String params = lat + "," + lng + "," + radius;
                UserInfoResult userInfoResult = userDao.getResult(UserPageType.USER_MAP, params);
                if (userInfoResult != null) {
                    List<UserInfo> userInfoList = userDao.getUsersByIds(userInfoResult.getUserIdList());
                    mapCircleData.setUserInfoList(userInfoList);
                }
                WorksResult worksResult = worksDao.getWorksResult(WorksPageType.WORKS_MAP_CIRCLE, params);
                if (worksResult != null) {
                    List<Works> worksList = worksDao.getWorksByIds(worksResult.getWorksIdList());
                    mapCircleData.setWorksList(worksList);
                }
                CircleResult circleResult = circleDao.getMapCircleResult(lat, lng, radius);
                if (circleResult != null) {
                    // Side effect on the shared cursor: a refresh resets it to 1, otherwise it
                    // resumes from the stored next page.
                    nextPage = isRefresh ? 1 : circleResult.getNextPage();
                    List<Circle> circleList = circleDao.getCirclesByIds(circleResult.getIdList());
                    mapCircleData.setCircleList(circleList);
                }
                MutableLiveData<MapCircleData> liveData = new MutableLiveData<>();
                liveData.setValue(mapCircleData);
                return liveData;
            }

            @Override
            public boolean shouldFetch(@Nullable MapCircleData data) {
                return isRefresh;
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return apiService.getMapCircles(lat, lng, radius);
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                String params = lat + "," + lng + "," + radius;
                // One map response feeds all three stores under the same key, matching the
                // USER_MAP, circle-map and WORKS_MAP_CIRCLE lookups in loadFromDb.
                userDao.saveCircleUserPage(UserPageType.USER_MAP, params, item);
                circleDao.saveCircleMap(lat, lng, radius, item);
                worksDao.saveCirclePosts(WorksPageType.WORKS_MAP_CIRCLE, params, item);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<String>>> getHotTags(boolean isRefresh) {
        //获取搜索历史
        return new NetworkBoundResource<List<String>, BaseEntity>(executors) {
            // shouldFetch returns false, so this resource is served entirely from getSearchHistory
            // and the isRefresh argument has no effect.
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
                return circleDao.getSearchHistory();
            }

            @Override
            public void saveCallResult(@NonNull BaseEntity item) {
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getNearbyCircles(Double lat, Double lng, Double radius, boolean isRefresh) {
        return new NetworkBoundResource<List<Circle>, CircleMapEntity>(executors) {
            @NonNull
            @Override
            public LiveData<List<Circle>> loadFromDb() {
                // Watches the cached result for this exact lat, lng and radius, the same three
                // values saveCallResult passes to saveCircleMap.
                return Transformations.switchMap(circleDao.getMapCircleResultLive(lat, lng, radius),
                        result -> toCircles(isRefresh, result));
            }
            private LiveData toCircles(boolean isRefresh, CircleResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                // Runs on every emission of the index row, so the shared cursor is rewritten each
                // time the row changes, not just on the first load.
                nextPage = isRefresh ? 1 : result.getNextPage();
                return circleDao.getCirclesLive(result.getIdList());
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return apiService.getMapCircles(lat, lng, radius);
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                circleDao.saveCircleMap(lat, lng, radius, item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                return isRefresh;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getWorkAuthors(UserPageType type, Double lat, Double lng, Double radius, boolean isRefresh) {
        return new NetworkBoundResource<List<UserInfo>, CircleMapEntity>(executors) {

            @NonNull
            @Override
            public LiveData<List<UserInfo>> loadFromDb() {
                String params = lat + "," + lng + "," + radius;
                // The user page type passed in selects which saved author list is observed;
                // saveCallResult writes under the same type and key.
                return Transformations.switchMap(userDao.observeResult(type, params),
                        result -> toUsers(result));
            }

            private LiveData toUsers(UserInfoResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                return userDao.observeUsersByIds(result.getUserIdList());
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserInfo> data) {
                return isRefresh;
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return apiService.getMapCircles(lat, lng, radius);
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                String params = lat + "," + lng + "," + radius;
                userDao.saveCircleUserPage(type, params, item);
            }
        }.result;
    }

    public final LiveData<Resource<List<Circle>>> loadCircles(String keyword, boolean isRefresh) {
        return new NetworkBoundResource<List<Circle>, DataListEntity<Circle>>(executors) {

            @NonNull
            @Override
            public LiveData<List<Circle>> loadFromDb() {
                // Observes the cached result row for this keyword, the row saveCirclePage writes
                // after a search.
                return Transformations.switchMap(circleDao.getCircleResultLive(keyword),
                        result -> toCircles(isRefresh, result));
            }

            private LiveData toCircles(boolean isRefresh, CircleResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                nextPage = isRefresh ? 1 : result.getNextPage();
                return circleDao.getCirclesLive(result.getIdList());
            }

            // Reads nextPage when the call is created, whatever value the last load left there,
            // and passes it as both paging arguments; after a refresh set it to 1 the call becomes
            // searchCircles(keyword, 1, 1).
            @NonNull
            @Override
            public Call<DataListEntity<Circle>> createCall() {
                //圈子搜索
                return apiService.searchCircles(keyword, nextPage, nextPage);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Circle> item) {
                // The same cursor value is stored with the page.
                circleDao.saveCirclePage(keyword, item, nextPage);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                // Fetches on refresh or while the shared cursor is positive; with nextPage at 0
                // and no refresh only the cache is shown.
                return isRefresh || nextPage > 0;
            }
        }.result;
    }


    public final LiveData<Resource<List<Works>>> loadWorks(int circleId, int tabType, boolean isRefresh) {

        return new NetworkBoundResource<List<Works>, ShareContentList>(executors) {

            @NonNull
            @Override
            public LiveData<List<Works>> loadFromDb() {
                // circleId and tabType are turned into strings to form the lookup key, e.g. 12 and
                // 3 give "12" and "3"; savePostPage uses the same conversion.
                return Transformations.switchMap(worksDao.observeResult(circleId + "", tabType + ""),
                        result -> toWorks(result));
            }

            private LiveData toWorks(WorksResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                return worksDao.observeWorksByIds(result.getWorksIdList());
            }

            @Override
            public boolean shouldFetch(@Nullable List<Works> data) {
                // This loader never changes nextPage itself, so its fetch decision depends on the
                // value a map or keyword load last stored there.
                return isRefresh || nextPage > 0;
            }

            @NonNull
            @Override
            public Call<ShareContentList> createCall() {
                //圈子下作品
                return apiService.getCircleWorks(circleId, tabType);
            }

            @Override
            public void saveCallResult(@NonNull ShareContentList item) {
                // Saves the page with the shared cursor value current at save time.
                worksDao.savePostPage(circleId + "", tabType + "", item, nextPage);

            }
        }.result;
    }

    /**
     * Stores the keyword through circleDao.saveSearchKey; addSearchHistory routes through here on
     * the disk executor.
     */
    private void removeSearchKey(String keyword) {
        circleDao.saveSearchKey(keyword);
    }

    @Override
    public void clearLocalCache() {
        // Clearing search history is a database write, so it is queued on the disk executor and
        // this returns immediately.
        executors.diskIO().execute(() -> clearCachedHistory());
    }

    @Override
    public boolean isCacheEmpty() {
        // The result is the login state from AccountRepository; no cache is inspected.
        return AccountRepository.getInstance().isLoggedIn();
    }

    @Override
    public LiveData<Resource<List<Works>>> getWorksByCircle(int circleId, int type, boolean refresh) {

        // Same resource as loadWorks, with type used as the tab type.
        return loadWorks(circleId, type, refresh);
    }

    private void clearCachedHistory() {
        circleDao.clearSearchHistory();
    }

    @Override
    public void saveWorksTitle(String title) {
        // Queued on the disk executor; the caller does not wait for the write.
        executors.diskIO().execute(() -> {
            insertHistory(title);
        });
    }

    /**
     * Passes the title to circleDao.deleteSearchKey.
     */
    private void insertHistory(String title) {
        circleDao.deleteSearchKey(title);
    }

    @Override
    public void locateCircles(double locationLng, double locationLat, Callback2<String> locateCallback) {
        // Sends the coordinates to the server asynchronously, longitude first; on success the
        // callback gets an empty string, and on failure the throwable, code and message are
        // forwarded unchanged. A null callback silences both outcomes.
        apiService.addUserLocation(locationLng, locationLat).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (locateCallback != null) {
                    locateCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String errMsg) {
                if (locateCallback != null) {
                    locateCallback.onError(throwable, code, errMsg);
                }
            }
        });
    }

    @Override
    public void addSearchHistory(String key) {
        executors.diskIO().execute(() -> {
            removeSearchKey(key);
        });
    }

    private void saveSearchKey(String keyword) {
        circleDao.saveSearchKey(keyword);
    }

    @Override
    public void fetchLocation(Callback2<String> callback) {
        apiService.getUserCountry().enqueue(new ApiCallback<UserCountryEntity>() {
            @Override
            public void onSuccess(UserCountryEntity response) {
                // region stays null when the response or its region is missing, and the callback
                // then receives null through onSuccess rather than an error.
                String region = null;
                if (response != null && response.getRegion() != null) {
                    region = response.getRegion().getCountry();
                }
                if (callback != null) {
                    callback.onSuccess(region);
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String errMsg) {
                if (callback != null) {
                    callback.onError(throwable, code, errMsg);
                }
            }
        });
    }
}
