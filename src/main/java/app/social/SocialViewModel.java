/*
 * Holds the state of a circle screen. A circle id, a user id and two boolean triggers feed
 * switchMap chains that expose repository results as LiveData, while the remaining action methods
 * pass their arguments straight to the community, circle and content repositories. Setting the
 * circle id reloads both the circle and its member list. The behaviour and user-list requests read
 * whatever circle id is current when their trigger fires, so setCircleId has to come first. Each
 * switchMap result starts its repository call only once it is observed.
 */
package app.social;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.circle.repository.CircleRepository;
import app.circle.repository.ContentRepository;
import app.repository3.RepositoryFactory;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Circle;

import data.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class SocialViewModel extends ViewModel {
    /**
     * Both circleResult and circleUsers switch on this. Their lambdas ignore the emitted value and
     * call getCircleId, which reads the same value, because setValue stores it before observers
     * run.
     */
    public final MutableLiveData<Integer> circleId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> behaviourTrigger = new MutableLiveData<>();
    /**
     * The emitted id goes straight into observeUser, unlike the circle chains, which re-read their
     * source.
     */
    public final MutableLiveData<Integer> userIdTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userListTrigger = new MutableLiveData<>();
    /**
     * A plain field, not LiveData: setting it notifies no observer, and no switchMap uses it.
     */
    public int circlePublisher;

    public final LiveData<Resource<Circle>> circleResult;
    public final LiveData<Resource<List<UserInfo>>> circleUsers;
    public final LiveData<Resource<List<Behaviour>>> behaviourResult;
    public final LiveData<Resource<UserInfo>> userInfoResult;
    public CommunityRepository communityRepository;
    public CircleRepository circleRepository;
    public ContentRepository socialRepository;

    public final LiveData<Resource<List<UserInfo>>> userListResult;

    /**
     * Fetched once in the constructor, so it is the same LiveData object for the model's lifetime.
     */
    public final LiveData<Boolean> loggedInState;

    public SocialViewModel() {
        communityRepository = RepositoryFactory.createCommunityRepository();
        circleRepository = RepositoryFactory.createCircleRepository();
        socialRepository = RepositoryFactory.createSocialRepository();

        loggedInState = communityRepository.observeLoggedIn();

        // Every setValue on the source, even with an unchanged id, runs the lambda again and
        // switches to whatever LiveData it returns.
        circleResult = Transformations.switchMap(circleId, (Function1<Integer, LiveData<Resource<Circle>>>)
                input -> circleRepository.getCircle(getCircleId()));

        // The trigger's value becomes the second argument: requestUserList sends true,
        // collapseUserList sends false.
        userListResult = Transformations.switchMap(userListTrigger, (Function1<Boolean, LiveData<Resource<List<UserInfo>>>>)
                input -> circleRepository.getCircleUsers(getCircleId(), input));

        behaviourResult = Transformations.switchMap(behaviourTrigger, (Function1<Boolean, LiveData<Resource<List<Behaviour>>>>)
                input -> socialRepository.getBehaviours(getCircleId(), input));

        circleUsers = Transformations.switchMap(circleId, (Function1<Integer, LiveData<Resource<List<UserInfo>>>>)
                id -> circleRepository.getCircleMembers(getCircleId()));

        userInfoResult = Transformations.switchMap(userIdTrigger, (Function1<Integer, LiveData<Resource<UserInfo>>>)
                userId -> communityRepository.observeUser(userId, false));
    }

    /**
     * LiveData.setValue must be called on the main thread, and the same holds for the other
     * trigger setters here.
     */
    public void requestBehaviours() {
        behaviourTrigger.setValue(true);
    }

    public void requestUserList() {
        userListTrigger.setValue(true);
    }

    public void collapseUserList() {
        userListTrigger.setValue(false);
    }

    public void handleApplication(int userId, int applicantId, RequestCallback<String> callback) {
        circleRepository.blockMember(userId, applicantId, callback);
    }

    public void refreshCommunity() {
        communityRepository.clearSearchHistory();
    }

    public void joinCircle(@NonNull Context context, int id, MessageCallback callback) {
        communityRepository.removeWork(context, id, callback);
    }
    public void setCircleId(int circleId) {
        this.circleId.setValue(circleId);
    }

    public void setCirclePublisher(int publisher) {
        this.circlePublisher = publisher;
    }

    public void setUserId(int userId) {
        this.userIdTrigger.setValue(userId);
    }

    public void followUser(@NonNull Context context, int userId, int follow, MessageCallback callback) {
        communityRepository.followUser(context, userId, follow, callback);
    }

    public void leaveCircle(RequestCallback<String> callback) {
        circleRepository.dismissCircle(getCircleId(), callback);
    }

    public void loadMembers(RequestCallback<String> callback) {
        circleRepository.leaveCircle(getCircleId(), callback);
    }

    public void reviewApplicant(int userId, int applicantId, RequestCallback<String> callback) {
        circleRepository.updateCircleSetting(getCircleId(), userId, applicantId, callback);
    }

    public void removeMember(int userId, int memberId, RequestCallback<String> callback) {
        circleRepository.setMemberRole(getCircleId(), userId, memberId, callback);
    }

    public void loadCircle(int circleId, RequestCallback<String> callback) {
        circleRepository.joinCircle(circleId, callback);
    }

    public void shareVideoToCircle(@NonNull Context context, int circleId, int id, MessageCallback callback) {
        socialRepository.reportContent(context, circleId, "video", id, callback);
    }

    public void recommendVideo(@NonNull Context context, int id, int circleId, boolean recommend, MessageCallback callback) {
        socialRepository.publishComment(context, "video", id, circleId, recommend, callback);
    }

    public LiveData<Resource<List<UserInfo>>> getCircleUsers() {
        return circleUsers;
    }

    public LiveData<Resource<List<Behaviour>>> getBehaviours() {
        return behaviourResult;
    }

    public LiveData<Resource<Circle>> getCircle() {
        return circleResult;
    }

    /**
     * Unboxing a null value throws NullPointerException, which is caught. Before setCircleId runs
     * this returns -1, so a requestBehaviours call at that point asks for circle -1.
     */
    public int getCircleId() {
        try {
            return circleId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public int getCirclePublisher() {
        return circlePublisher;
    }

    public LiveData<Boolean> getLoginState() {
        return loggedInState;
    }

    public LiveData<Resource<List<UserInfo>>> getUserList() {
        return userListResult;
    }

    public LiveData<Resource<UserInfo>> getUserInfo() {
        return userInfoResult;
    }

    public UserInfo getCurrentUser() {
        UserInfo user = AccountRepository.getInstance().getUserInfo();
        // A guest may open a circle: no one signed in reads as user 0, which no member id matches.
        return user != null ? user : new UserInfo(0);
    }

    public boolean isLoggedIn() {
        return communityRepository.isLoggedIn();
    }

    /**
     * Sets false rather than leaving the value alone, so behaviourResult's lambda runs once more
     * with false as its flag.
     */
    public void resetBehaviourRequest() {
        behaviourTrigger.setValue(false);
    }
}
