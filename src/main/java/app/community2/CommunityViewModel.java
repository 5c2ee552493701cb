/*
 * Exposes a user's profile and the works, courses, followers, fans, blacklist, articles and
 * favorites lists as LiveData that reload when a trigger is set. Each trigger feeds
 * Transformations.switchMap, which calls a loader with the new value and switches to the LiveData
 * the loader returns. For the lists, that Boolean value is passed on as the refresh flag. Most
 * list loaders read the user id from userIdData at call time, so setUserId must come before a
 * start call. Actions such as blacklisting and following go straight to the repository with a
 * caller's callback.
 */
package app.community2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;

import app.community.support.CommunityFactory;
import app.community4.CommunityRepository;
import app.repository3.CourseRepository;
import app.resource.Resource;

import action.ActionCallback;

import user.UserManager;

import java.util.List;

public class CommunityViewModel extends ViewModel {
    /**
     * Feeds userInfoLive. Every setValue, even with the same id, makes switchMap request the user
     * info again.
     */
    public final MutableLiveData<Integer> userIdData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> courseTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followersTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fansTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> blacklistTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> favoritesTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> articlesTrigger = new MutableLiveData<>();
    public final LiveData<Resource<UserInfo>> userInfoLive;
    public final LiveData<Resource<List<Works>>> worksLive;
    public final LiveData<Resource<List<Course>>> coursesLive;
    public final LiveData<Resource<List<UserInfo>>> followersLive;
    public final LiveData<Resource<List<UserInfo>>> fansLive;
    public final LiveData<Resource<List<UserInfo>>> blacklistLive;
    public final LiveData<Boolean> loggedInState;
    public final LiveData<Resource<List<Article>>> articlesLive;
    public final LiveData<Resource<List<Article>>> favoritesLive;
    public CommunityRepository userRepository;
    public CourseRepository communityRepository;

    {

        // This instance initializer runs after the field initializers above, so every trigger
        // already exists when switchMap receives it. Placing the block above them would pass null
        // sources.
        userRepository = CommunityFactory.createCommunityRepository();
        communityRepository = CommunityFactory.createCircleRepository();
        // loggedInState is whatever observeHasNewMessage returns, and no trigger drives it.
        loggedInState = userRepository.observeHasNewMessage();

        // switchMap only calls a loader while its result has an active observer. It stops
        // following the previous source when a different one is returned.
        userInfoLive = Transformations.switchMap(userIdData, this::loadUserInfo);
        worksLive = Transformations.switchMap(worksTrigger, this::loadWorks);
        coursesLive = Transformations.switchMap(courseTrigger, this::loadCourses);
        followersLive = Transformations.switchMap(followersTrigger, this::loadFollowers);
        fansLive = Transformations.switchMap(fansTrigger, this::loadFans);
        blacklistLive = Transformations.switchMap(blacklistTrigger, this::loadBlacklist);

        // Articles and favorites go through what CommunityFactory.createUserService returns at
        // each call, not through the stored repositories.
        articlesLive = Transformations.switchMap(articlesTrigger, this::fetchArticles);
        favoritesLive = Transformations.switchMap(favoritesTrigger, this::fetchFavorites);
    }

    private LiveData<Resource<List<Article>>> fetchArticles(Boolean v) {
        return CommunityFactory.createUserService().observeUserArticles(getUserId(), v);
    }

    private LiveData<Resource<List<Article>>> fetchFavorites(Boolean v) {
        return CommunityFactory.createUserService().observeFavoriteArticles(getUserId(), v);
    }

    /**
     * Yields 0 while no id has been set, so a start call made before setUserId loads data for id
     * 0.
     */
    public int getUserId() {
        Integer integer = userIdData.getValue();
        return integer == null ? 0 : integer;
    }

    private LiveData<Resource<UserInfo>> loadUserInfo(Integer integer) {
        return userRepository.observeUserInfo(integer, true);
    }


    private LiveData<Resource<List<Works>>> loadWorks(Boolean refresh) {
        return userRepository.observeUserWorks(getUserId(), refresh);
    }

    private LiveData<Resource<List<Course>>> loadCourses(Boolean refresh) {
        return communityRepository.getUserCourses(getUserId(), refresh);
    }

