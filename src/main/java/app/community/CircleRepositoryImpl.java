/*
 * Repository for circles, their members and applicants, pairing CommunityService calls with local
 * stores. Each observe method builds a NetworkBoundResource. Its loadFromDb reads a cached page
 * result or entity, shouldFetch decides whether to call the network, and saveCallResult writes the
 * response back so the database LiveData can emit it. The command methods enqueue a call; on
 * success they queue local writes on the background executor and then notify the optional
 * callback. Errors are forwarded to the callback unchanged.
 */
package app.community;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.database.model.UserInfoResult;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import resource.NetworkBoundResource;
import resource.Resource;

import java.util.List;

import app.community2.CircleManager;

import app.community2.SearchLocalDataSource;

import callback.ActionCallback;
import callbacks.DataCallback;

import livedata.EmptyLiveData;

import request.ApiCallback;

import retrofit2.Call;

import session.UserSession;

import api.CommunityService;

import functions.Mapper;

import dao.UserInfoDao;

public class CircleRepositoryImpl implements CircleRepository {

    /**
     * Volatile so that getInstance's double-checked lock publishes a fully constructed instance to
     * other threads.
     */
    public static volatile CircleRepositoryImpl instance;

    /**
     * Remote API used by every network call in this class.
     */
    public CommunityService socialManager;

    /**
     * Local stores: circles, users per page type, and cached circle-list results keyed by string.
     */
    public CircleManager circleLocalDataSource;
    public UserInfoDao userInfoLocalDataSource;
    public SearchLocalDataSource searchLocalDataSource;

    public AppExecutors appExecutors;

    // 每页条数
    public int pageSize = 30;

    /**
     * Arguments are used only by the first call that creates the instance. Later calls ignore them
     * and return the existing instance.
     */
    public static CircleRepositoryImpl getInstance(AppExecutors appExecutors, CommunityService socialManager,
                                                   CircleManager localDataSource, UserInfoDao userInfoLocalDataSource,
                                                   SearchLocalDataSource searchLocalDataSource) {
        if (instance == null) {
            synchronized (CircleRepositoryImpl.class) {
                if (instance == null) {
                    instance = new CircleRepositoryImpl(appExecutors, socialManager, localDataSource,
                            userInfoLocalDataSource, searchLocalDataSource);
                }
            }
        }
        return instance;
    }

    public CircleRepositoryImpl(AppExecutors appExecutors, CommunityService socialManager, CircleManager localDataSource,
                                UserInfoDao userInfoLocalDataSource,
                                SearchLocalDataSource searchLocalDataSource) {
        this.appExecutors = appExecutors;
        this.socialManager = socialManager;
        this.circleLocalDataSource = localDataSource;

        this.userInfoLocalDataSource = userInfoLocalDataSource;
        this.searchLocalDataSource = searchLocalDataSource;
    }

