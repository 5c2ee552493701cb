/*
 * Exposes circle, applicant, behaviour, member and user-profile data for the community screens as
 * LiveData driven by four MutableLiveData triggers. The constructor links each trigger through
 * Transformations.switchMap, so setting a circle id, a user id or a refresh flag starts a new
 * repository load and drops the previous source. Most loaders read the circle id from circleIdData
 * rather than from their argument, so setCircleId must be called before the refresh triggers fire.
 * The action methods forward straight to the three repositories, mostly with the current circle
 * id.
 */
package app.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Circle;

import app.community.support.CommunityFactory;
import app.community3.CircleRepository2;
import app.community3.CommunityContentRepository;
import app.community4.CommunityRepository;
import app.resource.Resource;

import account.AccountRepository;

import callback.ActionCallback;
import callback.Callback2;

import java.util.List;

public class CircleViewModel extends ViewModel {
    /**
     * Plain field, not LiveData, so changing it starts no load.
     */
    public int publisherId;

    public final MutableLiveData<Integer> circleIdData = new MutableLiveData<>();
    /**
     * The emitted true or false is passed to the repository as its refresh argument, and each
     * setValue calls the repository again with that flag.
     */
    public final MutableLiveData<Boolean> behaviourRefresh = new MutableLiveData<>();
    public final MutableLiveData<Integer> userIdData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userListRefresh = new MutableLiveData<>();
    public CommunityRepository circleRepo = CommunityFactory.getCommunityRepository();
    public CircleRepository2 userRepo = CommunityFactory.getCircleRepository();
    public CommunityContentRepository communityRepo = CommunityFactory.getContentRepository();
    /**
     * Field initializers run in textual order, so circleRepo above is already assigned when this
     * line calls it.
     */
    public final LiveData<Boolean> availability = circleRepo.observeHasNewMessage();
    public final LiveData<Resource<Circle>> circleLiveData;
    public final LiveData<Resource<List<UserInfo>>> userListLiveData;
    public final LiveData<Resource<List<Behaviour>>> behaviourLiveData;
    public final LiveData<Resource<List<UserInfo>>> memberLiveData;
    public final LiveData<Resource<UserInfo>> userInfoLiveData;

    public void setUserId(int userId) {
        this.userIdData.setValue(userId);
    }

    public LiveData<Resource<UserInfo>> getUserInfoList() {
        return userInfoLiveData;
    }

    public UserInfo getCurrentUser() {
        return AccountRepository.getInstance().getUser();
    }

    public void recommendVideo(@NonNull Context context, int id, int circleId, boolean recommend, final ActionCallback callback) {
        communityRepo.shareContent(context, "video", id, circleId, recommend, callback);
    }

    public void likeVideo(@NonNull Context context, int id, final ActionCallback callback) {
        circleRepo.likeWorks(context, id, callback);
    }

    public void collectVideo(@NonNull Context context, int circleId, int id, final ActionCallback callback) {
        communityRepo.publishComment(context, circleId, "video", id, callback);
    }

    /**
     * 关注用户
     */
    public void followUser(@NonNull Context context, int userId, int followed, final ActionCallback callback) {
        circleRepo.followUser(context, userId, followed, callback);
    }

    public CircleViewModel() {

        // switchMap runs its loader only while the result has an active observer, and each new
        // trigger value replaces the previous source.
        circleLiveData = Transformations.switchMap(circleIdData, circleId -> loadCircle(circleId));
        userListLiveData = Transformations.switchMap(userListRefresh, refresh -> loadUsers(refresh));
        behaviourLiveData = Transformations.switchMap(behaviourRefresh, refresh -> loadBehaviours(refresh));
        // Shares circleIdData with circleLiveData, so one setCircleId reloads both the circle and
        // its applicant list.
        memberLiveData = Transformations.switchMap(circleIdData, circleId -> loadMembers(circleId));
        userInfoLiveData = Transformations.switchMap(userIdData, userId -> loadUserInfo(userId));
    }

    /**
     * The argument is ignored; getCircleId reads the same value back from circleIdData.
     */
    private LiveData<Resource<Circle>> loadCircle(Integer circleId) {
        return userRepo.getCircle(getCircleId());
    }

    /**
     * Passes the refresh flag through but takes the circle id from circleIdData, which gives -1 if
     * no id has been set yet.
     */
    private LiveData<Resource<List<UserInfo>>> loadUsers(Boolean refresh) {
        return userRepo.getCircleMembers(getCircleId(), refresh);
    }

    private LiveData<Resource<List<Behaviour>>> loadBehaviours(Boolean refresh) {
        return communityRepo.getBehaviours(getCircleId(), refresh);
    }

    private LiveData<Resource<List<UserInfo>>> loadMembers(Integer integer) {
        return userRepo.getApplicants(getCircleId());
    }

    /**
     * Uses the emitted user id directly and always passes false to getUserInfo.
     */
    private LiveData<Resource<UserInfo>> loadUserInfo(Integer userId) {
        return circleRepo.getUserInfo(userId, false);
    }

    /**
     * Like the other start and stop methods, this uses setValue, which LiveData accepts only on
     * the main thread.
     */
    public void stopBehaviourRefresh() {
        behaviourRefresh.setValue(false);
    }

    public void stopUserRefresh() {
        userListRefresh.setValue(false);
    }

    public void startBehaviourRefresh() {
        behaviourRefresh.setValue(true);
    }

    public void startUserRefresh() {
        userListRefresh.setValue(true);
    }

    public LiveData<Boolean> getAvailability() {
        return availability;
    }

    public LiveData<Resource<List<UserInfo>>> getUserList() {
        return userListLiveData;
    }

    public LiveData<Resource<List<Behaviour>>> getBehaviourList() {
        return behaviourLiveData;
    }

    public LiveData<Resource<List<UserInfo>>> getMemberList() {
        return memberLiveData;
    }

    public LiveData<Resource<Circle>> getCircleList() {
        return circleLiveData;
    }

    /**
     * With no circle id set, getValue yields null, unboxing it throws NullPointerException, and
     * the catch turns that into -1.
     */
    public int getCircleId() {
        try {
            return circleIdData.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public int getPublisherId() {
        return publisherId;
    }

    public boolean isMember() {
        return circleRepo.isMember();
    }

    public void refreshAccount() {
        circleRepo.clearLoginState();
    }

    /**
     * Triggers both circleLiveData and memberLiveData, and the circle-scoped actions below read
     * this value.
     */
    public void setCircleId(int circleId) {
        circleIdData.setValue(circleId);
    }

    public void setPublisherId(int circlePublisher) {
        this.publisherId = circlePublisher;
    }

    /**
     * Uses the current circle id from circleIdData; with none set, -1 is sent.
     */
    public void cancelApplication(Callback2<String> callback) {
        userRepo.leaveCircle(getCircleId(), callback);
    }

    public void exitCircle(Callback2<String> callback) {
        userRepo.removeJoinedCircle(getCircleId(), callback);
    }

    /**
     * Takes the circle id as an argument instead of reading circleIdData.
     */
    public void deleteCircle(int circle, Callback2<String> callback) {
        userRepo.deleteCircle(circle, callback);
    }

    public void approveApplicant(int userId, int applicantId, Callback2<String> callback) {
        userRepo.approveApplicant(getCircleId(), userId, applicantId, callback);
    }


    public void removeMember(int userId, int memberId, Callback2<String> callback) {
        userRepo.removeMember(getCircleId(), userId, memberId, callback);
    }

    public void requestJoin(int userId, int applicantId, Callback2<String> callback) {
        userRepo.rejectApplicant(userId, applicantId, callback);
    }
}