    private LiveData<Resource<List<UserInfo>>> loadFollowers(Boolean refresh) {
        return userRepository.observeFollowing(getUserId(), refresh);
    }

    private LiveData<Resource<List<UserInfo>>> loadFans(Boolean refresh) {
        return userRepository.observeFollowers(getUserId(), refresh);
    }

    private LiveData<Resource<List<UserInfo>>> loadBlacklist(Boolean refresh) {
        // Takes no user id, so the blacklist request depends only on the refresh flag.
        return userRepository.observeBlacklist(refresh);
    }

    public LiveData<Resource<UserInfo>> getUserInfoLive() {
        return userInfoLive;
    }

    public boolean isLoggedIn() {
        return userRepository.isLoggedIn();
    }

    /**
     * Setting false does not detach the list: switchMap runs the loader again with refresh false.
     * Like every setter here, setValue must be called on the main thread.
     */
    public void stopArticles() {
        articlesTrigger.setValue(false);
    }

    public void stopBlacklist() {
        blacklistTrigger.setValue(false);
    }

    public void stopCourses() {
        courseTrigger.setValue(false);
    }

    public void stopFollowers() {
        followersTrigger.setValue(false);
    }

    public void stopFans() {
        fansTrigger.setValue(false);
    }

    public void stopWorks() {
        worksTrigger.setValue(false);
    }

    public void refreshUserInfo() {
        // Re-sets the current id so switchMap calls loadUserInfo again. If no id was ever set, the
        // loader receives null.
        userIdData.setValue(userIdData.getValue());
    }

    public void startArticles() {
        articlesTrigger.setValue(true);
    }

    public void startBlacklist() {
        blacklistTrigger.setValue(true);
    }

    public void startCourses() {
        courseTrigger.setValue(true);
    }

    public void startFollowers() {
        followersTrigger.setValue(true);
    }

    public void startFans() {
        fansTrigger.setValue(true);
    }

    public void startWorks() {
        worksTrigger.setValue(true);
    }

    /**
     * Favorites have only a start call; nothing here sets favoritesTrigger to false.
     */
    public void startFavorites() {
        favoritesTrigger.setValue(true);
    }

    public void setUserId(int userId) {
        userIdData.setValue(userId);
    }

    public void setBlackType(@NonNull Context context, int userId, BlackType blackType, ActionCallback callback) {
        // Delegates to the repository, and the result arrives through the callback rather than
        // through a LiveData.
        userRepository.addToBlacklist(context, userId, blackType, callback);
    }

    public void removeFollower(int userId) {
        userRepository.deleteLetter(userId);
    }

    public void followUser(@NonNull Context context, int userId, int followed, ActionCallback callback) {
        userRepository.followUser(context, userId, followed, callback);
    }

    public LiveData<Resource<BlackType>> getBlackType(int userId) {
        // Returns the repository's LiveData directly rather than a field of this model, so each
        // call asks the repository again.
        return userRepository.observeBlackType(userId);
    }

    public LiveData<Resource<List<Article>>> getArticlesLive() {
        return articlesLive;
    }

    public LiveData<Resource<List<UserInfo>>> getBlacklistLive() {
        return blacklistLive;
    }

    public LiveData<Resource<List<Course>>> getCoursesLive() {
        return coursesLive;
    }

    public LiveData<Resource<List<UserInfo>>> getFollowersLive() {
        return followersLive;
    }

    public LiveData<Resource<List<UserInfo>>> getFansLive() {
        return fansLive;
    }

    public LiveData<Resource<List<Works>>> getWorksLive() {
        return worksLive;
    }

    public LiveData<Resource<List<Article>>> getFavoritesLive() {
        return favoritesLive;
    }

    public LiveData<Boolean> getLoggedInLive() {
        return loggedInState;
    }

    public UserInfo getCurrentUser() {
        // Reads the signed-in user from the UserManager singleton, independent of userIdData and
        // userInfoLive.
        return UserManager.getInstance().getUserInfo();
    }

    public MutableLiveData<Integer> getUserIdData() {
        return userIdData;
    }
}
