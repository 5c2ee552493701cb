/*
 * Implements CommunityRepository2 as one lazily created instance over CommunityService and three
 * local stores: circleDao, userInfoDao and worksDao. Most queries build an anonymous
 * NetworkBoundResource. In it, loadFromDb supplies cached data, shouldFetch decides whether
 * createCall runs, and saveCallResult writes the response into a store. Cached lists are kept as
 * result records, each holding an id list and, for circles, a next page. loadFromDb switchMaps
 * from such a record to the entities with those ids. Map-region results are keyed by the three
 * bounds, and several methods share one map endpoint while storing different parts of its
 * response.
 */
package app.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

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
import com.dorratec.net.DataListEntity;

import resource.NetworkBoundResource;
import resource.Resource;

import java.util.List;

import account.AccountManager2;

import callback.DataCallback;

import app.community2.CircleRepository;

import livedata.EmptyLiveData;

import app.net.ApiCallback;

import service.CommunityService;

import retrofit2.Call;

import dao.WorksDao;
import dao.UserInfoDao;

public class CommunityRepositoryImpl implements CommunityRepository2 {

    /**
     * volatile is required by the double-checked locking in getInstance, so that a thread skipping
     * the lock never sees a partly constructed instance.
     */
    private static volatile CommunityRepositoryImpl INSTANCE;

    /**
     * 每页条数，only sent by the circle search request in loadCircles.
     */
    private int pageSize = 30;

    /**
     * These collaborators are taken from their own singletons when the instance is built and are
     * shared by every resource this class creates.
     */
    private AppExecutors executor = AppExecutors.getInstance();
    private CommunityService communityService = CommunityService.getInstance();
    private CircleRepository circleDao = CircleRepository.getInstance();
    private UserInfoDao userInfoDao = UserInfoDao.getInstance();
    private WorksDao worksDao =  WorksDao.getInstance();


