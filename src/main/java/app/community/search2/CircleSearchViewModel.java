/*
 * Backs a circle search screen. A submitted keyword is saved to history and kept in searchKeyword,
 * and each result list (circles, works, themes, users, courses, hot tags, nearby circles) is a
 * switchMap over its own Boolean trigger. The search methods and triggerCircleSearch emit true
 * only when a keyword is present; the stop and reset methods emit false. Each lambda reads
 * searchKeyword, or the stored coordinates, at the moment its trigger emits, so the keyword or
 * location must be set before triggering. The two history lists are fetched once, when the view
 * model is built.
 */
package app.community.search2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.repository3.RepositoryFactory;

import app.callback.RequestCallback;

import app.circle.repository.CircleRepository;
import app.circle.repository.CommunityRepositoryImpl2;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.Works;

import community.repository.CourseRepository;

import data.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class CircleSearchViewModel extends ViewModel {

    /**
     * Shared input for every keyword search; setting it does not start a search by itself, only
     * the triggers do.
     */
    public final MutableLiveData<String> searchKeyword = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hotTagsTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nearbyTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> circleSearchTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> courseTrigger = new MutableLiveData<>();

    /**
     * Start at zero and are replaced by requestNearbyCircles just before it emits on
     * nearbyTrigger, so the nearby lambda sees the new values.
     */
    public Double longitude = 0D;
    public Double latitude = 0D;
    public Double radius = 0D;

    /**
     * Declared before the LiveData fields below because Java runs field initializers in textual
     * order, and those initializers call these repositories.
     */
    public app.circle.repository.CommunityRepository searchRepository = CommunityRepositoryImpl2.getInstance();
    public CourseRepository courseRepository = RepositoryFactory.createShareRepository();
    public CircleRepository circleRepository = RepositoryFactory.createUserRepository();
    public CommunityRepository communityRepository = RepositoryFactory.createCommunityRepository();

    public LiveData<Resource<List<UserInfo>>> getUsers() {
        return users;
    }

    public LiveData<Resource<List<Works>>> getWorks() {
        return works;
    }

    public LiveData<Resource<List<Circle>>> getNearbyCircles() {
        return nearbyCircles;
    }

    public boolean isLoggedIn() {
        return searchRepository.isLoggedIn();
    }

    /**
     * Emitting false still re-runs the circle lambda while it is observed, passing false and the
     * current keyword to searchCircles.
     */
    public void stopCircleSearch() {
        circleSearchTrigger.setValue(false);
    }

    public void stopCourseSearch() {
        courseTrigger.setValue(false);
    }

    public void resetHotTags() {
        hotTagsTrigger.setValue(false);
    }

    public void resetThemes() {
        themeTrigger.setValue(false);
    }

    public void resetUsers() {
        userTrigger.setValue(false);
    }

    public void resetWorks() {
        worksTrigger.setValue(false);
    }

    public void triggerCircleSearch() {
        // TextUtils.isEmpty treats both null and "" as empty, so with no submitted keyword nothing
        // is emitted and the previous results stay.
        if (!TextUtils.isEmpty(searchKeyword.getValue())) {
            circleSearchTrigger.setValue(true);
        }
    }

    /**
     * Coordinates are stored before the emit because the nearby lambda reads the fields, not these
     * arguments.
     */
    public void requestNearbyCircles(Double longitude, Double latitude, Double radius) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        nearbyTrigger.setValue(true);
    }

    public void searchCourses() {
        if (!TextUtils.isEmpty(searchKeyword.getValue())) {
            courseTrigger.setValue(true);
        }
    }

    public void requestHotTags() {
        hotTagsTrigger.setValue(true);
    }

    public void searchThemes() {
        if (!TextUtils.isEmpty(searchKeyword.getValue())) {
            themeTrigger.setValue(true);
        }
    }

    public void searchUsers() {
        if (!TextUtils.isEmpty(searchKeyword.getValue())) {
            userTrigger.setValue(true);
        }
    }

    public void searchWorks() {
        if (!TextUtils.isEmpty(searchKeyword.getValue())) {
            worksTrigger.setValue(true);
        }
    }

    /**
     * Saves the key to history before publishing it; callers still need a search method to load
     * results for it.
     */
    public void submitSearchKey(String key) {
        searchRepository.saveSearchHistory(key);
        searchKeyword.setValue(key);
    }

    public void fetchCircleInfo(int circleId, RequestCallback<String> callback) {
        circleRepository.joinCircle(circleId, callback);
    }

    public void reverseGeocode(double longitude, double latitude, RequestCallback<String> callback) {
        searchRepository.reverseGeocode(longitude, latitude, callback);
    }

    public void clearHistory() {
        searchRepository.clearCache();
    }

    public void removeSearchKey(String key) {
        searchRepository.removeSearchKey(key);
    }

    /**
     * Built once per view model from the repositories above, with no trigger, so it is not
     * reloaded on later keyword changes.
     */
    public final LiveData<Resource<List<String>>> searchHistory = searchRepository.getHotCircles();
    public final LiveData<Resource<List<String>>> communityHistory;

    {
        // Runs after searchHistory's initializer and before hotTags', following textual order.
        communityHistory = communityRepository.observeHotSearch();
    }

    /**
     * The trigger value is forwarded unchanged, so resetHotTags asks getSearchHistory with false
     * and requestHotTags with true.
     */
    public final LiveData<Resource<List<String>>> hotTags = Transformations.switchMap(hotTagsTrigger,
            (Function1<Boolean, LiveData<Resource<List<String>>>>) b -> searchRepository.getSearchHistory(b));

    /**
     * The keyword is read when worksTrigger emits; changing it later has no effect until the next
     * trigger.
     */
    public final LiveData<Resource<List<Works>>> works = Transformations.switchMap(worksTrigger,
            (Function1<Boolean, LiveData<Resource<List<Works>>>>) b -> communityRepository.observeWorksByKeyword(searchKeyword.getValue(), b));

    public final LiveData<Resource<List<Theme>>> themes = Transformations.switchMap(themeTrigger,
            (Function1<Boolean, LiveData<Resource<List<Theme>>>>) b -> communityRepository.observeThemesByKeyword(searchKeyword.getValue(), b));

    public final LiveData<Resource<List<Circle>>> searchCircles = Transformations.switchMap(circleSearchTrigger,
            (Function1<Boolean, LiveData<Resource<List<Circle>>>>) b -> searchRepository.searchCircles(searchKeyword.getValue(), b));

    public final LiveData<Resource<List<UserInfo>>> users = Transformations.switchMap(userTrigger,
            (Function1<Boolean, LiveData<Resource<List<UserInfo>>>>) b -> communityRepository.observeSearchedUsers(searchKeyword.getValue(), b));

    public final LiveData<Resource<List<Course>>> courses = Transformations.switchMap(courseTrigger,
            (Function1<Boolean, LiveData<Resource<List<Course>>>>) b -> courseRepository.getCoursesByCategory(searchKeyword.getValue(), b));

    /**
     * Uses the longitude, latitude and radius fields as they are when nearbyTrigger emits; before
     * any request they are all zero.
     */
    public final LiveData<Resource<List<Circle>>> nearbyCircles = Transformations.switchMap(nearbyTrigger,
            (Function1<Boolean, LiveData<Resource<List<Circle>>>>) b -> searchRepository.getCirclesNearby(longitude, latitude, radius, b));

    public LiveData<Resource<List<Circle>>> getSearchCircles() {
        return searchCircles;
    }

    public LiveData<Resource<List<Course>>> getCourses() {
        return courses;
    }

    public LiveData<Resource<List<String>>> getHotTags() {
        return hotTags;
    }

    public LiveData<Resource<List<String>>> getCommunityHistory() {
        return communityHistory;
    }

    public LiveData<Resource<List<String>>> getSearchHistory() {
        return searchHistory;
    }

    public MutableLiveData<Boolean> getCircleTrigger() {
        return circleSearchTrigger;
    }

    public MutableLiveData<Boolean> getCourseTrigger() {
        return courseTrigger;
    }

    public MutableLiveData<Boolean> getThemeTrigger() {
        return themeTrigger;
    }

    public MutableLiveData<Boolean> getUserTrigger() {
        return userTrigger;
    }

    public MutableLiveData<Boolean> getWorksTrigger() {
        return worksTrigger;
    }

    public LiveData<String> getKeyword() {
        return searchKeyword;
    }

    public LiveData<Resource<List<Theme>>> getThemes() {
        return themes;
    }

    /**
     * Passes the callback straight to the repository's getCountry2; the result arrives there, not
     * through LiveData.
     */
    public void loadCurrentLocation(RequestCallback<String> callback) {
        searchRepository.getCountry2(callback);
    }
}
