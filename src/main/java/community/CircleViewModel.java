/*
 * Drives a community screen by turning trigger LiveData into streams of resources for circles,
 * activities, liked works and courses. Each public stream is a switchMap over a trigger: setting a
 * trigger calls the matching fetch method with the trigger value and swaps in the repository
 * LiveData it returns, dropping the previous source. refreshTrigger feeds both activities and
 * courses, so one set reloads both. refreshAll leaves joined circles untouched; they load only
 * through refreshMyCircles.
 */
package community;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.community3.CircleRepository2;
import app.repository3.CourseRepository;
import app.community.support.CommunityFactory;
import app.resource.Resource;
import app.community4.CommunityRepository;

import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import java.util.List;

public class CircleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recommendCirclesTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> myCirclesTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();
    /**
     * The three repositories come from the factory when the view model is constructed, before the
     * streams below use them.
     */
    public CommunityRepository communityRepository = CommunityFactory.createCommunityRepository();
    public CourseRepository courseRepository = CommunityFactory.createCircleRepository();
    public CircleRepository2 circleRepository = CommunityFactory.createFeedService();
    /**
     * Exposes the repository's has-new-message stream as is; no trigger reloads it.
     */
    public final LiveData<Boolean> loading = communityRepository.observeHasNewMessage();

    public final LiveData<Resource<List<Circle>>> recommendCircles =
            Transformations.switchMap(recommendCirclesTrigger, this::fetchRecommendCircles);
    public final LiveData<Resource<List<Circle>>> myCircles =
            Transformations.switchMap(myCirclesTrigger, this::fetchMyCircles);
    public final LiveData<Resource<List<Active>>> actives =
            Transformations.switchMap(refreshTrigger, this::fetchActives);
    public final LiveData<Resource<List<Works>>> works =
            Transformations.switchMap(worksTrigger, this::fetchWorks);
    public final LiveData<Resource<List<Course>>> courses =
            Transformations.switchMap(refreshTrigger, this::fetchCourses);

    private LiveData<Resource<List<Circle>>> fetchMyCircles(Boolean refresh) {
        // Two stages: watch joined circles with the requested refresh, then, if that yields a
        // non-empty list, switch to a joined-circles source with refresh false, otherwise to
        // recommended circles in the same stream. Each new value from the first stage re-runs this
        // choice.
        return Transformations.switchMap(circleRepository.getJoinedCircles(refresh), input -> {
            if (input != null && input.data != null && input.data.size() > 0) {
                return circleRepository.getJoinedCircles(false);
            }
            return circleRepository.getFindRecommendCircles(refresh);
        });
    }

    public void refreshAll() {
        // LiveData.setValue must run on the main thread, so every refresh method here must be
        // called from it.
        refreshTrigger.setValue(true);
        recommendCirclesTrigger.setValue(true);
        worksTrigger.setValue(true);
    }

    public void refreshWorksIfIdle() {
        // Fires when nothing has loaded yet or the current resource is not LOADING, so repeated
        // calls during a load start no second request.
        if (works.getValue() == null ||
                works.getValue() != null && works.getValue().status != Status.LOADING) {
            worksTrigger.setValue(true);
        }
    }

    private LiveData<Resource<List<Circle>>> fetchRecommendCircles(Boolean refresh) {
        return circleRepository.getFindRecommendCircles(refresh);
    }

    private LiveData<Resource<List<Active>>> fetchActives(Boolean refresh) {
        // Ignores the trigger value and always asks for ACTIVE_ONE with true.
        return communityRepository.observeActives(ActiveType.ACTIVE_ONE, true);
    }

    private LiveData<Resource<List<Works>>> fetchWorks(Boolean refresh) {
        return communityRepository.observeLikedWorks(refresh);
    }

    private LiveData<Resource<List<Course>>> fetchCourses(Boolean refresh) {
        return courseRepository.getFindCourses(refresh);
    }

    public LiveData<Resource<List<Active>>> getActives() {
        return actives;
    }

    public LiveData<Resource<List<Circle>>> getMyCircles() {
        return myCircles;
    }

    public LiveData<Resource<List<Course>>> getCourses() {
        return courses;
    }

    public LiveData<Resource<List<Works>>> getWorks() {
        return works;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Resource<List<Circle>>> getRecommendCircles() {
        return recommendCircles;
    }

    public void refreshMyCircles() {
        myCirclesTrigger.setValue(true);
    }

    public void refreshRecommendCircles(){
        recommendCirclesTrigger.setValue(true);
    }
}
