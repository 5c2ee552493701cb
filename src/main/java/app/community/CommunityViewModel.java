/*
 * Exposes a community profile screen's data as LiveData driven by trigger fields. Each load method
 * posts true to a trigger, and a switchMap over that trigger asks a repository for the matching
 * list, passing the flag on as the load argument. Six of the seven list queries take the user id
 * read from userIdTrigger, so setUserId should come before the loads. Reset methods post false,
 * which reruns the matching switchMap with load false. Block, follow and black-status calls go
 * straight to the community repository.
 */
package app.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;

import community.repository.CourseRepository;

import data.resource.Resource;

import app.repository3.RepositoryFactory;

import java.util.List;

import session.UserSession;

import kotlin.jvm.functions.Function1;

public class CommunityViewModel extends ViewModel {

    /**
     * Holds the profile's user id; it drives userInfoResult and supplies the id that list queries
     * read through getCurrentUserId.
     */
    public final MutableLiveData<Integer> userIdTrigger = new MutableLiveData<>();

    /**
     * Each Boolean trigger feeds one switchMap, and its value reaches the repository as the load
     * flag.
     */
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();

    public final MutableLiveData<Boolean> coursesTrigger = new MutableLiveData<>();

    public final MutableLiveData<Boolean> userListTrigger = new MutableLiveData<>();

    public final MutableLiveData<Boolean> followersTrigger = new MutableLiveData<>();

    public final MutableLiveData<Boolean> fansTrigger = new MutableLiveData<>();

    public final MutableLiveData<Boolean> collectedArticlesTrigger = new MutableLiveData<>();

    public final MutableLiveData<Boolean> articleTrigger = new MutableLiveData<>();

    /**
     * The switchMap lambdas read this field each time a trigger fires, so reassigning it changes
     * which repository later queries use.
     */
    public CommunityRepository userRepository = RepositoryFactory.createCommunityRepository();

    public CourseRepository courseRepository = RepositoryFactory.createShareRepository();

    /**
     * Field initialisers run in source order, so userRepository is already set here; moving this
     * field above it would make the call dereference null.
     */
    public final LiveData<Boolean> loginStatus = userRepository.observeLoggedIn();

    /**
     * Mirrors the repository's logged-in flag at the moment of the call.
     */
    public boolean canLoadMore() {
        return userRepository.isLoggedIn();
    }

    /**
     * setValue here and in the other trigger methods must run on the main thread, since LiveData
     * rejects it from other threads.
     */
    public void resetArticleTrigger() {
        articleTrigger.setValue(Boolean.FALSE);
    }

    public void resetFansTrigger() {
        fansTrigger.setValue(Boolean.FALSE);
    }

    public void resetCoursesTrigger() {
        coursesTrigger.setValue(Boolean.FALSE);
    }

    public void resetUserListTrigger() {
        userListTrigger.setValue(Boolean.FALSE);
    }

    public void resetFollowersTrigger() {
        followersTrigger.setValue(Boolean.FALSE);
    }

    public void resetWorksTrigger() {
        worksTrigger.setValue(Boolean.FALSE);
    }

    /**
     * Re-posting the current value makes switchMap call observeUser again with the same id; if no
     * id was set, the value re-posted is null.
     */
    public void refreshUserInfo() {
        userIdTrigger.setValue(userIdTrigger.getValue());
    }

    public void loadMyArticles() {
        articleTrigger.setValue(Boolean.TRUE);
    }

    public void loadFans() {
        fansTrigger.setValue(Boolean.TRUE);
    }

    public void loadCourses() {
        coursesTrigger.setValue(Boolean.TRUE);
    }

    public void loadUserList() {
        userListTrigger.setValue(Boolean.TRUE);
    }

    public void loadFollowers() {
        followersTrigger.setValue(Boolean.TRUE);
    }

    public void loadWorks() {
        worksTrigger.setValue(Boolean.TRUE);
    }

    public void loadCollectedArticles() {
        collectedArticlesTrigger.setValue(Boolean.TRUE);
    }

    /**
     * Changes the id for userInfoResult and for later list loads, but list queries already made
     * are not rerun until their own trigger fires.
     */
    public void setUserId(int userId) {
        userIdTrigger.setValue(userId);
    }

    public void blockUser(@NonNull Context context, int blockedUserId, BlackType blackType, MessageCallback messageListener) {
        userRepository.setBlackType(context, blockedUserId, blackType, messageListener);
    }

    public void followUser(int followedId) {
        userRepository.removeChatUser(followedId);
    }

