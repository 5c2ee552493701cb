/*
 * Exposes circle, more-circle, active, works and course lists as LiveData, each built with
 * Transformations.switchMap over a Boolean trigger. Setting a trigger reruns its mapping, which
 * asks a repository for a fresh source and drops the previous one. refreshTrigger feeds both the
 * active list and the course list, so one refreshAll reloads both of them plus circles and works.
 * The more-circle list runs only through refreshMoreCircles. Repositories are taken from
 * RepositoryFactory in the constructor before any mapping is built.
 */
package community.circle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import result.Resource;

import community.repository.CourseRepository;

import java.util.List;

import app.community.CircleRepository;

import kotlin.jvm.functions.Function1;

import factory.RepositoryFactory;

public class CircleViewModel extends ViewModel {

    public CommunityRepository communityRepository;
    public CourseRepository courseRepository;
    public CircleRepository circleRepository;

    /**
     * Shared by activeList and courseList, so each value reloads both lists.
     */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> circleTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> moreCircleTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();

    /**
     * Holds whatever communityRepository.observeLoggedIn returns, and getLoading exposes it.
     */
    public final LiveData<Boolean> loadingState;
    public final LiveData<Resource<List<Circle>>> circleList;
    public final LiveData<Resource<List<Circle>>> moreCircleList;
    public final LiveData<Resource<List<Active>>> activeList;
    public final LiveData<Resource<List<Works>>> worksList;
    public final LiveData<Resource<List<Course>>> courseList;

    public CircleViewModel() {
        communityRepository = RepositoryFactory.getCommunityRepository();
        courseRepository = RepositoryFactory.getCourseRepository();
        circleRepository = RepositoryFactory.getCircleRepository();

        // 加载
        loadingState = communityRepository.observeLoggedIn();
        // The Boolean passed with the trigger is handed on as the repository's refresh flag.
        circleList = Transformations.switchMap(circleTrigger, (Function1<Boolean, LiveData<Resource<List<Circle>>>>) refresh -> {
            return fetchCircles(refresh);
        });

        // Two levels of mapping: each trigger first loads all circles with the given flag, then
        // every emission of that source is passed to fetchCirclesWithCache, which picks the source
        // that is actually observed. A new emission replaces the previous inner source.
        moreCircleList = Transformations.switchMap(moreCircleTrigger, (Function1<Boolean, LiveData<Resource<List<Circle>>>>) (Boolean refresh) -> {
            return Transformations.switchMap(circleRepository.loadAllCircles(refresh), (Function1<Resource<List<Circle>>, LiveData<Resource<List<Circle>>>>) (Resource<List<Circle>> c) -> {
                return fetchCirclesWithCache(refresh, c);
            });
        });
        activeList = Transformations.switchMap(refreshTrigger, (Function1<Boolean, LiveData<Resource<List<Active>>>>) (Boolean refresh) -> {
            return fetchActives(refresh);
        });
        worksList = Transformations.switchMap(worksTrigger, (Function1<Boolean, LiveData<Resource<List<Works>>>>) (Boolean refresh) -> {
            return fetchWorks(refresh);
        });
        courseList = Transformations.switchMap(refreshTrigger, (Function1<Boolean, LiveData<Resource<List<Course>>>>) (Boolean refresh) -> {
            return fetchCourses(refresh);
        });

    }

    @NonNull
    private LiveData<Resource<List<Circle>>> fetchCircles(Boolean refresh) {
        return circleRepository.loadCircles(refresh);
    }

    @NonNull
    private LiveData<Resource<List<Circle>>> fetchCirclesWithCache(Boolean refresh, Resource<List<Circle>> c) {
        // If the all-circles result is null or has an empty list, plain loadCircles(refresh) is
        // used. If it has, say, 5 circles, loadAllCircles is called again with refresh false.
        if (c == null || c.data == null || c.data.size() == 0) {
            return circleRepository.loadCircles(refresh);
        }
        return circleRepository.loadAllCircles(false);
    }

    @NonNull
    private LiveData<Resource<List<Active>>> fetchActives(Boolean refresh) {
        // The refresh flag is ignored here, and the call always passes ACTIVE_ONE and true.
        return communityRepository.loadActives(ActiveType.ACTIVE_ONE, true);
    }

    @NonNull
    private LiveData<Resource<List<Works>>> fetchWorks(Boolean refresh) {
        return communityRepository.loadHotWorks(refresh);
    }

    @NonNull
    private LiveData<Resource<List<Course>>> fetchCourses(Boolean refresh) {
        return courseRepository.loadCourses(refresh);
    }

    public LiveData<Boolean> getLoading() {
        return loadingState;
    }

    public LiveData<Resource<List<Active>>> getActiveList() {
        return activeList;
    }

    public LiveData<Resource<List<Circle>>> getCircles() {
        return circleList;
    }

    public LiveData<Resource<List<Circle>>> getMoreCircles() {
        return moreCircleList;
    }

    public LiveData<Resource<List<Works>>> getWorks() {
        return worksList;
    }

    public LiveData<Resource<List<Course>>> getCourses() {
        return courseList;
    }

    /**
     * LiveData.setValue must run on the main thread. moreCircleTrigger is not touched, so the
     * more-circle list keeps its current data.
     */
    public void refreshAll() {
        refreshTrigger.setValue(true);
        circleTrigger.setValue(true);
        worksTrigger.setValue(true);
    }

    public void refreshMoreCircles() {
        moreCircleTrigger.setValue(true);
    }

    public void refreshWorks() {
        // Reloads works when nothing has been emitted yet or the last result is not LOADING, so
        // repeated calls during a load do not start another one.
        if (worksList.getValue() == null
                || worksList.getValue() != null && worksList.getValue().status != Status.LOADING) {
            worksTrigger.setValue(true);
        }
    }

    public void refreshCircles() {
        circleTrigger.setValue(true);
    }
}