    @Override
    public LiveData<Resource<Circle>> observeCircle(int circleId) {
        // shouldFetch always returns true, so the cached circle is shown while a fresh one is
        // fetched and saved.
        return new NetworkBoundResource<Circle, Circle>(appExecutors) {
            @NonNull
            @Override
            public LiveData<Circle> loadFromDb() {
                return circleLocalDataSource.loadCircle(circleId);
            }

            @NonNull
            @Override
            public Call<Circle> createCall() {
                return socialManager.getCircle(circleId);
            }

            @Override
            public void saveCallResult(@NonNull Circle data) {
                circleLocalDataSource.saveCircle(data);
            }

            @Override
            public boolean shouldFetch(@Nullable Circle data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> observeJoinedCircles(boolean refresh) {
        return new NetworkBoundResource<List<Circle>, DataListEntity<Circle>>(appExecutors) {
            @NonNull
            @Override
            public LiveData<List<Circle>> loadFromDb() {
                // The cached CircleResult under this key holds an id list. switchMap turns it into
                // the matching circles, and a missing result gives EmptyLiveData.
                return Transformations.switchMap(searchLocalDataSource.loadCircleResult("getJoinCircleList"),
                        (Mapper<CircleResult, LiveData<List<Circle>>>) this::loadFromResult);
            }

            private LiveData loadFromResult(CircleResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                return searchLocalDataSource.loadCircles(result.getIdList());
            }

            @NonNull
            @Override
            public Call<DataListEntity<Circle>> createCall() {
                // Integer.MAX_VALUE as the page size asks for every joined circle in one request.
                return socialManager.getJoinedCircles(nextPage, Integer.MAX_VALUE);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Circle> data) {
                searchLocalDataSource.saveCircleResult("getJoinCircleList", data, nextPage);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                // The network is called only when the caller asks for a refresh; otherwise only
                // the cached list is shown.
                return refresh;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> observeRecommendCircles(boolean refresh) {
        return loadCircleList("getRecommendCircleList", refresh);
    }

    /**
     * Shared by both recommend lists. The key names the cached result and also selects the page
     * size in createCall.
     */
    public final LiveData<Resource<List<Circle>>> loadCircleList(final String key, final boolean refresh) {
        return new NetworkBoundResource<List<Circle>, DataListEntity<Circle>>(appExecutors) {
            @NonNull
            @Override
            public LiveData<List<Circle>> loadFromDb() {
                return Transformations.switchMap(searchLocalDataSource.loadCircleResult(key),
                        (Mapper<CircleResult, LiveData<List<Circle>>>) this::loadFromResult);
            }

            private LiveData loadFromResult(CircleResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                // A refresh restarts at page 1; otherwise the cached next page is used.
                // createCall, saveCallResult and shouldFetch all read this nextPage.
                nextPage = refresh ? 1 : result.getNextPage();
                return searchLocalDataSource.loadCircles(result.getIdList());
            }

            @NonNull
            @Override
            public Call<DataListEntity<Circle>> createCall() {
                // The key "getRecommendCircleList" uses pageSize (30); any other key, such as the
                // find-recommend key, asks for 5.
                if (key.equals("getRecommendCircleList")) {
                    return socialManager.getRecommendCircles(nextPage, pageSize);
                }
                return socialManager.getRecommendCircles(nextPage, 5);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Circle> data) {
                searchLocalDataSource.saveCircleResult(key, data, nextPage);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                // Fetches on refresh, or while nextPage is positive. For example, nextPage 0 with
                // refresh false means no request.
                return refresh || nextPage > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> observeFindRecommendCircles(boolean refresh) {
        return loadCircleList("getFindRecommendCircleList", refresh);
    }

    @Override
    public void joinCircle(int circleId, DataCallback<String> callback) {
        socialManager.joinCircle(circleId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {

                // The local writes run on the background executor, while the callback below fires
                // right away. A caller may therefore see onSuccess before the database reflects
                // the change.
                // A join is an application: the server lists the user as applied (2) until approved.
                appExecutors.background().execute(() -> circleLocalDataSource.updateJoinStatus(circleId, 2));
                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> observeMembers(int circleId, boolean refresh) {
        return new NetworkBoundResource<List<UserInfo>, UserListEntity>(appExecutors) {
            @NonNull
            @Override
            public LiveData<List<UserInfo>> loadFromDb() {
                // Member pages are cached under USER_MEMBER with the circle id as a string, and
                // each page's user ids are resolved to users.
                return Transformations.switchMap(userInfoLocalDataSource.loadUserResult(UserPageType.USER_MEMBER, "" + circleId),
                        (Mapper<UserInfoResult, LiveData<List<UserInfo>>>) this::loadFromResult);
            }

            private LiveData loadFromResult(UserInfoResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                // Same paging rule as loadCircleList: refresh resets to page 1, otherwise paging
                // resumes from the cached next page.
                nextPage = refresh ? 1 : result.getNextPage();
                return userInfoLocalDataSource.loadUsers(result.getUserIdList());
            }

            @NonNull
            @Override
            public Call<UserListEntity> createCall() {
                return socialManager.getMembers(circleId, nextPage, pageSize);
            }

            @Override
            public void saveCallResult(@NonNull UserListEntity entity) {
                // Saved under the same type and id string that loadFromDb reads, so the cached
                // list re-emits. The circle's member count is set from the entity's count.
                userInfoLocalDataSource.saveUserPage(UserPageType.USER_MEMBER, new StringBuilder().append(circleId).append("").toString(), entity, nextPage);
                if (entity != null) {
                    circleLocalDataSource.setMemberCount(circleId, entity.count);
                }
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserInfo> data) {
                // Fetches on refresh, or while nextPage is positive.
                return refresh || nextPage > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> observeApplicants(int circleId) {
        return new NetworkBoundResource<List<UserInfo>, UserListEntity>(appExecutors) {
            @NonNull
            @Override
            public LiveData<List<UserInfo>> loadFromDb() {
                // Applicants are cached under USER_APPLICANT with an empty id, not the circle id.
                return Transformations.switchMap(userInfoLocalDataSource.loadUserResult(UserPageType.USER_APPLICANT, ""),
                        (Mapper<UserInfoResult, LiveData<List<UserInfo>>>) this::loadFromResult);
            }

            private LiveData loadFromResult(UserInfoResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                return userInfoLocalDataSource.loadUsers(result.getUserIdList());
            }

            @NonNull
            @Override
            public Call<UserListEntity> createCall() {
                // Unpaged, and fetched on every observe because shouldFetch returns true.
                return socialManager.getApplicants(circleId);
            }

            @Override
            public void saveCallResult(@NonNull UserListEntity data) {
                userInfoLocalDataSource.saveUsers(UserPageType.USER_APPLICANT, data);
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserInfo> data) {
                return true;
            }
        }.result;
    }

    @Override
    public void approveApplication(int circleId, int userId, int applicantId, DataCallback<String> callback) {
        // The application is handled by applicantId with 1; rejectApplication sends 0. The local
        // writes below use userId instead.
        socialManager.handleApplication(applicantId, 1).enqueue(new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {
                // Marks the user approved, adds them as a member and raises the member count by
                // one. Removing the applicant entry is queued as a further background task from
                // inside this one.
                appExecutors.background().execute(() -> {
                    userInfoLocalDataSource.setApproved(userId, true);
                    userInfoLocalDataSource.addMember(circleId, userId);

                    circleLocalDataSource.changeMemberCount(circleId, 1);

                    appExecutors.background().execute(() -> userInfoLocalDataSource.removeApplicant(userId));
                });

                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }

    @Override
    public void rejectApplication(int userId, int applicantId, DataCallback<String> callback) {
        // Only the applicant entry is removed locally; no member or count changes.
        socialManager.handleApplication(applicantId, 0).enqueue(new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {
                appExecutors.background().execute(() -> userInfoLocalDataSource.removeApplicant(userId));

                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }

    @Override
    public void updateCircle(int circleId, String avatar, String name, String description, double longitude, double latitude,
                             ActionCallback callback) {
        // No local write follows a successful update; the callback only reports success or
        // failure.
        Call<BaseEntity> call = socialManager.updateCircle(circleId, avatar, name, description, longitude, latitude);
        call.enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    // This error id maps to a string resource; any other error passes the server's
                    // message through.
                    if (errorId == 10081) {
                        callback.onErrorRes(R.string.enter_content_illegal);
                    } else {
                        callback.onErrorMessage(errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public void removeMember(int circleId, int myId, int memberId, DataCallback<String> callback) {
        // The remote removal targets memberId. Locally, the row for circleId and myId is deleted
        // and the member count is lowered by one.
        Call<BaseEntity> call = socialManager.removeMember(memberId);
        call.enqueue(new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {

                appExecutors.background().execute(() -> {
                    userInfoLocalDataSource.deleteUser(circleId, myId);

                    circleLocalDataSource.changeMemberCount(circleId, -1);
                });

                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }

    @Override
    public void exitCircle(int circleId, DataCallback<String> callback) {
        // This endpoint takes the circle id as a string.
        socialManager.exitCircle(circleId + "").enqueue(new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {

                // After leaving, the local join status is set to 2, the same value joinCircle
                // writes.
                appExecutors.background().execute(() -> circleLocalDataSource.updateJoinStatus(circleId, 2));

                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }

    @Override
    public void deleteCircle(int circleId, DataCallback<String> callback) {
        socialManager.deleteCircle(circleId).enqueue(new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {


                // The circle is removed locally; the callback does not wait for that removal.
                appExecutors.background().execute(() -> circleLocalDataSource.deleteCircle(circleId));

                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }

    @Override
    public void createCircle(String avatar, String name, String description, double longitude, double latitude,
                             List<String> tags, DataCallback<String> callback) {
        // Nothing is stored locally. On success the callback receives the new circle's id from the
        // response as a string.
        Call<IntegerEntity> call = socialManager.createCircle(avatar, name, description, longitude, latitude, tags);
        call.enqueue(new ApiCallback<IntegerEntity>() {
            @Override
            public void onSuccess(IntegerEntity response) {
                if (callback != null) {
                    callback.onSuccess(String.valueOf(response.id));
                }
            }

            @Override
            public void onError(Throwable t, int errorId, String errorMsg) {
                if (callback != null) {
                    callback.onError(t, errorId, errorMsg);
                }
            }
        });
    }
}
