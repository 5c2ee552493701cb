/*
 * Implements the circle operations over three parts: socialManager issues the Retrofit calls,
 * circleLocalDataSource holds circle rows, and userInfoLocalDataSource and searchLocalDataSource
 * hold users and stored list pages. Reads build a NetworkBoundResource whose loadFromDb observes
 * stored data, whose shouldFetch decides whether to call the server, and whose saveCallResult
 * writes the response back. Paged reads store the page number in the resource's state field.
 * Writes enqueue a request; on success they schedule the matching local update on the background
 * executor and then notify the caller. Errors go straight to the callback, leaving local data
 * untouched.
 */
package app.community3;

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

import app.community.converter.AbsentLiveData;
import app.net.ApiCallback;
import app.resource.NetworkBoundResource;
import app.resource.Resource;
import app.social.SocialRepository;
import app.community.message.UserRepository;
import circle.repository.CircleRepository;
import circle.repository.CommunityRepository2;

import callback.ActionCallback;
import callback.Callback2;

import java.util.List;

import account.UserManager;

import retrofit2.Call;

public class DefaultCircleRepository implements CircleRepository2{
    /**
     * volatile is what makes the double-checked locking in getInstance work, so that another
     * thread never sees a partly constructed instance.
     */
    public static volatile DefaultCircleRepository INSTANCE;

    public SocialRepository socialManager;
    public AppExecutors appExecutors;
    public CircleRepository circleLocalDataSource;
    public UserRepository userInfoLocalDataSource;
    public CommunityRepository2 searchLocalDataSource;
    /**
     * Page size for member pages and for the "getRecommendCircleList" branch of loadCircles; the
     * other recommend list uses 5 instead.
     */
    public int pageSize = 30;

    public DefaultCircleRepository(AppExecutors appExecutors,
                              SocialRepository socialRepository,
                              CircleRepository circleLocalDataSource,
                              UserRepository userInfoLocalDataSource,
                              CommunityRepository2 searchLocalDataSource) {
        this.appExecutors = appExecutors;
        this.socialManager = socialRepository;
        this.circleLocalDataSource = circleLocalDataSource;
        this.userInfoLocalDataSource = userInfoLocalDataSource;
        this.searchLocalDataSource = searchLocalDataSource;
    }

