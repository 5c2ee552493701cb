/*
 * Holds the community screen's data as LiveData streams, each loading through a repository only
 * after its trigger LiveData receives a value. refreshAll fires the active, circle and works
 * triggers; the active trigger also drives the course list, so one refresh reloads actives and
 * courses together. Because switchMap swaps to a new source on each trigger value, every trigger
 * call starts a fresh repository request and drops the previous one.
 */
package app.community.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.circle.repository.CircleRepository;
import app.repository3.RepositoryFactory;

import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import community.repository.CourseRepository;

import data.resource.Resource;

import java.util.List;

public class CommunityViewModel extends ViewModel {


    /**
     * Login state passed straight through from the community repository, with no trigger.
     */
    public final LiveData<Boolean> userState;

    public final LiveData<Resource<List<Circle>>> circles;

    public final LiveData<Resource<List<Circle>>> moreCircles;

    public final LiveData<Resource<List<Active>>> activeList;

    public final LiveData<Resource<List<Works>>> worksList;


    public final LiveData<Resource<List<Course>>> courseList;

    /**
     * Feeds both activeList and courseList; its Boolean is passed on as the refresh flag for
     * courses.
     */
    public final MutableLiveData<Boolean> activeTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> circleTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> moreCirclesTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();

                public CommunityRepository communityRepository;
                public CourseRepository courseRepository;
                public CircleRepository circleRepository;


    public CommunityViewModel() {
        communityRepository = RepositoryFactory.createCommunityRepository();
        courseRepository = RepositoryFactory.createShareRepository();
        circleRepository = RepositoryFactory.createUserRepository();
        userState = communityRepository.observeLoggedIn();
        // The trigger value becomes the refresh flag, so refreshCircles, which sets true, always
        // asks the repository to refresh.
        circles = Transformations.switchMap(circleTrigger, refresh -> circleRepository.getFollowedCircles(refresh));
        moreCircles = Transformations.switchMap(moreCirclesTrigger, onlyCircleList -> {
            // Two stages: first the circle list for the trigger value; once that emits non-empty
            // data, switch to the circle list with false, otherwise to the followed circles with
            // the same flag. A null resource or null data counts as empty.
            LiveData<Resource<List<Circle>>> circlesSource = Transformations.switchMap(circleRepository.getCircleList(onlyCircleList), resource -> {
                if (resource != null && resource.data != null && resource.data.size() > 0) {
                    return circleRepository.getCircleList(false);
                }
                return circleRepository.getFollowedCircles(onlyCircleList);
            });

            return circlesSource;
        });
        // The trigger value is ignored; actives always load as ACTIVE_ONE with true.
        activeList = Transformations.switchMap(activeTrigger, ignored -> communityRepository.observeActives(ActiveType.ACTIVE_ONE, true));
        worksList = Transformations.switchMap(worksTrigger, refresh -> communityRepository.observeHotWorks(refresh));

        courseList = Transformations.switchMap(activeTrigger, refresh -> courseRepository.getRecommendedCourses(refresh));
    }




    public LiveData<Resource<List<Active>>> getActiveList() {
                return activeList;
    }

    public LiveData<Resource<List<Circle>>> getMoreCircles() {
        return moreCircles;
    }

    public LiveData<Resource<List<Course>>> getCourseList() {
        return courseList;
    }


    public LiveData<Resource<List<Works>>> getWorksList() {
            return worksList;
    }

    public LiveData<Boolean> getUserState() {
            return userState;
    }

    /****************circle**************************/
    public LiveData<Resource<List<Circle>>> getCircles() {
        return circles;
    }


    /*****************trigger**********************/
    public void refreshAll() {
        // setValue must run on the main thread, so these trigger methods are for UI-thread
        // callers.
        activeTrigger.setValue(true);
        circleTrigger.setValue(true);
        worksTrigger.setValue(true);
    }

    public void loadMoreCircles() {
        moreCirclesTrigger.setValue(true);
    }



    public void refreshWorks() {
        // Skips a new request while the works stream is still loading; before the first result the
        // value is null and the request goes ahead.
        if (worksList.getValue() == null || worksList.getValue().status != Status.LOADING) {
            worksTrigger.setValue(true);
        }
    }


    public void refreshCircles() {
        circleTrigger.setValue(true);
    }


}
