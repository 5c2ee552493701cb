/*
 * Gives access to circle data by combining the CommunityApi2 client with three local stores. Reads
 * return LiveData of Resource, built by NetworkBoundResource subclasses in this package that read
 * this object's public fields directly, so those fields are shared by every page and callback.
 * Writes enqueue a network call and hand the response to a callback class. That class updates the
 * local stores on the disk executor and forwards the result to the caller's callback. The comment
 * on each method names the endpoint it calls and the class that completes it.
 */
package app.circle.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.community2.CircleRepository2;
import app.community4.UserRepository;
import app.errors.BaseNetCallback;
import data.resource.NetworkBoundResource;
import data.resource.Resource;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.net.BaseEntity;

import community.api.CommunityApi2;

import java.util.List;

import retrofit2.Call;

public class CircleRepositoryImpl implements CircleRepository {

    /**
     * Volatile, so the unlocked first check in getInstance sees a fully constructed instance.
     */
    public static volatile CircleRepositoryImpl INSTANCE;

    public CommunityApi2 socialManager;

    /**
     * The page size for the recommended circle list and for member pages; other lists choose their
     * own sizes.
     */
    public int pageSize = 30;

    public AppExecutors appExecutors;

    public UserRepository userInfoLocalDataSource;

    public app.community2.CircleRepository circleLocalDataSource;
    public CircleRepository2 searchLocalDataSource;

    /**
     * Only the first call's arguments are used, and later calls return the same instance whatever
     * they pass. The constructor is public, so an instance created directly sits outside this
     * singleton.
     */
    public static CircleRepositoryImpl getInstance(AppExecutors executors, CommunityApi2 manager, app.community2.CircleRepository localData,
                                                   UserRepository userData, CircleRepository2 socialData) {
        if (INSTANCE == null) {
            synchronized (CircleRepositoryImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CircleRepositoryImpl(executors, manager, localData, userData, socialData);
                }
            }
        }
        return INSTANCE;
    }

    public CircleRepositoryImpl(AppExecutors appExecutors, CommunityApi2 socialManager, app.community2.CircleRepository circleRepository,
                                UserRepository userInfoRepository, CircleRepository2 searchRepository) {
        this.appExecutors = appExecutors;
        this.socialManager = socialManager;
        this.circleLocalDataSource = circleRepository;
        this.userInfoLocalDataSource = userInfoRepository;
        this.searchLocalDataSource = searchRepository;
    }

    @Override
    public LiveData<Resource<Circle>> getCircle(int circleId) {
        // shouldFetch is always true, so every call requests the circle from the server and saves
        // the response, while the returned LiveData observes the stored row by id.
        return new NetworkBoundResource<Circle, Circle>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull Circle item) {
                circleLocalDataSource.saveCircle(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Circle data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<Circle> loadFromDb() {
                return circleLocalDataSource.observeCircle(circleId);
            }

            @NonNull
            @Override
            public Call<Circle> createCall() {
                return socialManager.getCircle(circleId);
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getRecommendedCircles(boolean isRefresh) {
        // Paged with pageSize under its own stored result type.
        return getCircleList("getRecommendCircleList", isRefresh);
    }

    @Override
    public LiveData<Resource<List<Circle>>> getCircleList(boolean isRefresh) {
        // Joined circles are fetched only on refresh, in a single request.
        return new JoinedCirclePage(this, appExecutors, isRefresh).result;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getFollowedCircles(boolean isRefresh) {
        // Calls the same recommend endpoint as getRecommendedCircles, but with 5 per page and its
        // own stored result type.
        return getCircleList("getFindRecommendCircleList", isRefresh);
    }

    public final LiveData<Resource<List<Circle>>> getCircleList(String type, boolean isRefresh) {
        return new CircleListPage(this, appExecutors, type, isRefresh).result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getCircleMembers(int circleId) {
        // Returns the circle's pending applicants, not its members, and refetches them every time.
        return new CircleApplicantPage(this, appExecutors, circleId).result;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getCircleUsers(int circleId, boolean isRefresh) {
        // Members are paged, and each page also updates the stored member count.
        return new CircleMemberPage(this, appExecutors, circleId, isRefresh).result;
    }

    @Override
    public void joinCircle(int circleId, RequestCallback<String> callback) {
        // The circle id is sent as a string. On success, CircleExitCallback sets the local join
        // status to 2.
        socialManager.joinCircle("" + circleId).enqueue(new CircleExitCallback(this, circleId, callback));
    }

    @Override
    public void leaveCircle(int circleId, RequestCallback<String> callback) {
        // Sends dissolveCircle. On success, CircleDeleteCallback deletes the circle from the local
        // store.
        socialManager.dissolveCircle(circleId).enqueue(new CircleDeleteCallback(this, circleId, callback));
    }

    @Override
    public void dismissCircle(int circleId, RequestCallback<String> callback) {
        // Sends quitCircle. On success, CircleJoinCallback removes the current user from the local
        // members and lowers the count.
        socialManager.quitCircle(circleId).enqueue(new CircleJoinCallback(this, circleId, callback));
    }

    @Override
    public void updateCircleInfo(String avatar, String name, String des, double longitude, double latitude, List<String> tags, RequestCallback<String> callback) {
        // Sends addCircle, and the caller receives the id from the response as a string. Nothing
        // is written locally.
        socialManager.addCircle(avatar, name, des, longitude, latitude, tags).enqueue(new BaseNetCallback<IntegerEntity>(0) {
            @Override
            public void onSuccess(IntegerEntity response) {
                if (callback != null) {
                    callback.onSuccess(String.valueOf(response.id));
                }
            }

            @Override
            public void onError(Throwable t, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(t, errorCode, msg);
                }
            }
        });
    }

    @Override
    public void createCircle(int circleId, String avatar, String name, String des, double longitude, double latitude, MessageCallback callback) {
        // Sends modifyCircle for the given circle id. Success only notifies the caller and makes
        // no local update.
        socialManager.modifyCircle(circleId, avatar, name, des, longitude, latitude).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable t, int errorCode, String msg) {
                // Errors reach MessageCallback only as display text, without the Throwable. With a
                // null callback they are dropped.
                if (callback != null) {
                    // the server rejected the entered content
                    if (errorCode == 10081) {
                        callback.showTextRes(R.string.enter_content_illegal);
                    } else {
                        callback.showText(msg);
                    }
                }
            }
        });
    }

    @Override
    public void setMemberRole(int circleId, int userId, int memberId, RequestCallback<String> callback) {
        // Removes the member by memberId, and CircleMemberRemoveCallback then removes userId
        // locally.
        socialManager.removeCircleMember(memberId).enqueue(new CircleMemberRemoveCallback(this, circleId, userId, callback));
    }

    @Override
    public void updateCircleSetting(int circleId, int userId, int applicantId, RequestCallback<String> callback) {
        // checkJoinCircle with 1 is paired with CircleApproveCallback, which adds the user as a
        // member and removes the application. userId comes before circleId, matching that
        // constructor.
        socialManager.checkJoinCircle(applicantId, 1).enqueue(new CircleApproveCallback(this, userId, circleId, callback));
    }

    @Override
    public void blockMember(int userId, int applicantId, RequestCallback<String> callback) {
        // checkJoinCircle with 0 is paired with CircleRejectCallback, which only removes the
        // application.
        socialManager.checkJoinCircle(applicantId, 0).enqueue(new CircleRejectCallback(this, userId, callback));
    }

}