    /**
     * The arguments only matter on the first call; later calls return the existing instance and
     * ignore whatever they pass.
     */
    public static DefaultCircleRepository getInstance(AppExecutors appExecutors,
                                             SocialRepository socialManager,
                                             CircleRepository circleLocalDataSource,
                                             UserRepository userInfoLocalDataSource,
                                             CommunityRepository2 searchLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (DefaultCircleRepository.class) {
                // Checked again inside the lock because two threads can both pass the outer null
                // check before either creates the instance.
                if (INSTANCE == null) {
                    INSTANCE = new DefaultCircleRepository(appExecutors, socialManager,
                            circleLocalDataSource, userInfoLocalDataSource, searchLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void createCircle(String image, String name, String des, double longitude, double latitude, List<String> labels, Callback2<String> stringCallback) {
        // The server answers with an integer id, which reaches the caller as text. For example, id
        // 42 becomes "42". A null callback still sends the request but drops the result.
        socialManager.createCircle(image, name, des, longitude, latitude, labels).enqueue(new ApiCallback<IntegerEntity>() {
            @Override
            public void onSuccess(IntegerEntity data) {
                if (stringCallback != null) {
                    stringCallback.onSuccess(String.valueOf(data.id));
                }
            }

            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(error, errorType, message);
                }
            }
        });
    }

    @Override
    public LiveData<Resource<Circle>> getCircle(int circleId) {
        // shouldFetch is always true, so every call hits the server. The response goes through
        // circleLocalDataSource.updateCircle, and the LiveData the caller gets is built on
        // getCircleLive.
        return new NetworkBoundResource<Circle, Circle>(appExecutors) {
            @Override
            @NonNull
            public LiveData<Circle> loadFromDb() {
                return circleLocalDataSource.getCircleLive(circleId);
            }

            @Override
            public boolean shouldFetch(@Nullable Circle data) {
                return true;
            }

            @Override
            @NonNull
            public Call<Circle> createCall() {
                return socialManager.getCircle(circleId);
            }

            @Override
            public void saveCallResult(@NonNull Circle item) {
                circleLocalDataSource.updateCircle(item);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getJoinedCircles(boolean isRefresh) {

        return new NetworkBoundResource<List<Circle>, DataListEntity<Circle>>(appExecutors) {

            // A null result means no page record is stored yet under the key, so an absent
            // LiveData is used. Otherwise the stored id list is turned into live circle rows.
            private LiveData loadResult(CircleResult result) {
                if (result == null) {
                    return AbsentLiveData.create();
                } else {
                    return searchLocalDataSource.getCirclesLive(result.getIdList());
                }
            }

            @Override
            @NonNull
            public LiveData<List<Circle>> loadFromDb() {
                // The "getJoinCircleList" key must match the one used in saveCallResult. switchMap
                // re-subscribes to the circle rows each time that stored record changes.
                LiveData<CircleResult> source = searchLocalDataSource.getCircleResultLive("getJoinCircleList");
                return Transformations.switchMap(source, result -> loadResult(result));
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                // Without a refresh, only the stored list is shown and no request is made.
                return isRefresh;
            }

            @Override
            @NonNull
            public Call<DataListEntity<Circle>> createCall() {
                // Integer.MAX_VALUE as page size asks for all joined circles in a single page.
                return socialManager.getJoinedCircles(state, Integer.MAX_VALUE);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Circle> data) {
                searchLocalDataSource.saveCirclePage("getJoinCircleList", data, state);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getApplicants(int circleId) {
        return new NetworkBoundResource<List<UserInfo>, UserListEntity>(appExecutors) {

            private LiveData loadResult(UserInfoResult result) {
                if (result == null) {
                    return AbsentLiveData.create();
                } else {
                    return userInfoLocalDataSource.observeUsersByIds(result.getUserIdList());
                }
            }

            @Override
            @NonNull
            public LiveData<List<UserInfo>> loadFromDb() {
                LiveData<UserInfoResult> source = userInfoLocalDataSource
                        .observeResult(UserPageType.USER_APPLICANT, "");
                return Transformations.switchMap(source, result -> loadResult(result));
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserInfo> data) {
                return true;
            }

            @Override
            @NonNull
            public Call<UserListEntity> createCall() {
                return socialManager.getCircleJoinList(circleId);
            }

            @Override
            public void saveCallResult(@NonNull UserListEntity item) {
                userInfoLocalDataSource.saveApplicantList(UserPageType.USER_APPLICANT, item);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getRecommendCircles(
            boolean isRefresh) {

        return loadCircles("getRecommendCircleList", isRefresh);
    }

    @Override
    public LiveData<Resource<List<Circle>>> getFindRecommendCircles(boolean isRefresh) {
        return loadCircles("getFindRecommendCircleList", isRefresh);
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getCircleMembers(int circleId, boolean isRefresh) {
        return new NetworkBoundResource<List<UserInfo>, UserListEntity>(appExecutors) {
            // Sets the page to fetch from the stored record. A refresh restarts at 1, and
            // otherwise the stored next page is used. For example, a stored next page of 3 with
            // isRefresh false requests page 3.
            private LiveData loadResult(boolean isRefresh, UserInfoResult result) {
                if (result == null) {
                    return AbsentLiveData.create();
                } else {
                    state = isRefresh ? 1 : result.getNextPage();
                    return userInfoLocalDataSource.observeUsersByIds(result.getUserIdList());
                }
            }

            @Override
            @NonNull
            public LiveData<List<UserInfo>> loadFromDb() {
                // Members are stored per circle, keyed by the circle id as text. saveCallResult
                // must use the same key for the saved page to show up here.
                LiveData<UserInfoResult> source = userInfoLocalDataSource.observeResult(UserPageType.USER_MEMBER, circleId + "");
                return Transformations.switchMap(source, result -> loadResult(isRefresh, result));
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserInfo> data) {
                // Besides a refresh, a fetch happens only while state is positive. A stored next
                // page of 0 or below therefore stops further loading.
                return isRefresh || state > 0;
            }

            @Override
            @NonNull
            public Call<UserListEntity> createCall() {
                return socialManager.getCircleMembers(circleId, state, pageSize);
            }

            @Override
            public void saveCallResult(@NonNull UserListEntity data) {
                // The page is saved with its page number. The circle's member count is then set
                // from the total count in the response.
                userInfoLocalDataSource.saveUserListPage(UserPageType.USER_MEMBER, circleId + "",
                        data, state);
                if (data != null) {
                    circleLocalDataSource.setUcount(circleId, data.count);
                }
            }
        }.result;
    }

    @Override
    public void removeJoinedCircle(int circleId, Callback2<String> stringCallback) {
        socialManager.quitCircle(circleId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // The local update is only scheduled, so the caller's onSuccess can run before the
                // database change lands.
                appExecutors.background().execute(() -> quitLocally(circleId));

                if (stringCallback != null) {
                    stringCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable throwable, int type, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(throwable, type, message);
                }
            }
        });
    }

    @Override
    public void updateCircle(int circleId, String image, String name, String des, double longitude, double latitude, ActionCallback callback) {
        socialManager.modifyCircle(circleId, image, name, des, longitude, latitude)
                .enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // Error code 10081 becomes onIllegalContent with a string resource, and every other
            // error becomes onFailure with the server message.
            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (callback != null) {
                    // 10081: the entered content was rejected as illegal
                    if (errorType == 10081) {
                        callback.onIllegalContent(R.string.enter_content_illegal);
                    } else {
                        callback.onFailure(message);
                    }
                }
            }
        });
    }

    /**
     * Shared by both recommend reads. type is the storage key and also picks the page size. For
     * example, getFindRecommendCircles(false) with a stored next page of 2 requests page 2 with 5
     * items, while the "getRecommendCircleList" key would request 30.
     */
    public final LiveData<Resource<List<Circle>>> loadCircles(final String type, boolean isRefresh) {
        return new NetworkBoundResource<List<Circle>, DataListEntity<Circle>>(appExecutors) {

            private LiveData loadResult(boolean isRefresh, CircleResult result) {
                if (result == null) {
                    return AbsentLiveData.create();
                } else {
                    // state is assigned here when the stored record emits. shouldFetch, createCall
                    // and saveCallResult all read this value.
                    state = isRefresh ? 1 : result.getNextPage();
                    return searchLocalDataSource.getCirclesLive(result.getIdList());
                }
            }

            @Override
            @NonNull
            public LiveData<List<Circle>> loadFromDb() {
                LiveData<CircleResult> source = searchLocalDataSource.getCircleResultLive(type);
                return Transformations.switchMap(source, result -> loadResult(isRefresh, result));
            }

            @Override
            public boolean shouldFetch(@Nullable List<Circle> data) {
                return isRefresh || state > 0;
            }

            @Override
            @NonNull
            public Call<DataListEntity<Circle>> createCall() {
                if (type.equals("getRecommendCircleList")) {
                    return socialManager.getRecommendCircles(state, pageSize);
                }
                return socialManager.getRecommendCircles(state, 5);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Circle> item) {
                searchLocalDataSource.saveCirclePage(type, item, state);
            }
        }.result;
    }

    @Override
    public void rejectApplicant(int circleId, int userId, Callback2<String> stringCallback) {
        // The request sends the user id with 0. approveApplicant sends 1 to the same endpoint, and
        // that is the only difference between the two requests. On success, removeApplicantLocally
        // is scheduled with circleId.
        socialManager.checkJoinCircle(userId, 0).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                appExecutors.background().execute(() -> removeApplicantLocally(circleId));

                if (stringCallback != null) {
                    stringCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(error, errorType, message);
                }
            }
        });
    }

    @Override
    public void deleteCircle(int circleId, Callback2<String> stringCallback) {
        // Sends the circle id as text to socialManager.joinCircle. On success, it sets the local
        // join status to 2.
        socialManager.joinCircle(circleId + "").enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                appExecutors.background().execute(()-> updateJoinStatusLocally(circleId));

                if (stringCallback != null) {
                    stringCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(error, errorType, message);
                }
            }
        });
    }

    @Override
    public void removeMember(int circleId, int userId, int memberId, Callback2<String> stringCallback) {
        // The server request carries only memberId. The local removal instead uses circleId and
        // userId, and it also lowers the stored member count by one.
        socialManager.removeCircleMember(memberId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                appExecutors.background().execute(() -> removeMemberLocally(circleId, userId));

                if (stringCallback != null) {
                    stringCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(error, errorType, message);
                }
            }
        });
    }

    @Override
    public void approveApplicant(int circleId, int memberId, int applicantId, Callback2<String> stringCallback) {
        // Sends 1 for the applicant. The local update then uses memberId and circleId, not
        // applicantId.
        socialManager.checkJoinCircle(applicantId, 1).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                appExecutors.background().execute(() -> approveLocally(memberId, circleId));

                if (stringCallback != null) {
                    stringCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(error, errorType, message);
                }
            }
        });
    }

    @Override
    public void leaveCircle(int circleId, Callback2<String> stringCallback) {
        // On success, the current user is removed locally from the circle, the join status is
        // reset to 0 and the member count drops by one.
        socialManager.leaveCircle(circleId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                appExecutors.background().execute(()-> leaveLocally(circleId));

                if (stringCallback != null) {
                    stringCallback.onSuccess("");
                }
            }

            @Override
            public void onError(Throwable error, int errorType, String message) {
                if (stringCallback != null) {
                    stringCallback.onError(error, errorType, message);
                }
            }
        });
    }

    private void leaveLocally(int circleId) {
        // Reads the signed-in user's id from UserManager, so the user info must be present when
        // this runs on the background thread.
        userInfoLocalDataSource.removeCircleMember(circleId, UserManager.getInstance().getUserInfo().getId());
        circleLocalDataSource.updateJoinStatus(circleId, 0);
        circleLocalDataSource.addUcountInTransaction(circleId, -1);
    }

    private void quitLocally(int circleId) {
        circleLocalDataSource.quitCircle(circleId);
    }

    private void updateJoinStatusLocally(int circleId) {
        // Writes status 2, where leaveLocally writes 0.
        circleLocalDataSource.updateJoinStatus(circleId, 2);
    }

    private void removeMemberLocally(int circleId, int memberId) {
        userInfoLocalDataSource.removeCircleMember(circleId, memberId);
        circleLocalDataSource.addUcountInTransaction(circleId, -1);
    }

    private void removeApplicantLocally(int userId) {
        userInfoLocalDataSource.removeApplicant(userId);
    }

    /**
     * Runs on the background executor. It marks the user as agreed, adds them to the circle's
     * members and raises the count by one before the applicant entry is removed.
     */
    private void approveLocally(int memberId, int circleId) {
        userInfoLocalDataSource.setAgree(memberId, true);
        userInfoLocalDataSource.addCircleMember(circleId, memberId);
        circleLocalDataSource.addUcountInTransaction(circleId, 1);
        // The applicant removal is queued as a separate background task, so it runs after this
        // method returns rather than as part of these writes.
        appExecutors.background().execute(() -> removeApplicantLocally(memberId));
    }
}