    public void setFollowStatus(@NonNull Context context, int followedId, int status, MessageCallback messageListener) {
        userRepository.followUser(context, followedId, status, messageListener);
    }

    /**
     * Not tied to a trigger: every call asks the repository for the black status of the given id.
     */
    public LiveData<Resource<BlackType>> getBlackStatus(int blockedUserId) {
        return userRepository.observeBlackType(blockedUserId);
    }

    /**
     * Each new id swaps the observed source to observeUser(id, true), and the source for the
     * previous id stops being observed.
     */
    public final LiveData<Resource<UserInfo>> userInfoResult =
            Transformations.switchMap(userIdTrigger, (Function1<Integer, LiveData<Resource<UserInfo>>>) input ->
                    userRepository.observeUser(input, true));

    public final LiveData<Resource<List<Works>>> worksResult =
            Transformations.switchMap(worksTrigger, (Function1<Boolean, LiveData<Resource<List<Works>>>>) load ->
                    userRepository.observeWorks(getCurrentUserId(), load));

    public final LiveData<Resource<List<Course>>> coursesResult =
            Transformations.switchMap(coursesTrigger, (Function1<Boolean, LiveData<Resource<List<Course>>>>) load ->
                    courseRepository.getCoursesByType(getCurrentUserId(), load));

    /**
     * Returned by getUserList and backed by observeFollowing, while followingResult below is
     * returned by getFollowers and backed by observeFollowers.
     */
    public final LiveData<Resource<List<UserInfo>>> userListResult =
            Transformations.switchMap(userListTrigger, (Function1<Boolean, LiveData<Resource<List<UserInfo>>>>) load ->
                     userRepository.observeFollowing(getCurrentUserId(), load));

    public final LiveData<Resource<List<UserInfo>>> followingResult =
            Transformations.switchMap(followersTrigger, (Function1<Boolean, LiveData<Resource<List<UserInfo>>>>) load ->
                     userRepository.observeFollowers(getCurrentUserId(), load));

    /**
     * The one list not keyed by user id: fansTrigger drives observeBlacklist with only the load
     * flag.
     */
    public final LiveData<Resource<List<UserInfo>>> fansResult =
            Transformations.switchMap(fansTrigger, (Function1<Boolean, LiveData<Resource<List<UserInfo>>>>) load ->
                     userRepository.observeBlacklist(load));

    /**
     * The factory is asked for a social repository inside the lambda, so each trigger emission
     * calls it anew instead of reusing a field.
     */
    public final LiveData<Resource<List<Article>>> myArticlesResult =
            Transformations.switchMap(articleTrigger, (Function1<Boolean, LiveData<Resource<List<Article>>>>) load ->
                    RepositoryFactory.createSocialRepository().getArticlesByTopic(getCurrentUserId(), load));

    public final LiveData<Resource<List<Article>>> collectedArticlesResult =
            Transformations.switchMap(collectedArticlesTrigger, (Function1<Boolean, LiveData<Resource<List<Article>>>>) load ->
                    RepositoryFactory.createSocialRepository().getArticles(getCurrentUserId(), load));

    public LiveData<Resource<List<Article>>> getMyArticles() {
        return myArticlesResult;
    }

    public LiveData<Resource<List<UserInfo>>> getFans() {
        return fansResult;
    }

    public LiveData<Resource<List<Course>>> getCourses() {
        return coursesResult;
    }

    public LiveData<Resource<List<UserInfo>>> getUserList() {
        return userListResult;
    }

    public LiveData<Resource<List<UserInfo>>> getFollowers() {
        return followingResult;
    }

    public LiveData<Resource<List<Works>>> getWorks() {
        return worksResult;
    }

    public LiveData<Resource<List<Article>>> getCollectedArticles() {
        return collectedArticlesResult;
    }

    /**
     * An unset id yields 0, so a list loaded before setUserId is queried for id 0.
     */
    public int getCurrentUserId() {
        Integer userId = userIdTrigger.getValue();
        return userId == null ? 0 : userId;
    }

    public LiveData<Boolean> getLoginStatus() {
        return loginStatus;
    }

    /**
     * Reads the signed-in user from the session singleton, independent of userIdTrigger, so it can
     * differ from the profile being shown.
     */
    public UserInfo getCurrentUser() {
        return UserSession.getInstance().getUserInfo();
    }

    /**
     * Hands out the mutable trigger itself, letting callers post an id without going through
     * setUserId.
     */
    public MutableLiveData<Integer> getUserIdTrigger() {
        return userIdTrigger;
    }

    public LiveData<Resource<UserInfo>> getUserInfoResult() {
        return userInfoResult;
    }
}