    /**
     * The outer null check avoids locking once the instance exists. The inner check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static CommunityRepositoryImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (CommunityRepositoryImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommunityRepositoryImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Paged circle search for one key. When the cached search record for searchKey arrives,
     * circlesLiveData sets nextPage and loads the circles by id. createCall then requests that
     * page with pageSize, and saveCallResult stores the response under the key together with that
     * page.
     */
    public final LiveData<Resource<List<Circle>>> loadCircles(String searchKey, boolean refresh) {
        return new NetworkBoundResource<List<Circle>, DataListEntity<Circle>>(executor) {

            private LiveData<List<Circle>> circlesLiveData(boolean refresh, CircleResult result) {
                // Nothing is cached for this key yet, so an empty LiveData is returned and
                // nextPage is left as it was.
                if (result == null) {
                    return EmptyLiveData.create();
                }
                // A refresh restarts at page 1. Otherwise paging continues from the stored next
                // page; for example, a stored 3 makes createCall request page 3 of 30 items.
                nextPage = refresh ? 1 : result.getNextPage();
                return circleDao.loadCircles(result.getIdList());
            }

            @NonNull
            @Override
            public Call<DataListEntity<Circle>> createCall() {
                return communityService.searchCircles(searchKey, nextPage, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Circle>> loadFromDb() {
                return Transformations.switchMap(circleDao.loadSearchResult(searchKey), result -> circlesLiveData(refresh, result));
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Circle> item) {
                circleDao.saveSearchResult(searchKey, item, nextPage);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                // Without refresh, a fetch happens only while nextPage is positive, so a stored
                // next page of 0 ends paging.
                return refresh || nextPage > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> searchCircles(String searchKey, boolean refresh) {
        // Recording the key is queued on the background executor and not awaited, so the returned
        // LiveData is built before the key is stored.
        executor.getExecutor().execute(() -> invalidateCircles(searchKey));
        return loadCircles(searchKey, refresh);
    }

    /**
     * Only records the key through saveSearchKey, the same call insertSearchHistory makes.
     */
    private void invalidateCircles(String searchKey) {
        circleDao.saveSearchKey(searchKey);
    }

    @Override
    public LiveData<Resource<List<String>>> loadSearchHistory(final boolean refresh) {
        // Search history is local only. shouldFetch always returns false, and the list comes from
        // circleDao.loadSearchKeys.
        return new NetworkBoundResource<List<String>, BaseEntity>(executor) {
            @NonNull
            @Override
            public Call<BaseEntity> createCall() {
                return null;
            }

            @NonNull
            @Override
            public LiveData<List<String>> loadFromDb() {
                return circleDao.loadSearchKeys();
            }

            @Override
            public void saveCallResult(@NonNull BaseEntity item) {
                // nothing
            }

            @Override
            public boolean shouldFetch(@Nullable List<String> data) {
                return false;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<String>>> getHotSearchKeywords() {
        // Hot keywords are fetched on every call. The cached keywords come from loadHotKeywords,
        // and the response is stored by saveHotKeywords.
        return new NetworkBoundResource<List<String>, CircleHotEntity>(executor) {
            @NonNull
            @Override
            public Call<CircleHotEntity> createCall() {
                return communityService.getHotCircles();
            }

            @NonNull
            @Override
            public LiveData<List<String>> loadFromDb() {
                return circleDao.loadHotKeywords();
            }

            @Override
            public void saveCallResult(@NonNull CircleHotEntity item) {
                circleDao.saveHotKeywords(item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<String> data) {
                return true;
            }
        }.result;
    }

    @Override
    public void saveSearchHistory(String key) {
        // Runs on the background executor, so the method returns before the key is stored.
        // removeSearchHistory works the same way.
        executor.getExecutor().execute(() -> insertSearchHistory(key));
    }

    @Override
    public void removeSearchHistory(String key) {
        executor.getExecutor().execute(() -> deleteSearchHistory(key));
    }

    private void insertSearchHistory(String key) {
        circleDao.saveSearchKey(key);
    }

    private void deleteSearchHistory(String key) {
        circleDao.removeSearchKey(key);
    }

    @Override
    public void clearCache() {
        // Clears only the stored search keys, on the background executor. Cached circles, works
        // and users stay.
        executor.getExecutor().execute(this::clearCircleCache);
    }

    private void clearCircleCache() {
        circleDao.clearSearchKeys();
    }

    /**
     * 加载指定区域的圈子数据列表
     */
    @Override
    public LiveData<Resource<List<Circle>>> loadNearbyCircles(Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh) {
        // Same cached-record pattern as loadCircles, but the record is keyed by the three bounds
        // and a fetch requests the whole region through getMapCircles.
        return new NetworkBoundResource<List<Circle>, CircleMapEntity>(executor)
        {
            private LiveData<List<Circle>> circlesLiveData(boolean refresh, CircleResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                nextPage = refresh ? 1 : result.getNextPage();

                return circleDao.loadCircles(result.getIdList());
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return communityService.getMapCircles(latitudeMin, longitudeMin, latitudeMax);
            }

            @NonNull
            @Override
            public LiveData<List<Circle>> loadFromDb() {
                return Transformations.switchMap(circleDao.loadMapResult(latitudeMin, longitudeMin, latitudeMax),
                        (CircleResult result) -> circlesLiveData(refresh, result));
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                circleDao.saveMapResult(latitudeMin, longitudeMin, latitudeMax, item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                // Without refresh, only the circles already cached for exactly these bounds are
                // shown.
                return refresh;
            }
        }.result;
    }


    /**
     * 地图上的圈子数据，加载一次全部数据，存到表里
     */
    @Override
    public LiveData<Resource<MapCircleData>> loadMapCircleData(Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh) {
        // One map request fills three stores: users, works and circles. loadFromDb reads all three
        // synchronously into a single MapCircleData, so the returned LiveData is a snapshot that
        // later store writes do not update.
        return new NetworkBoundResource<MapCircleData, CircleMapEntity>(executor)
        {
            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return communityService.getMapCircles(latitudeMin, longitudeMin, latitudeMax);
            }

            @NonNull
            @Override
            public LiveData<MapCircleData> loadFromDb() {
                MapCircleData mapCircleData = new MapCircleData();
                // The key joins the three bounds with commas. For example, 31.2, 121.4 and 31.3
                // give "31.2,121.4,31.3", and a null bound becomes "null". The same form is built
                // in saveCallResult and in loadWorksOnMap and loadUsersOnMap, so the keys must
                // stay identical for cached data to be found.
                String key = String.valueOf(latitudeMin) + "," + String.valueOf(longitudeMin)+","+String.valueOf(latitudeMax);
                UserInfoResult userInfoResult = userInfoDao.getUserInfoResult(UserPageType.USER_MAP, key);
                // A section with no cached record is left unset on the MapCircleData.
                if (userInfoResult != null) {
                    List<UserInfo> users = userInfoDao.getUserInfos(userInfoResult.getUserIdList());
                    mapCircleData.setUserInfoList(users);
                }


                // Works from this request are stored under WORKS_MAP_CIRCLE, so loadWorksOnMap
                // sees them only when called with that page type and the same bounds.
                WorksResult worksResult = worksDao.getWorksResult(WorksPageType.WORKS_MAP_CIRCLE, key);
                if (worksResult != null) {
                    List<Works> works = worksDao.getWorks(worksResult.getWorksIdList());
                    mapCircleData.setWorksList(works);
                }

                // Circle results use circleDao's own bounds-based lookup, not the string key.
                CircleResult circleResult = circleDao.getMapResult(latitudeMin, longitudeMin, latitudeMax);
                if (circleResult != null) {
                    nextPage = refresh ? 1 : circleResult.getNextPage();
                    List<Circle> circles = circleDao.getCircles(circleResult.getIdList());
                    mapCircleData.setCircleList(circles);
                }
                MutableLiveData<MapCircleData> mutableLiveData = new MutableLiveData<MapCircleData>();
                // MutableLiveData.setValue must be called on the main thread, so this loadFromDb
                // has to run there.
                mutableLiveData.setValue(mapCircleData);
                return mutableLiveData;
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                // The same response is saved into all three stores. Users go under USER_MAP and
                // works under WORKS_MAP_CIRCLE, matching the reads in loadFromDb.
                String key = String.valueOf(latitudeMin) + "," + String.valueOf(longitudeMin) + "," + String.valueOf(latitudeMax);
                userInfoDao.saveUserInfoResult(UserPageType.USER_MAP, key, item);
                circleDao.saveMapResult(latitudeMin, longitudeMin, latitudeMax, item);
                worksDao.saveWorksResult(WorksPageType.WORKS_MAP_CIRCLE, key, item);
            }

            @Override
            public boolean shouldFetch(@Nullable MapCircleData userInfos) {
                // Without refresh, only the cached snapshot is returned.
                return refresh;
            }
        }.result;
    }



    @Override
    public boolean isLoggedIn() {
        // Login state is read from AccountManager2 and not cached here.
        return AccountManager2.getInstance().isLoggedIn();
    }

    @Override
    public LiveData<Resource<List<Works>>> loadWorksOnMap(WorksPageType worksPageType, Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh) {
        // Calls the same map endpoint as loadMapCircleData but stores only the works, under the
        // caller's page type and the bounds key.
        return new NetworkBoundResource<List<Works>, CircleMapEntity>(executor) {
            private LiveData<List<Works>> worksLiveData(WorksResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }

                return worksDao.loadWorks(result.getWorksIdList());
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return communityService.getMapCircles(latitudeMin, longitudeMin, latitudeMax);
            }

            @NonNull
            @Override
            public LiveData<List<Works>> loadFromDb() {
                String key = String.valueOf(latitudeMin) + "," + String.valueOf(longitudeMin)+","+String.valueOf(latitudeMax);
                // Each new works record for the key switches to the works with the listed ids. A
                // missing record yields an empty LiveData.
                return Transformations.switchMap(worksDao.loadWorksResult(worksPageType, key), (WorksResult result) -> worksLiveData(result));
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                String key = String.valueOf(latitudeMin) + "," + String.valueOf(longitudeMin)+","+String.valueOf(latitudeMax);
                worksDao.saveWorksResult(worksPageType, key, item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Works> data) {
                // Fetches only on refresh; otherwise shows the works cached for this page type and
                // key.
                return refresh;
            }
        }.result;
    }


    @Override
    public LiveData<Resource<List<Works>>> loadWorks(int id, int type, boolean refresh) {
        return loadWorksPage(id, type, refresh);
    }


    @Override
    public void reverseGeocode(final double longitude, final double latitude, final DataCallback<String> callback) {
        // The request is sent asynchronously with enqueue. The callback may be null, so each
        // branch checks it before use.
        communityService.uploadLocation(longitude, latitude).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (callback != null) {
                    // Success is reported with an empty string; the response entity is not read.
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable throwable, int errorCode, String message) {
                if (callback != null) {
                    callback.onError(throwable, errorCode, message);
                }
            }
        });
    }

    @Override
    public void getCurrentCountry(final DataCallback<String> callback) {
        communityService.getUserCountry().enqueue(new ApiCallback<UserCountryEntity>() {
            @Override
            public void onSuccess(UserCountryEntity entity) {
                // Yields null when the entity or its region is missing, so callers must accept a
                // null country on success.
                final String country = (entity != null && entity.getRegion() != null) ? entity.getRegion().getCountry() : null;
                if (callback != null) {
                    callback.onSuccess(country);
                }
            }

            @Override
            public void onError(Throwable throwable, int errorCode, String message) {
                if (callback != null) {
                    callback.onError(throwable, errorCode, message);
                }
            }
        });
    }


    @Override
    public LiveData<Resource<List<UserInfo>>> loadUsersOnMap(UserPageType userPageType, Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh) {
        // Same pattern as loadWorksOnMap, but the map response is stored as a user list under the
        // caller's page type. loadFromDb switches to the users with the record's ids.
        return new NetworkBoundResource<List<UserInfo>, CircleMapEntity>(executor) {
            private LiveData<List<UserInfo>> usersLiveData(UserInfoResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }

                return userInfoDao.loadUserInfos(result.getUserIdList());
            }

            @NonNull
            @Override
            public Call<CircleMapEntity> createCall() {
                return communityService.getMapCircles(latitudeMin, longitudeMin, latitudeMax);
            }

            @NonNull
            @Override
            public LiveData<List<UserInfo>> loadFromDb() {
                String key = String.valueOf(latitudeMin) + "," + String.valueOf(longitudeMin)+","+String.valueOf(latitudeMax);
                return Transformations.switchMap(userInfoDao.loadUserInfoResult(userPageType, key), (UserInfoResult result) -> usersLiveData(result));
            }

            @Override
            public void saveCallResult(@NonNull CircleMapEntity item) {
                String key = String.valueOf(latitudeMin) + "," + String.valueOf(longitudeMin)+","+String.valueOf(latitudeMax);
                userInfoDao.saveUserInfoResult(userPageType, key, item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserInfo> userInfos) {
                // Fetches only on refresh.
                return refresh;
            }
        }.result;
    }

    /**
     * Works list keyed by id and type as strings; for example, id 12 and type 3 are stored and
     * read as "12" and "3". saveCallResult stores the response with the current nextPage, and a
     * fetch happens on refresh or while nextPage is positive.
     */
    public final LiveData<Resource<List<Works>>> loadWorksPage(int id, int type, boolean refresh) {
        return new NetworkBoundResource<List<Works>, com.dorratec.community.data.api.entity.ShareContentList>(executor) {
            private LiveData<List<Works>> worksLiveData(WorksResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }

                return worksDao.loadWorks(result.getWorksIdList());
            }

            @NonNull
            @Override
            public Call<com.dorratec.community.data.api.entity.ShareContentList> createCall() {
                return communityService.getShareContentList(id, type);
            }

            @NonNull
            @Override
            public LiveData<List<Works>> loadFromDb() {
                // The lookup keys must be built the same way as in saveCallResult, or the cached
                // record is never found.
                return Transformations.switchMap(worksDao.loadShareWorksResult(id + "", type + ""), (WorksResult result) -> worksLiveData(result));
            }

            @Override
            public void saveCallResult(@NonNull com.dorratec.community.data.api.entity.ShareContentList item) {
                worksDao.saveShareWorksResult(id + "" , type + "" , item, nextPage);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Works> data) {
                return refresh || nextPage > 0;
            }
        }.result;
    }
}
